/*
 * Shows the last step of account completion: the email passed in as an argument, a button to
 * resend the verification email, a button that finishes the host activity, and a button to call
 * customer service. onCreate reads the email into emailDataBundle and builds
 * FinishAccountPresenter with this fragment. The presenter reference itself arrives through
 * setPresenter, and onResume and the resend click both use it. A resend click shows a progress
 * dialog and hands the email to the presenter, and the result comes back as an alert through
 * onResendVerificationEmailSuccess or onResendVerificationEmailFailure. onPause dismisses the
 * progress dialog.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceDialogIntent
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceNumber
import java.util.regex.Pattern

class FinishAccountFragment : BaseFragment(), FinishAccountContract.View{

    /**
     * Set only in setPresenter; because it is lateinit, reading it in onResume or on a resend
     * click before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: FinishAccountContract.Presenter
    /**
     * Stays empty when the fragment has no arguments, so the label shows nothing and the resend
     * request gets an empty string.
     */
    private var emailDataBundle: String = ""

    companion object {

        fun newInstance(email: String): FinishAccountFragment {
            val args = Bundle()
            // The key must match the one read in onCreate, or the email is lost and the field
            // stays empty.
            args.putString("SSO_EMAIL", email)

            return FinishAccountFragment().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar(R.string.complete_account_finish_title)

        requireView().findViewById<AppCompatTextView>(R.id.tv_email).text = emailDataBundle

        requireView().findViewById<AppCompatButton>(R.id.button_resend_email).setOnClickListener {
            onResendEmailClicked()
        }
        requireView().findViewById<AppCompatButton>(R.id.button_got_it).setOnClickListener {
            navigateToLaunchActivity()
        }

        val buttonCallCustomerService = requireView().findViewById<AppCompatButton>(R.id.btn_call_customer_service)
        val customerServiceText = getString(R.string.generic_customer_service_number)
        val pattern = Pattern.compile("[-]")
        // Removes every hyphen, e.g. "1-2-3" becomes "123".
        val numberWithoutDash =  pattern.matcher(customerServiceText).replaceAll("")

        // Spaces between the digits so that screen readers read them one by one
        val customerServiceDescription = numberWithoutDash.replace("", " ")
        // Kotlin's replace with an empty pattern also adds a space at both ends, e.g. "12" becomes
        // " 1 2 ".
        buttonCallCustomerService.contentDescription = customerServiceDescription;

        requireView().findViewById<AppCompatButton>(R.id.btn_call_customer_service).setOnClickListener { callCustomerService() }
        // The brand of this build is fixed to "footaction"
        if (validatedActivity != null &&
                ("footaction" == "flca" || "footaction" ==  "fleu")) {
            requireView().findViewById<ConstraintLayout>(R.id.constraint_layout_group_brand).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_finish_detail).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // getString returns the "" default when the key is missing or holds null, so
            // emailDataBundle never becomes null.
            emailDataBundle = requireArguments().getString("SSO_EMAIL", "")
        }

        if (application != null)
            FinishAccountPresenter(requireNotNull(application), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_complete_account_finish, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The presenter must already be assigned through setPresenter by this point.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        // Closes a progress dialog that a resend left open if the screen is left before a result
        // arrives.
        dismissProgressDialog()
    }

    override fun onResendVerificationEmailSuccess() {
        // getString below needs an attached context and throws without one, so a result that
        // arrives after detach is dropped.
        if (isAttached().not()) return

        val title = getString(R.string.generic_resend_email_button)
        val message = getString(R.string.generic_resend_verification_email_success)

        showAlert(title, message)
    }

    override fun onResendVerificationEmailFailure() {
        if (isAttached().not()) return

        val title = getString(R.string.generic_resend_email_button)
        val message = getString(R.string.generic_resend_verification_email_failure)

        showAlert(title, message)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // A presenter that does not implement FinishAccountContract.Presenter throws
        // ClassCastException here.
        this.presenter = presenter as FinishAccountContract.Presenter
    }

    private fun navigateToLaunchActivity() {
        activity?.finish()
    }

    private fun onResendEmailClicked() {
        showProgressDialogWithMessage(context?.getString(R.string.generic_resend_verification_email))
        // The progress dialog stays open here; the result arrives later through the view
        // callbacks.
        presenter.resendVerificationEmail(emailDataBundle)
    }

    private fun callCustomerService() {
        // Does nothing when detached; otherwise asks for confirmation, where Yes starts the dial
        // intent and No only closes the dialog.
        activity?.let { activity ->
            val customerServiceNumber = activity.customerServiceNumber()
            val numberIntent = customerServiceDialogIntent(customerServiceNumber)
            showAlert(getString(R.string.vip_call_customer_service_question),
                    customerServiceNumber,
                    getString(R.string.generic_yes),
                    { _, _ -> startActivity(numberIntent) },
                    getString(R.string.generic_no),
                    { dialog, _ -> dialog.dismiss() })
        }
    }
}
