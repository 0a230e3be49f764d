/*
 * Form that tracks a set of Validatable fields together with a control view. add and remove update
 * the set and re-run validateForm, which tells validationFormListener whether every field is
 * currently valid. validate is the full pass. It validates each field, styles failing required
 * fields as errors and sends a generic accessibility announcement. It then focuses the failing
 * field whose bottom edge is highest and scrolls to it. Iteration follows the HashSet, so field
 * order is not insertion order.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ScrollView

import com.pelvarel.mobileapp.widgets.R

class RequiredValidationForm(private val validationFormControl: View) :
        ValidationForm(validationFormControl) {

    /**
     * A field added twice is stored once.
     */
    private val formFields = HashSet<Validatable>()

    /**
     * Adds up the child's left and top and those of every ancestor below mainParent, giving the
     * child's position inside mainParent. Every ancestor up to mainParent must be a ViewGroup, or
     * the cast throws. For example, a field at top 40 inside a layout at top 300 gives y = 340.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent,
        child: View,
        accumulatedOffset: Point
    ) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    private fun scrollToView(scrollView: ScrollView, view: View) {
        val childOffset = Point()
        getDeepChildOffset(scrollView, view.parent, view, childOffset)
        // Scrolls vertically only; the x offset is ignored.
        scrollView.smoothScrollTo(0, childOffset.y)
    }

    override fun add(formField: Validatable) {
        formFields.add(formField)

        // The field gets a reference back to this form before the form is re-validated.
        formField.setValidationForm(this)

        validateForm()
    }

    override fun remove(formField: FormFieldView) {
        formFields.remove(formField)

        // A removed field is reset to the valid style with no message.
        formField.displayFormField(false, null, R.style.FormFieldValid)

        validateForm()
    }

    /**
     * Only shows messages for currently invalid fields and changes no validity state.
     */
    fun showAllErrors() {
        formFields.forEach { formField ->
            if (!formField.isValid) {
                formField.showErrorMessage()
            }
        }
    }

    fun validate(): Boolean {
        var formIsValid = true
        val validationErrorMessages = StringBuilder()
        var topmostFormField: FormFieldView? = null

        formFields.forEach { formField ->
            val formFieldValidationResult = formField.validateFormField()
            // A null result counts as passing, and an invalid field that is not required neither
            // shows an error nor makes the form invalid.
            if (formFieldValidationResult != null && !formFieldValidationResult.isValid && formField.isRequired) {
                formField.displayFormField(true, formFieldValidationResult.message, R.style.FormFieldError)
                // Each message ends in exactly one period and a space, so "Too short." becomes
                // "Too short. ".
                validationErrorMessages.append("${formFieldValidationResult.message.removeSuffix(".")}. ")
                topmostFormField?.let { topmostField ->
                    // need to find topmost form field because the form field order is determined by a Set hash
                    if ((formField as FormFieldView).bottom < topmostField.bottom) {
                        // this formField is higher than current topmost, set it as the new topmost
                        topmostFormField = formField
                        formIsValid = false
                    } else {
                        // this formField is lower than the current topmost
                        formIsValid = false
                    }
                } ?: run {
                    // if this is the first invalid form field found, then it is the topmost (currently)
                    topmostFormField = formField as FormFieldView
                    formIsValid = false
                }
            }
        }

        val context = validationFormControl.context
        val accessibilityManager = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        // The generic error announcement is sent when accessibility is on and the form
        // is invalid.
        if (accessibilityManager.isEnabled && !formIsValid) {
            val accessibilityEvent: AccessibilityEvent =
                    AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(context.getString(R.string.error_invalid_form_a11y))
            accessibilityEvent.setSource(validationFormControl)
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }

        if (!formIsValid) {
            // scroll to field and set focus
            topmostFormField?.let {
                it.requestFocus()
                // Focus is requested even when no parent ScrollView exists to scroll.
                FormFieldViewUtils.findParentScrollView(it)?.let { scrollView ->
                    scrollToView(scrollView, it)
                }
            }
        }

        return formIsValid
    }

    /**
     * Returns true only if every field reports isValid, which includes an empty set; the listener
     * is told the same result either way.
     */
    override fun validateForm(): Boolean = if (formFields.all { it.isValid }) {
        validationFormControl.isEnabled = true
        validationFormListener?.onFormValidated(true)
        true
    } else {
        validationFormControl.isEnabled = true
        validationFormListener?.onFormValidated(false)
        false
    }
}
