/*
 * Validates an order number against one of two resource regexes chosen by isProdEnv and reports an
 * environment-specific error when it doesn't match.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

/**
 * context is not a property of this class; the references below use the one RegexValidator holds.
 */
class OrderNumberValidator(context: Context, private val isProdEnv: Boolean) : RegexValidator(context) , FormFieldValidator {
    override fun getRegex(): String {
        return when(isProdEnv){
            true -> context.resources.getString(R.string.validation_regex_order_number_prod)
            else -> context.resources.getString(R.string.validation_regex_order_number_non_prod)
        }
    }

    override fun validate(value: String?): ValidationResult {
        // Null counts as valid here, unlike the name and password validators, which report a
        // missing value.
        return if(value == null || validateRegex(getRegex(), value))
           ValidationResult(
                isValid = true,
                message = ""
            )
        else  when(isProdEnv){
            true ->   ValidationResult(
                isValid = false,
                message = context.resources.getString(R.string.error_order_number_prod)
            )
            else ->   ValidationResult(
                isValid = false,
                message = context.resources.getString(R.string.error_order_number_non_prod)
            )
        }
    }
}
