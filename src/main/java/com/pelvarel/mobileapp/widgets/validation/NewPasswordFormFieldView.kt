/*
 * New-password field that supplies its base class with a spoken hint message, a hint layout and a
 * validator. The accessibility message joins five string resources with single spaces and is
 * rebuilt from resources on each read. The layout is the fixed view_form_field_password_hint
 * resource, and each call to getPasswordValidator creates a new NewPasswordValidator bound to the
 * given context and view.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validators.NewPasswordValidator

class NewPasswordFormFieldView : NewPasswordFormFieldViewBase {

    override val passwordHintAccessibilityMessage: String get() {
        return resources.getString(R.string.generic_password_hint_must_have_a11y) + " " +
        resources.getString(R.string.generic_password_hint_character_length_a11y) + " " +
        resources.getString(R.string.generic_password_hint_numbers_a11y) + " " +
        resources.getString(R.string.generic_password_hint_character_case_a11y) + " " +
        resources.getString(R.string.generic_password_hint_special_characters_a11y)
    }

    override val passwordHintLayout: Int get() {
        return R.layout.view_form_field_password_hint
    }

    override fun getPasswordValidator(context: Context, view: View): FormFieldValidator {
        return NewPasswordValidator(context, view)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
