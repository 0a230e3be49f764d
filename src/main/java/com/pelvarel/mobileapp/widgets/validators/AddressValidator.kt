/*
 * Gives RegexValidator the address regex from string resources; the two constructors differ only
 * in whether a field name is passed on.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R

class AddressValidator : RegexValidator {
    constructor(context: Context) : super(context)
    constructor(context: Context, fieldName: String) : super(context, fieldName)
    override fun getRegex(): String {
        return context.resources.getString(R.string.validation_regex_address)
    }
}
