/*
 * Only checks that a password was entered: null or blank input fails with the missing-password
 * message, and any other text passes with an empty message, with no format or strength rules.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class ExistingPasswordValidator(val context: Context) : FormFieldValidator {

    override fun validate(s: String?): ValidationResult {
        return if (s == null || s.isBlankOrNull())
            ValidationResult(false, context.getString(R.string.error_missing_password))
        else
            ValidationResult(true, "")
    }
}
