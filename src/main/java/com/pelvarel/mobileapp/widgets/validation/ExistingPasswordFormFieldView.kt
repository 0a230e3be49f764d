/*
 * Specialises FormFieldView for an existing password. In the base class's
 * additional-initialization hook, it switches the TextInputLayout end icon to the password
 * visibility toggle and registers an ExistingPasswordValidator. It also gives the toggle an
 * accessibility description from string resources.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validators.ExistingPasswordValidator
import com.google.android.material.textfield.TextInputLayout

class ExistingPasswordFormFieldView : FormFieldView {
    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun performAdditionalInitialization(attr: TypedArray) {
        textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        addValidator(ExistingPasswordValidator(context))
        textInputLayout.endIconContentDescription = context.getString(R.string.generic_password_existing_password_toggle_a11y)
    }
}
