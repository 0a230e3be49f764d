/*
 * Collects an email, checks it with an email validator, and asks the create-account success
 * presenter to send the verification email again; the result comes back through
 * onResendVerificationEmailSuccess or onResendVerificationEmailFailure. The presenter is built in
 * onCreate, registers itself through setPresenter, and is subscribed in onResume. Submitting shows
 * a progress dialog, which onPause dismisses.
 */
package com.pelvarel.mobileapp.universalapplication.screens.resendvip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentResendVipEmailBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessContract
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessPresenter
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.EmailValidator

/**
 * Asks for the email of an account made in store and sends its verification email again. The
 * email typed in the create-account form arrives under "email_id" as a prefill.
 */
class ResendVIPEmailFragment : BaseFragment(), CreateAccountSuccessContract.View {

    private var _binding: FragmentResendVipEmailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var presenter: CreateAccountSuccessContract.Presenter? = null
    private var validationForm: RequiredValidationForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself through setPresenter.
        application?.let { CreateAccountSuccessPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResendVipEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding on to the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an "email_id" argument, null is passed to the field.
        binding.ffvEmail.text = arguments?.getString("email_id")
        binding.ffvEmail.addValidator(EmailValidator(view.context))
        validationForm = RequiredValidationForm(binding.btnSubmit).apply { add(binding.ffvEmail) }
        binding.btnSubmit.setOnClickListener { onSubmit() }
    }

    override fun onResume() {
        super.onResume()
        // presenter stays null when application was null in onCreate, and then both subscribe and
        // the resend are skipped.
        presenter?.subscribe()
    }

    override fun onPause() {
        dismissProgressDialog()
        super.onPause()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // A presenter of another contract makes this cast throw a ClassCastException.
        this.presenter = presenter as CreateAccountSuccessContract.Presenter
    }

    private fun onSubmit() {
        // The `!= true` check also stops a click when validationForm is still null.
        if (validationForm?.validate() != true) return
        val email = binding.ffvEmail.text?.trim() ?: return
        showProgressDialogWithMessage(getString(R.string.generic_resend_verification_email))
        presenter?.resendVerificationEmail(email)
    }

    /**
     * After the email is sent the user goes back to the form.
     */
    override fun onResendVerificationEmailSuccess() {
        // The answer can arrive after the fragment is detached. This check keeps getString and the
        // alert from running without a host.
        if (isAttached()) {
            showAlert(getString(R.string.generic_resend_email_button),
                getString(R.string.generic_resend_verification_email_success),
                getString(R.string.generic_ok), { _, _ -> popFragment() })
        }
    }

    override fun onResendVerificationEmailFailure() {
        if (isAttached()) {
            // No click action is passed, so the fragment is not popped and the form stays open for
            // another try.
            showAlert(getString(R.string.generic_resend_email_button),
                getString(R.string.generic_resend_verification_email_failure))
        }
    }
}
