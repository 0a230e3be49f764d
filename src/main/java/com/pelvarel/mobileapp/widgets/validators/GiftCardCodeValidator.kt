/*
 * Gives RegexValidator the gift card code regex from string resources; RegexValidator does the
 * matching for the named field.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R

class GiftCardCodeValidator(context: Context, fieldName: String) : RegexValidator(context, fieldName) {
    override fun getRegex(): String {
        return context.resources.getString(R.string.validation_regex_gift_card_code)
    }
}
