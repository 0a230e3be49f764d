/*
 * Checks an email address. Blank input fails as missing; otherwise the trimmed text must match a
 * regex chosen by site id. The comparison with "fleu" ignores case, so "FLEU" also selects the
 * resource regex.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import androidx.core.util.PatternsCompat
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class EmailValidator(private val context: Context) : FormFieldValidator {

    override fun validate(s: String?): ValidationResult {
        if (s == null || s.isBlankOrNull()) return ValidationResult(false, context.getString(R.string.error_missing_email))
        // The "fleu" site uses the configured regex, other sites the platform email pattern
        val regexEmail = (if ("fleu".equals(ManifestUtils.getSiteId(context), true)) REGEX_EMAIL else PatternsCompat.EMAIL_ADDRESS?.toString() ?: REGEX_EMAIL)
        return if(!validateRegex(regexEmail, s.trim { it <= ' ' })) ValidationResult(
            false, context.getString(
                R.string.error_invalid_email)
            )
        else ValidationResult(true, "")
    }

    companion object {
        /**
         * This field is shared by all instances, and every construction overwrites it with the
         * resource regex, so it holds the value from the most recently used Context.
         */
        private var REGEX_EMAIL = ""
    }

    init {
        REGEX_EMAIL = context.getString(R.string.validation_regex_email)
    }
}
