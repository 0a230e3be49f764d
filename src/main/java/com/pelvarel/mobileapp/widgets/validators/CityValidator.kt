/*
 * Gives RegexValidator the city regex, read from string resources on each getRegex call.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R

class CityValidator(context: Context, fieldName: String) : RegexValidator(context, fieldName) {
    override fun getRegex(): String {
        return context.resources.getString(R.string.validation_regex_city)
    }
}
