/*
 * Checks a date of birth. Blank input fails as missing; otherwise TimeUtils checks the format and
 * then whether the age reaches the min_age integer resource, and each failure gets its own
 * message.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult
import kotlin.math.abs

class DobValidator(private val context: Context) : FormFieldValidator {
    override fun validate(s: String?): ValidationResult {
        if(s == null || s.isBlankOrNull()) return ValidationResult(false, context.getString(R.string.error_missing_dob))
        if(!TimeUtils.isValidDOBFormat(context, s)) return ValidationResult(false, context.getString(R.string.error_invalid_dob))
        // The age message fills the MIN_AGE token with the absolute value of min_age, so a
        // resource value of -18 or 18 is shown as 18.
        if(!TimeUtils.isValidAge(context, s, context.resources.getInteger(R.integer.min_age))) return ValidationResult(false, context.getString(R.string.error_invalid_age).formatWithMap(
            mapOf(StringResourceTokenConstants.MIN_AGE to abs(context.resources.getInteger(R.integer.min_age)).toString())))
        return ValidationResult(true, "")
    }
}
