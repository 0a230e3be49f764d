/*
 * Checks a VIP number: null or blank gets the missing-VIP message, and any other value is judged
 * only by its trimmed length.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class VipValidator(private val context: Context) : FormFieldValidator {

    override fun validate(inputValue: String?): ValidationResult {
        return if (inputValue == null || inputValue.isBlankOrNull()) {
            ValidationResult(false, context.getString(R.string.error_missing_vip))
        } else if (inputValue!!.trim { it <= ' ' }.length == context.resources.getInteger(R.integer.validation_vip_number_max_length)) {
            // Valid only when the trimmed length equals the max-length resource exactly; the
            // characters themselves are not checked.
            ValidationResult(true, "")
        } else ValidationResult(false, context.getString(R.string.error_invalid_vip_number))
    }
}
