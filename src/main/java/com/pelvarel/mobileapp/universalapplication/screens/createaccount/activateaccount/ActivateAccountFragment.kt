/*
 * Runs the screen for an account activation deep link and shows its result. onCreate builds the
 * presenter, which registers itself here through setPresenter. onViewCreated then passes the
 * "deep_link_data" argument to presenter.handleDeepLink. The presenter answers by calling one of
 * the set…View or on… methods below. Those methods either rewrite the result title, the detail
 * text and the single submit button, or show a dialog, or move on to another screen. The presenter
 * must exist before onViewCreated runs, because every presenter call goes through presenter?. and
 * is silently skipped while it is null.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.CompleteAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.almostdone.CreateAccountAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.ForgotPasswordActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceDialogIntent
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceNumber
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS

class ActivateAccountFragment : BaseFragment(), ActivateAccountContract.View {
    /**
     * Raw deep-link string from the arguments, set in onViewCreated. It is kept so the try-again
     * dialog can rerun the same activation and so isInStore can read its query. While null,
     * toString() turns it into the text "null".
     */
    private var linkData: String? = null
    /**
     * Address saved at account creation under "sp_user_email". It is read in onCreate and used
     * only by the resend button in setActivationFailureView.
     */
    private var email: String? = null
    /**
     * Stays null if application was null in onCreate, which turns every presenter call in this
     * class into a no-op.
     */
    private var presenter: ActivateAccountContract.Presenter? = null
    private var baseActivityCallbacks: BaseActivityCallbacks? = null



     override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails with ClassCastException when the host context does not implement
            // BaseActivityCallbacks, and the error is rethrown with the original exception's text
            // as its message.
            baseActivityCallbacks = context as BaseActivityCallbacks?
        } catch (e: ClassCastException) {
            throw ClassCastException(e.toString())
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself with this view through setPresenter
        application?.let { ActivateAccountPresenter(it, this) }
        // The email is loaded only when the fragment has arguments, even though it comes from
        // preferences rather than from the bundle.
        if (arguments != null) {
            context?.let {
                email = PrefManager.getStringPreference(it, "sp_user_email")
            }
        }
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_activate_account, container, false)

     override fun onResendCallFailure(errorMessage: String) {
         if(isAttached()) {
             dismissProgressDialog()
             showAlert(
                     getString(R.string.generic_error),
                     errorMessage,
                     getString(R.string.generic_ok),
                     DialogInterface.OnClickListener { dialogInterface, _ ->
                         dialogInterface.dismiss()
                     })
         }
    }

     /**
      * This email parameter is the address the presenter just resent to, not the email field.
      */
     override fun onResendCallSuccess(email: String) {
        if(isAttached()) {
            dismissProgressDialog()
            val fragment = CreateAccountAlmostDoneFragment()
            val bundle = Bundle()
            // The resent address goes to the next screen under the key "email_id".
            bundle.putString("email_id", email)
            fragment.arguments = bundle
            pushFragment(fragment, R.id.frame_layout_content, true, true)
        }
    }

     override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

     override fun onSsoActivationSuccess(result: ActivationStatusWS) {
        // Missing query parameter gives false, and so does a null linkData, which is parsed as the
        // text "null" and has no inStore parameter.
        val isInStore = presenter?.isInStore(linkData.toString()) ?: false
        getValidatedActivity()?.let { validatedActivity ->
            if(isInStore || (result.ssoComplete != null && !(result.ssoComplete).nullSafe()
                            && BuildConfig.BRAND != "flca" && BuildConfig.BRAND != "fleu")) {
                val intent = Intent(validatedActivity, CompleteAccountActivity::class.java)
                intent.putExtra("SSO_ACTIVATION", result)
                startActivity(intent)
                // Finishing removes this activity, so pressing back from the complete-account
                // screen does not come back here.
                validatedActivity.finish()
            } else {
                pushFragment(CompleteAccountSuccessFragment(), R.id.frame_layout_content,  false, true)
            }
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null arguments nothing is started and the layout keeps its inflated defaults.
        arguments?.let {
            linkData = it.getString("deep_link_data")
            // A null or blank link skips the activation call entirely, so no progress dialog is
            // shown.
            if (linkData.isNotNullOrBlank()) {
                presenter?.handleDeepLink(linkData.toString())
            }

            val resetEmailId = it.getString("RESET_EMAIL")
            val errorMessage = it.getString("FORGOT_PASSWORD_ERROR")

            // Both values must be non-blank to show the resend state straight away. Because the
            // activation call above is asynchronous, its result can still replace this state
            // afterwards.
            if(resetEmailId.isNotNullOrBlank() && errorMessage.isNotNullOrBlank()) {
                setActivationFailureResendView(resetEmailId!!, errorMessage!!)
            }
        }


    }

     override fun routeUserToForgotPasswordFlow() {
         if (isAttached()) {
             startActivity(Intent(activity, ForgotPasswordActivity::class.java))
         }
    }

     override fun setActivationApiFailureCustomerServiceRequiredView() {
        getValidatedActivity()?.let { validatedActivity ->
            val customerServiceNumber = customerServiceNumber(validatedActivity)
            // The Call button below launches this intent for the number that is also inserted into
            // the message through the PHONE_NUMBER token.
            val dialogIntent = customerServiceDialogIntent(customerServiceNumber)
            val message = getString(R.string.activation_failed_contact_customer_service)
                    .formatWithMap(mapOf(
                            StringResourceTokenConstants.PHONE_NUMBER to customerServiceNumber))
            showAlert(
                    "",
                    message,
                    getString(R.string.generic_call),
                    DialogInterface.OnClickListener { _, _ ->
                        startActivity(dialogIntent)
                    },
                    getString(R.string.generic_cancel),
                    DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Cancel opens sign-in but leaves this activity in place.
                        startActivity(Intent(validatedActivity, SignInActivity::class.java))
                    })
        }
    }

     override fun setActivationApiFailureView(errorMessage: String) {
        getValidatedActivity()?.let { validatedActivity ->
            showAlert(
                    getString(R.string.generic_error),
                    errorMessage,
                    getString(R.string.generic_try_again),
                    DialogInterface.OnClickListener { _, _ ->
                        presenter?.handleDeepLink(linkData.toString())
                    },
                    getString(R.string.activation_dismiss),
                    DialogInterface.OnClickListener { dialogInterface, _ ->
                        validatedActivity.finish()
                        dialogInterface.dismiss()
                    })
        }
    }

     /**
      * The email comes from the presenter. On an expired token it is the userId the server
      * returned; on error 13100 it is the userId parsed from the link.
      */
     override fun setActivationFailureResendView(email: String, errorMessage: String) {
         if(isAttached()) {
             // The four set…View methods all rewrite the same three views. The button's click
             // listener is replaced each time, so only the latest state's action runs.
             requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result).text =
                     getString(R.string.generic_whoops)
             requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result_detail).text =
                     errorMessage
             requireView().findViewById<AppCompatButton>(R.id.btn_submit).text =
                     getString(R.string.activation_resend_activation_link)
             requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
                 presenter?.resendActivationLink(email)
             }
         }
    }

     override fun setActivationFailureUsedView(errorMessage: String) {
         if(isAttached()) {
             requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result).text =
                     getString(R.string.generic_whoops)
             requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result_detail).text =
                     getString(R.string.activation_failed_activation)
             requireView().findViewById<AppCompatButton>(R.id.btn_submit).text =
                     getString(R.string.generic_sign_in)
             requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
                 navigateToSignIn()
             }
         }
    }

    /**
     * Sign-in is started from the application context and the host activity is finished, so
     * sign-in takes its place.
     */
    fun navigateToSignIn() {
         getValidatedActivity()?.let { validatedActivity ->
             startActivity(Intent(application, SignInActivity::class.java))
             validatedActivity.finish()
         }
    }

     override fun setActivationFailureView(errorMessage: String) {
        if(isAttached()) {
            requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result).text =
                    getString(R.string.generic_whoops)
            requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result_detail).text =
                    errorMessage
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).text =
                    getString(R.string.activation_resend_activation_link)
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
                // Resends to the email stored at account creation; a missing one is sent as the
                // text "null".
                presenter?.resendActivationLink(email.toString())
            }
        }
    }

     override fun setActivationSuccessView() {
        if(isAttached()) {
            requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result).text =
                    getString(R.string.generic_congratulations)
            requireView().findViewById<AppCompatTextView>(R.id.text_view_activation_result_detail).text =
                    getString(R.string.activation_success)
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).text =
                    getString(R.string.generic_sign_in)
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
                navigateToSignIn()
            }
        }
    }

     override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if the presenter is not an ActivateAccountContract.Presenter.
        this.presenter = presenter as ActivateAccountContract.Presenter
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(bundle: Bundle?): ActivateAccountFragment {
            // The bundle may be null; then onViewCreated starts nothing and onCreate does not load
            // the email.
            val activateAccountFragment = ActivateAccountFragment()
            activateAccountFragment.arguments = bundle
            return activateAccountFragment
        }
    }
}
