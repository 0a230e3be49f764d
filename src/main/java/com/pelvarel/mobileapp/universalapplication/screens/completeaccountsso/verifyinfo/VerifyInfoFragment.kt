/*
 * Shows the address a verification email went to and lets the user resend that email or close the
 * flow. Values arrive in the argument bundle built by newInstance and are copied into fields in
 * onCreate. The email is shown in the form once the view exists. A resend click shows a progress
 * dialog and hands the email to the presenter, which answers through the success or failure
 * callback with an alert. Pausing dismisses the dialog.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.verifyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment

class VerifyInfoFragment : BaseFragment(), VerifyInfoContract.View {

    /**
     * Assigned only in setPresenter. onResume calls subscribe on it, so setPresenter must have run
     * before the first resume or the lateinit access throws.
     */
    private lateinit var presenter: VerifyInfoContract.Presenter
    private var emailDataBundle = ""
    private var firstNameDataBundle = ""
    private var lastNameDataBundle = ""
    private var dateOfBirthDataBundle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is read only when both arguments and a host activity exist; otherwise every
        // field stays an empty string. A missing key also falls back to empty.
        arguments?.let {
            activity?.let {
                emailDataBundle = arguments?.getString("SSO_EMAIL") ?: ""
                firstNameDataBundle = arguments?.getString("SSO_FIRST_NAME") ?: ""
                lastNameDataBundle = arguments?.getString("SSO_LAST_NAME") ?: ""
                dateOfBirthDataBundle = arguments?.getString("SSO_DATE_OF_BIRTH") ?: ""
            }
        }
        // The constructed presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        application?.let {
            VerifyInfoPresenter(it, this)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_complete_account_verify_info, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        dismissProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initForm()
    }

    private fun initForm() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_email).text = emailDataBundle
        requireView().findViewById<AppCompatButton>(R.id.button_resend_email).setOnClickListener {
            onResendEmailClicked()
        }
        requireView().findViewById<AppCompatButton>(R.id.button_got_it).setOnClickListener {
            navigateToNextScreen()
        }
    }

    // region Account Creation Flow
    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter that is not a
        // VerifyInfoContract.Presenter is passed in.
        this.presenter = presenter as VerifyInfoContract.Presenter
    }
    // endregion

    // region User Events

    private fun navigateToNextScreen() {
        activity?.finish()
    }

    private fun onResendEmailClicked() {
        showProgressDialogWithMessage(context?.getString(R.string.generic_resend_verification_email))
        presenter.resendVerificationEmail(emailDataBundle)
    }
    // endregion

    // region VerifyInfoContract.View methods
    override fun onResendVerificationEmailSuccess() {
        // getString needs an attached context, so a reply that arrives after the fragment is
        // detached is dropped without an alert.
        if (isAttached()) {
            val title = getString(R.string.generic_resend_email_button)
            val message = getString(R.string.generic_resend_verification_email_success)
            showAlert(title, message)
        }
    }

    override fun onResendVerificationEmailFailure() {
        if (isAttached()) {
            val title = getString(R.string.generic_resend_email_button)
            val message = getString(R.string.generic_resend_verification_email_failure)
            showAlert(title, message)
        }
    }
    // endregion

    companion object {

        fun newInstance(email: String, firstName: String, lastName: String, dateOfBirth: String) = VerifyInfoFragment().apply {
            arguments = Bundle().apply {
                putString("SSO_EMAIL", email)
                putString("SSO_FIRST_NAME", firstName)
                putString("SSO_LAST_NAME", lastName)
                putString("SSO_DATE_OF_BIRTH", dateOfBirth)
            }
        }
    }
}
