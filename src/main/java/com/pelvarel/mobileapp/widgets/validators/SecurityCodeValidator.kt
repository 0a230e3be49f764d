/*
 * Validates a card security code through RegexValidator's pattern check; the optional field name
 * goes into its missing and invalid messages.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R

class SecurityCodeValidator : RegexValidator {
    constructor(context: Context) : super(context)
    constructor(context: Context, fieldName: String) : super(context, fieldName)

    override fun getRegex(): String =
        context.resources.getString(R.string.validation_regex_credit_card_security_code)
}
