/*
 * Validates a name field: null or blank input yields a missing-field message, otherwise the
 * trimmed text is checked against a regex from string resources, giving a valid result with an
 * empty message or an invalid-field message. Both messages are built once at construction with the
 * field name substituted, so validate only chooses between stored strings.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class NameValidator(private val context: Context,
                    private val mFieldName: String = context.resources.getString(R.string.error_generic_field_name))
    : FormFieldValidator {

    private lateinit var mMissingMessage: String
    private lateinit var mInvalidMessage: String

    companion object {
        /**
         * Held in the companion, so all instances share one value, and each construction reassigns
         * it from resources.
         */
        private var REGEX_NAME =""
    }

    init {
        REGEX_NAME = context.resources.getString(R.string.validation_regex_name)
        // Must run in init: validate reads both lateinit messages and would throw if they were
        // unset.
        initMessages()
    }

    private fun initMessages() {
        mMissingMessage = context.getString(R.string.error_missing_field_name)
                .formatWithMap(mapOf(StringResourceTokenConstants.FIELD_NAME to mFieldName))
        mInvalidMessage = context.getString(R.string.error_invalid_field_name)
                .formatWithMap(mapOf(StringResourceTokenConstants.FIELD_NAME to mFieldName))
    }

    override fun validate(value: String?): ValidationResult {
        return if (value == null || value.isBlankOrNull()) ValidationResult(
            isValid = false,
            message = mMissingMessage
        ) else {
            // Trimming drops leading and trailing characters up to and including space, so a value
            // like "  Ann\t" is checked as "Ann".
            if (validateRegex(REGEX_NAME, value.trim { it <= ' ' })) {
                ValidationResult(
                    isValid = true,
                    message = ""
                )
            } else {
                ValidationResult(
                    isValid = false,
                    message = mInvalidMessage
                )
            }
        }
    }
}
