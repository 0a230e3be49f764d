package com.pelvarel.mobileapp.universalapplication.screens.createaccount.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_create_account_success.*

class CreateAccountSuccessFragment : BaseFragment(), CreateAccountSuccessContract.View {

    companion object {
        // Create a key for the email id
        const val BUNDLE_EMAIL_ID = "email_id"
    }

    // Email address passed in through the fragment arguments
    private var emailAddress: String? = null

    private lateinit var presenter: CreateAccountSuccessContract.Presenter

    /**
     *
     * Initialise the presenter with the view.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast fails if a presenter of another contract is supplied.
        this.presenter = presenter as CreateAccountSuccessContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        val app = this.application
        // The presenter is built for its side effect: it is expected to call setPresenter on this
        // view. If application is null, presenter stays uninitialised and onResume would throw.
        app?.also { CreateAccountSuccessPresenter(it, this) }
        if (bundle != null) {
            // if the email id is not null then initialise to its value
            emailAddress = bundle.getString(BUNDLE_EMAIL_ID, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_account_success, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    /**
     * Function to finish the hosting activity
     */
    private fun navigateToLaunchActivity() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Display the arrow as back icon and success text in toolbar title
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp)
        toolbarEnableTitle(R.string.generic_success_title)

        // On clicking resend the verification email
        button_resend_email.setOnClickListener {
            // The progress dialog is shown even when emailAddress is null, in which case no
            // request is made and nothing here dismisses it.
            showProgressDialogWithMessage(context?.getString(R.string.generic_resend_verification_email))
            emailAddress?.also {
                presenter.resendVerificationEmail(it)
            }
        }

        // Close the screen when the done button is tapped
        btn_submit.setOnClickListener {
            navigateToLaunchActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateToLaunchActivity()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Function to display alert with alert message
     */
    override fun onResendVerificationEmailFailure() {
        // The result may arrive after the fragment is detached, when getString and showing an
        // alert would fail.
        if (isAttached()) {
            showAlert(getString(R.string.generic_resend_email_button),
                getString(R.string.generic_resend_verification_email_failure))
        }
    }

    /**
     * Function to display alert with alert message
     */
    override fun onResendVerificationEmailSuccess() {
        if (isAttached()) {
            showAlert(getString(R.string.generic_resend_email_button),
                getString(R.string.generic_resend_verification_email_success))
        }
    }
}
