package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.util.AttributeSet

/**
 * A form field for free text; what it accepts is decided by the validators added to it.
 */
class TextFormFieldView : FormFieldView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
