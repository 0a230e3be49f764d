/*
 * Asks for a card security code in a dialog that cannot be cancelled by back press or outside
 * taps, and hands a valid code to the listener given through setListener. Validation is wired only
 * once the dialog is shown, when its positive button exists. That button's click handler is then
 * replaced, so the dialog closes only after the form validates.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
import com.pelvarel.mobileapp.widgets.validators.SecurityCodeValidator
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentEditCscDialogFragment : DialogFragment() {

    /**
     * Receives the entered code, and is called only after validation passes.
     */
    interface PaymentEditCscDialogFragmentListener {
        fun onSecurityCodeSet(securityCode: String)
    }

    private var textFormFieldView: TextFormFieldView? = null
    private var validationForm: RequiredValidationForm? = null

    /**
     * Without a call to setListener, a valid code still closes the dialog, but no callback is
     * made.
     */
    private var listener: PaymentEditCscDialogFragmentListener? = null

    fun setListener(fragmentListener: PaymentEditCscDialogFragmentListener) {
        this.listener = fragmentListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        // Back press and outside taps do not close the dialog; Cancel, with its null handler,
        // still dismisses it.
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.generic_cancel), null)
        // The handler is null here because the real one is set in the show listener, which
        // replaces AlertDialog's default close-on-click.
        builder.setPositiveButton(getString(R.string.generic_submit), null)

        val inflater = this.activity?.layoutInflater
        val view = inflater?.inflate(R.layout.dialog_fragment_payment_edit_csc, null)

        textFormFieldView = view?.findViewById(R.id.ffv_cc_security_code)

        builder.setView(view)
        val dialog = builder.create()
        // getButton returns the button only once the dialog is shown, which is why this setup
        // waits for the show event.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

            context?.let { ctx ->
                textFormFieldView?.let {
                    it.addValidator(
                        SecurityCodeValidator(
                            ctx,
                            getString(R.string.generic_security_code_field_name)
                        )
                    )
                    // The form is tied to the positive button and holds the single security code
                    // field.
                    validationForm = RequiredValidationForm(positiveButton)
                    validationForm?.add(it)
                    it.requestFocus()
                }
            }

            positiveButton.setOnClickListener {
                val formIsValid = validationForm?.validate()

                if (formIsValid == true) {
                    // If the field text is null, no callback is made, yet the dialog still closes
                    // because the form was valid.
                    textFormFieldView?.text?.let {

                        listener?.onSecurityCodeSet(it)
                    }
                }
                // Dismisses only when validation passes; if the form was never built
                // (no context or field), validate yields null and the dialog stays open.
                if (formIsValid == true) {
                    dialog.dismiss()
                }
            }
        }
        return dialog
    }
}
