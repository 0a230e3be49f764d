package com.pelvarel.mobileapp.widgets.validation

import android.view.View

/**
 * A set of form fields tied to the control (usually the submit button) that acts on them.
 */
abstract class ValidationForm(validationFormControl: View) {

    interface ValidationFormListener {
        fun onFormValidated(isValid: Boolean)
    }

    var validationFormListener: ValidationFormListener? = null

    abstract fun add(formField: Validatable)

    abstract fun remove(formField: FormFieldView)

    /** Checks whether every field is valid, without showing messages. */
    abstract fun validateForm(): Boolean
}
