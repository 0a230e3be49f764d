/*
 * Checks postal codes against a country-specific regex that is read from string resources and
 * chosen by the inherited countryIsoCode field. The constructors only set that code and an
 * optional field name. getRegex maps the code to a pattern, and isInputZipCode applies that
 * pattern to trimmed text through validateRegex. validate delegates to RegexValidator's
 * validation, then picks a country-specific invalid-input message. Codes are compared as exact
 * strings, so the country code must be set, in upper case, for a country's own pattern to apply.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

/**
 * Validation class for ZipCode
 * - Validation rules vary by Country ISO Code
 * - isInputZipCode checks the trimmed text against the zip code regex
 */
class ZipCodeValidator : RegexValidator {

    /**
     * Leaves countryIsoCode at whatever RegexValidator gives it, so getRegex uses the default
     * pattern unless that value equals one of the listed codes.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, countryIsoCode: String) : super(context) {
        // Assigned after the superclass constructor has run, so work done inside that constructor
        // cannot see this code.
        this.countryIsoCode = countryIsoCode
    }

    /**
     * The field name goes to RegexValidator, while the country code is kept here as in the
     * two-argument form.
     */
    constructor(context: Context, fieldName: String, countryIsoCode: String) : super(context, fieldName) {
        this.countryIsoCode = countryIsoCode
    }

    /**
     * Returns regex to match by ISO Country Code
     */
    override fun getRegex(): String {
        // Matching is an exact, case-sensitive string comparison, so "GB" selects
        // validation_regex_zip_code_uk, while "gb" or an unlisted code such as "JP" falls through
        // to the default pattern. The resource string is looked up again on every call.
        return when (countryIsoCode) {
            "US" -> context.getString(R.string.validation_regex_zip_code_us)
            "AT" -> context.getString(R.string.validation_regex_zip_code_at)
            "BE" -> context.getString(R.string.validation_regex_zip_code_be)
            "CA" -> context.getString(R.string.validation_regex_zip_code_ca)
            "CZ" -> context.getString(R.string.validation_regex_zip_code_cz)
            "DE" -> context.getString(R.string.validation_regex_zip_code_de)
            "DK" -> context.getString(R.string.validation_regex_zip_code_dk)
            "ES" -> context.getString(R.string.validation_regex_zip_code_es)
            "FR" -> context.getString(R.string.validation_regex_zip_code_fr)
            "GB" -> context.getString(R.string.validation_regex_zip_code_uk)
            "HU" -> context.getString(R.string.validation_regex_zip_code_hu)
            "IE" -> context.getString(R.string.validation_regex_zip_code_ie)
            "IT" -> context.getString(R.string.validation_regex_zip_code_it)
            "LU" -> context.getString(R.string.validation_regex_zip_code_lu)
            "NL" -> context.getString(R.string.validation_regex_zip_code_nl)
            "NO" -> context.getString(R.string.validation_regex_zip_code_no)
            "PL" -> context.getString(R.string.validation_regex_zip_code_pl)
            "PT" -> context.getString(R.string.validation_regex_zip_code_pt)
            "SE" -> context.getString(R.string.validation_regex_zip_code_se)
            "GR" -> context.getString(R.string.validation_regex_zip_code_gr)
            else -> context.getString(R.string.validation_regex_zip_code_default)
        }
    }

    /**
     * Returns if the trimmed input text matches the zip code regex
     */
    fun isInputZipCode(input: String): Boolean {
        // Trimming here means " 12345 " is tested as "12345". validate passes its input to the
        // superclass untrimmed.
        return validateRegex(getRegex(), input.trim())
    }

    override fun validate(input: String?): ValidationResult {
        // The result is computed first, and the message selection below does not change this
        // returned object within this method.
        val result = super.validate(input)

         // Only the 19 countries listed here replace the invalid message. "US", which has its own
         // regex, and any other code leave in place whatever message was set earlier.
         when (countryIsoCode) {
             "LU" ->setInvalidMessage(context.getString(R.string.error_invalid_postal_code_lu))
             "BE" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_be))
             "GR" ->setInvalidMessage(context.getString(R.string.error_invalid_postal_code_gr))
             "CA" ->setInvalidMessage(context.getString(R.string.error_invalid_postal_code_ca))
             "GB" ->setInvalidMessage(context.getString(R.string.error_invalid_postal_code_uk))
             "DE" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_de))
             "IT" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_it))
             "FR" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_fr))
             "ES" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_es))
             "NL" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_nl))
             "PT" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_pt))
             "IE" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_ie))
             "AT" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_at))
             "PL" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_pl))
             "CZ" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_cz))
             "HU" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_hu))
             "SE" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_se))
             "DK" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_dk))
             "NO" -> setInvalidMessage(context.getString(R.string.error_invalid_postal_code_no))
         }

        // Returns the superclass result unchanged.
        return result
    }
}
