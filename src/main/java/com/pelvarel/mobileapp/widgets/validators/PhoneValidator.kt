package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult
import java.util.regex.Pattern

/**
 * validator class used specifically to validate phone numbers
 */
class PhoneValidator : RegexValidator, FormFieldValidator {
    private var fieldName = ""

    /***
     * checks the length of the phone number once the characters matched by
     * the digits regex have been removed.
     */
    private fun isValidPhoneNumberFormat(num: String): Boolean {
        // The pattern is read from resources and compiled on every call, so changing that string
        // changes which characters count toward the length.
        val pattern = Pattern.compile(context.getString(R.string.validation_regex_digits))
        val matcher = pattern.matcher(num)
        val result = matcher.replaceAll("")
        // Whatever the pattern removes is not counted, so the rule depends entirely on that
        // resource pattern.
        return result.length >= 10 // At least 10 characters must remain.
    }

    override fun getRegex(): String
        {
            var regex: String
            // Only the exact upper-case codes "US" and "CA" select the North American pattern;
            // null or any other value falls to the non-NA one.
            regex = if (countryIsoCode == "US" || countryIsoCode == "CA") {
                context.resources.getString(R.string.validation_regex_phone_na)
            } else {
                context.resources.getString(R.string.validation_regex_phone_non_na)
            }
            return regex
        }

    /**
     * overriding of the validate to verify phone numbers and to return
     * an error message accordingly
     */
    override fun validate(phoneNumber: String?): ValidationResult {
        // Null, empty and whitespace-only input all produce the missing-field message built from
        // fieldName.
        return if (phoneNumber == null || !phoneNumber.isNotNullOrBlank()) {
            val errorMessage = context.getString(R.string.error_missing_field_name)
            val message = errorMessage.formatWithMap(mapOf(StringResourceTokenConstants.FIELD_NAME.to(fieldName)))
            ValidationResult(false, message)
        } else if (!isValidPhoneNumberFormat(phoneNumber)) {
            // The error text depends on the manifest site id, not on countryIsoCode, so the two
            // may disagree.
            if (ManifestUtils.getSiteId(context) == "fleu") {
                ValidationResult(false, context.getString(R.string.error_invalid_phone_number_non_na_banners))
            } else {
                ValidationResult(false, context.getString(R.string.error_invalid_phone_number_na_banners))
            }
        } else {
            ValidationResult(true, "")
        }
    }

    /**
     * With this constructor fieldName stays empty here and countryIsoCode stays null, so the
     * non-NA regex is used.
     */
    constructor(context: Context) : super(context) {}

    /**
     * @param fieldName this will tell the phone validator to what the errors
     * messages must return if there are any issues.
     */
    constructor(context: Context, fieldName: String, countryIsoCode: String) : super(context, fieldName) {
        // Kept locally because the base class field is private; it is used for the missing-field
        // message.
        this.fieldName = fieldName
        this.countryIsoCode = countryIsoCode
    }
}
