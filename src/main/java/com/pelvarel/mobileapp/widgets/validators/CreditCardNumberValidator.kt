/*
 * Checks a card number in three steps, each with its own message. Blank input is reported as
 * missing, a regex mismatch as an invalid number, and a number whose card type CreditCardTypeUtil
 * reports as UNKNOWN as an invalid card type.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class CreditCardNumberValidator(private val context: Context) : FormFieldValidator {

    /**
     * The regex is read once, when the validator is built.
     */
    private val mRegexCreditCardValidationValue = context.resources.getString(R.string.validation_regex_credit_card_number)
    override fun validate(s: String?): ValidationResult {
        if (s == null || s.isBlankOrNull())
            return ValidationResult(false, context.getString(R.string.error_missing_credit_card_number))
        if (!validateRegex(mRegexCreditCardValidationValue, s.trim { it <= ' ' })) {
            return ValidationResult(false, context.getString(R.string.error_invalid_credit_card_number))
        } else {
            // The site id picks the detector: the FLEU detector for "fleu" and detectCardType for
            // any other site. Exactly one branch runs, and an UNKNOWN result falls through to the
            // card-type error.
            if (ManifestUtils.getSiteId(context) == "fleu") {
                if (CreditCardTypeUtil.CreditCardTypeEnum.detectFLEUCardType(s.trim { it <= ' ' }) != CreditCardTypeUtil.CreditCardTypeEnum.UNKNOWN) return ValidationResult(true, "")
            }
            if (ManifestUtils.getSiteId(context) != "fleu") {
                if (CreditCardTypeUtil.CreditCardTypeEnum.detectCardType(s.trim { it <= ' ' }) != CreditCardTypeUtil.CreditCardTypeEnum.UNKNOWN) return ValidationResult(true, "")
            }
        }
        return ValidationResult(false, context.getString(R.string.error_invalid_credit_card_type))
    }
}
