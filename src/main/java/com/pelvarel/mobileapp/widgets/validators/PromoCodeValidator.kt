/*
 * Validates promo codes through RegexValidator, which reads this pattern resource again on each
 * validate call.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R

class PromoCodeValidator(context: Context, fieldName: String) : RegexValidator(context, fieldName) {
    override fun getRegex(): String =
        context.resources.getString(R.string.validation_regex_promo_code)
}
