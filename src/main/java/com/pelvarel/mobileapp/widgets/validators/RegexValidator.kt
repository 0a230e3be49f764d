/*
 * Base for validators that accept a field when its trimmed text matches the pattern a subclass
 * returns from getRegex. The missing and invalid messages are built from resource templates with
 * the field name filled in, and setInvalidMessage can replace the invalid one later. validate
 * rejects null or blank input before testing the pattern.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

abstract class RegexValidator @JvmOverloads constructor(
        var context: Context,
        private val fieldName: String = context.resources.getString(R.string.error_generic_field_name)
) : FormFieldValidator {
    /**
     * Both are assigned by initMessages from the init block, so they are set before any validate
     * call.
     */
    private lateinit var missingMessage: String
    private lateinit var invalidMessage: String
    private var regexExpression: String? = null
    var countryIsoCode: String? = null

    private fun initMessages() {
        val errorMessage = context.getString(R.string.error_missing_field_name)
        missingMessage = errorMessage.formatWithMap(mapOf(StringResourceTokenConstants.FIELD_NAME.to(fieldName)))
        invalidMessage = context.getString(R.string.error_invalid_field_name).formatWithMap(mapOf(StringResourceTokenConstants.FIELD_NAME.to(fieldName)))
    }

    fun setInvalidMessage(message: String) {
        invalidMessage = message
    }

    override fun validate(inputValue: String?): ValidationResult {
        // Read on every call, not in init, so a subclass can choose its pattern from
        // countryIsoCode, which it sets after this base constructor has run.
        regexExpression = getRegex()
        return if (inputValue == null || inputValue.isBlankOrNull()) {
            ValidationResult(false, missingMessage)
        } else if (regexExpression == null || !validateRegex(regexExpression!!, inputValue.trim())) {
            ValidationResult(false, invalidMessage)
        } else {
            ValidationResult(true, "")
        }
    }

    internal abstract fun getRegex(): String

    init {
        initMessages()
    }
}
