package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.util.AttributeSet

/**
 * A form field for a zip or postal code; the rules for each country are in ZipCodeValidator.
 */
class ZipCodeFormFieldView : FormFieldView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
