/*
 * Checks a gift card amount typed as text: null or blank input is rejected, and any other value
 * must be all digits and an Int within the resource-defined minimum and maximum amounts. Every
 * failure returns the same invalid-price message.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import android.text.TextUtils
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult

class PriceAmountValidator(private val context: Context) : FormFieldValidator {

    override fun validate(card: String?): ValidationResult {
        return if (card == null || card.isBlankOrNull()) {
            ValidationResult(false, context.getString(R.string.error_invalid_gift_card_price))
        } else if (TextUtils.isDigitsOnly(card) && card!!.toIntOrNull()?.let { it >= context.resources.getInteger(R.integer.native_shopping_gift_card_min_amount) && it <= context.resources.getInteger(R.integer.native_shopping_gift_card_max_amount) } == true) {
            // Reached only for digit-only text inside the inclusive range; "99999999999" passes
            // isDigitsOnly but overflows Int, so toIntOrNull returns null and it falls to the
            // error.
            ValidationResult(true, "")
        } else ValidationResult(false, context.getString(R.string.error_invalid_gift_card_price))
    }
}
