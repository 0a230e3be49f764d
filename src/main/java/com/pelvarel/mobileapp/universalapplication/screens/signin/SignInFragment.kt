/*
 * Shows the sign-in form, hands the entered email and password to the presenter, and routes the
 * user to the next screen based on flags from the fragment arguments. The companion newInstance
 * writes those flags into a Bundle, setDataFromBundle reads them back in onViewCreated, and
 * onLoginSuccess checks them later to choose a destination. The presenter calls back through the
 * SignInContract.View methods for success, the various failures, SSO completion and the cart-merge
 * prompt. The sign-in button is disabled while a request runs and re-enabled by the success and
 * failure callbacks. The host activity must implement SignInActivityCallbacks, which is used to
 * finish the flow.
 */
package com.pelvarel.mobileapp.universalapplication.screens.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentSignInBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.CompleteAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.ForgotPasswordActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.LoyaltyMergeActivity
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceDialogIntent
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceNumber
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isNativeSSO
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.EmailValidator

class SignInFragment : BaseFragment(), View.OnClickListener, SignInContract.View {
    /**
     * Non-null only between onCreateView and onDestroyView; read it through binding, which throws
     * outside that window.
     */
    private var _binding: FragmentSignInBinding? = null
    /**
     * Assigned only in setPresenter, so that call must happen before onViewCreated or onResume, or
     * reading this lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SignInContract.Presenter
    private var shouldDismissInsteadOfNavigate: Boolean = false
    /**
     * Filled from the argument key "shouldDisplayExistingLogin", not a key matching this field's
     * name.
     */
    private var shouldDisplayExistingAccountLogin: Boolean = false
    private var shouldDisplayGuestLogin: Boolean = false
    private var shouldNavigateToAppReservation: Boolean = false
    private var shouldNavigateToReleases: Boolean = false
    private var signInActivityCallbacks: SignInActivityCallbacks? = null
    private var validationForm: RequiredValidationForm? = null
    /**
     * Comes from the "SSO_EMAIL" argument and prefills the email field; stays empty when there are
     * no arguments.
     */
    private var defaultEmail: String = ""
    private val binding: FragmentSignInBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails the cast, which is rethrown with
            // a message naming the context.
            signInActivityCallbacks = context as SignInActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SignInActivityCallbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The new presenter is not stored here, so this field is filled only when setPresenter is
        // called. If application is null, no presenter is created.
        application?.let { app ->
            SignInPresenter(app, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        // Stops a progress dialog from an in-flight login from staying on screen after the
        // fragment leaves the foreground.
        if (isAttached()) dismissProgressDialog()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a validated activity the method returns early, so no listeners, validation or
        // visibility rules are set up.
        val context = validatedActivity ?: return

        binding.btnForgotPassword.setOnClickListener { navigateToForgotPassword() }
        binding.btnSignIn.setOnClickListener(this)
        binding.btnCreateAccount.setOnClickListener(this)

        presenter.subscribe()

        // region SSO
        setDataFromBundle()
        binding.ffvEmail.setText(defaultEmail)
        // endregion

        validationForm = RequiredValidationForm(binding.btnSignIn).apply {
            binding.ffvEmail.addValidator(EmailValidator(context))
            add(binding.ffvEmail)
            add(binding.ffvPassword)
        }

        // Guest mode swaps the account instructions for the checkout-as-guest button. The two
        // views are always set to opposite visibilities.
        if (shouldDisplayGuestLogin) {
            binding.btnCheckoutAsGuest.visibility = View.VISIBLE
            binding.clgSigninAccountInstructionsGroup.visibility = View.GONE
        } else {
            binding.btnCheckoutAsGuest.visibility = View.GONE
            binding.clgSigninAccountInstructionsGroup.visibility = View.VISIBLE
        }

        binding.btnCheckoutAsGuest.setOnClickListener { navigateToShippingForm() }

        // Region Single sign on
        // The build's brand ("footaction") is compared against the flca and fleu brands
        if (context.isSSO() && "footaction" != "flca" &&
            "footaction" != "fleu"
        ) {
            binding.clOurBrandsContainer.visibility = View.VISIBLE
        } else {
            binding.clOurBrandsContainer.visibility = View.GONE
        }

        // When this flag is set, the our-brands container may be forced visible in the else
        // branch, overriding the SSO decision made just above.
        if (shouldDisplayExistingAccountLogin) {
            binding.clExistingAccountContainer.visibility = View.VISIBLE
            if ("footaction" == "flca"
                || (context.isSSO() && "footaction" == "fleu")) {
                binding.tvSignInDesc.visibility = View.GONE
            } else {
                binding.clOurBrandsContainer.visibility = View.VISIBLE
            }
        } else {
            binding.clExistingAccountContainer.visibility = View.GONE
        }
        // endregion
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as SignInContract.Presenter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_create_account -> startActivity(
                Intent(
                    activity,
                    CreateAccountActivity::class.java
                )
            )

            // Login goes ahead only when the fragment is attached and validate() resolves to true
            // through nullSafe.
            R.id.btn_sign_in -> if (isAttached() && validationForm?.validate().nullSafe()) {
                showProgressDialogWithMessage(context?.getString(R.string.sign_in_authenticating))
                // Blocks a second submit until onLoginSuccess, onLoginFailure or
                // onCustomerServiceRequiredLoginFailure re-enables the button.
                binding.btnSignIn.isEnabled = false

                val email = binding.ffvEmail.getText()
                val password = binding.ffvPassword.getText()

                if (email != null && password != null) {
                    presenter.login(email = email, password = password)
                }
            }
        }
    }

    /**
     * Branches are tested in order, so the first flag that is set wins. For example, with both
     * shouldDismissInsteadOfNavigate and shouldDisplayGuestLogin true, only the dismiss branch
     * runs.
     */
    override fun onLoginSuccess(userWS: UserWS) {
        if (isAttached()) {
            dismissProgressDialog()
            binding.btnSignIn.isEnabled = true

            if (shouldDismissInsteadOfNavigate) {
                validatedActivity?.let {
                    // The loyalty merge screen opens only for a VIP user whose loyaltyStatus is
                    // not true. Here it is stacked without clearing the task, and the flow is then
                    // finished through the callbacks.
                    if (it.isLoyalty() && userWS.vipUser.nullSafe() && !userWS.loyaltyStatus.nullSafe()) {
                        navigateToUpgradeNow(userWS, false)
                    }
                }
                signInActivityCallbacks?.onFinish()

            } else if (shouldDisplayGuestLogin) {
                // The host activity is finished before checkout starts. The activity result uses
                // request code 0 and the same "scCheckout" analytics event as
                // navigateToShippingForm.
                activity?.let {
                    it.finish()
                }
                AppAnalytics.getInstance(requireContext()).trackEvent("scCheckout")
                startActivityForResult(
                    Intent(baseActivity, CheckoutFlowActivity::class.java),
                    0
                )
            } else if (shouldNavigateToAppReservation) {
                signInActivityCallbacks?.onFinish(Activity.RESULT_OK)
            } else {

                // Default path: a loyalty VIP without loyalty status goes to the merge screen, and
                // everyone else goes to MainActivity. Both start a new task that clears the
                // existing back stack.
                validatedActivity?.let {
                    if (it.isLoyalty() && userWS.vipUser.nullSafe() && !userWS.loyaltyStatus.nullSafe()) {
                        navigateToUpgradeNow(userWS, true)
                    } else {
                        startActivity(Intent(it, MainActivity::class.java).also { intent ->
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                    }
                }
            }
        }
    }

    override fun onLoginFailure(errorMessage: String) {
        if (isAttached()) {
            dismissProgressDialog()
            binding.btnSignIn.isEnabled = true

            // Only the generic title and the presenter's message are shown; dismissing the alert
            // takes no further action.
            showAlert(
                getString(R.string.generic_error),
                errorMessage,
                getString(R.string.generic_ok),
                { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    override fun onCustomerServiceRequiredLoginFailure(errorWS: ErrorWS) {
        // As with the other failures, the sign-in button is re-enabled here.
        validatedActivity?.let {
            dismissProgressDialog()
            binding.btnSignIn.isEnabled = true
            val customerServiceNumber = it.customerServiceNumber()
            val customerServiceIntent = customerServiceNumber.customerServiceDialogIntent()
            val message = getString(R.string.activation_failed_contact_customer_service)

            // The title is empty. The localized message is run through formatWithMap with the
            // support phone number, HTTP code and error code. Call starts the intent built from
            // that number.
            showAlert("",
                message.formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.PHONE_NUMBER to customerServiceNumber,
                        StringResourceTokenConstants.HTTP_CODE to "${errorWS.httpCode}",
                        StringResourceTokenConstants.ERROR_CODE to "${errorWS.code}"
                    )
                ),
                getString(R.string.generic_call),
                { _, _ -> startActivity(customerServiceIntent) },
                getString(R.string.generic_cancel),
                { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * The callback runs only when OK is pressed, before the dialog is dismissed. If the fragment
     * is not attached, no alert is shown and the callback never runs.
     */
    override fun showCartMergeDialog(callback: () -> Unit) {
        if (isAttached()) {
            showAlert(
                title = getString(R.string.sign_in_alert_welcome_back),
                message = getString(R.string.sign_in_alert_cart_merged),
                positiveButtonTitle = getString(R.string.generic_ok),
                positiveCallback = { dialog, _ ->
                    callback()
                    dialog.dismiss()
                })
        }
    }

    override fun onAccountNotActivatedLoginFailure(errorMessage: String) {
        validatedActivity?.let {
            // The email currently typed in the form and the presenter's message go to the
            // create-account screen, and the sign-in activity is then finished.
            startActivity(Intent(context, CreateAccountActivity::class.java).apply {
                putExtra("RESET_EMAIL", binding.ffvEmail.getText())
                putExtra("FORGOT_PASSWORD_ERROR", errorMessage)
            })

            it.finish()
        }
    }

    private fun navigateToForgotPassword() {
        if (isAttached()) {
            startActivity(Intent(activity, ForgotPasswordActivity::class.java))
        }
    }

    private fun navigateToShippingForm() {
        validatedActivity?.let {
            // The activity is finished first, so checkout replaces sign-in rather than stacking on
            // top of it.
            it.finish()
            AppAnalytics.getInstance(requireContext()).trackEvent("scCheckout")
            startActivity(Intent(it, CheckoutFlowActivity::class.java))
        }
    }

    //region SSO
    override fun onAccountSsoNotCompleted(
        email: String?,
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?
    ) {
        validatedActivity?.let {
            // Native SSO opens CompleteAccountActivity with the profile fields under the same
            // SSO_* extra keys used by navigateToUpgradeNow. Otherwise the web completion page is
            // opened.
            if (it.isNativeSSO()) {
                val i = Intent(context, CompleteAccountActivity::class.java).apply {
                    putExtra("SSO_EMAIL", email)
                    putExtra("SSO_FIRST_NAME", firstName)
                    putExtra("SSO_LAST_NAME", lastName)
                    putExtra("SSO_DATE_OF_BIRTH", dateOfBirth)
                }
                startActivity(i)

                it.finish()
            } else {
                val webUrl = "${WebService.getBaseUrl(it)}sso/process"
                it.showWebView(
                    webUrl,
                    getString(R.string.complete_account_title),
                    false,
                    true,
                    null
                )
                // On the web path the stored auth token is deleted after the web view is opened
                // and before the activity finishes.
                WebService.deleteAuthToken(it)
                it.finish()
            }
        }
    }

    override fun navigateToVerifyInfo(email: String) {
        validatedActivity?.let {
            val i = Intent(context, CompleteAccountActivity::class.java).apply {
                // Sets the verify-link flag so CompleteAccountActivity receives it together with
                // the email.
                putExtra("SSO_VERIFY_ACCOUNT_LINK", true)
                putExtra("SSO_EMAIL", email)
            }
            startActivity(i)
            it.finish()
        }
    }

    private fun setDataFromBundle() {
        // Keys here must match those written in newInstance. With no arguments, as from the
        // no-argument newInstance, every flag stays false and defaultEmail stays empty.
        arguments?.let { bundle ->
            shouldDismissInsteadOfNavigate =
                bundle.getBoolean("shouldDismissInsteadOfNavigateToContent", false)
            shouldDisplayGuestLogin = bundle.getBoolean("shouldDisplayGuestLogin", false)
            shouldNavigateToReleases =
                bundle.getBoolean("shouldNavigateToReleases", false)
            shouldNavigateToAppReservation =
                bundle.getBoolean("shouldNavigateToAppReservation", false)
            shouldDisplayExistingAccountLogin =
                bundle.getBoolean("shouldDisplayExistingLogin", false)
            defaultEmail = bundle.getString("SSO_EMAIL", "")
        }
    }

    /**
     * shouldClearTop is true only on the default success path; from the dismiss path the merge
     * screen sits on top of the current task.
     */
    private fun navigateToUpgradeNow(userWS: UserWS, shouldClearTop: Boolean) {
        // Opens the loyalty merge screen prefilled with the user's details
        val intent = Intent(context, LoyaltyMergeActivity::class.java).apply {
            putExtra("SSO_FIRST_NAME", userWS.firstName)
            putExtra("SSO_LAST_NAME", userWS.lastName)
            putExtra("SSO_DATE_OF_BIRTH", userWS.birthday)
            putExtra("SSO_EMAIL", userWS.emailAddress)
            putExtra("SSO_PHONE_NUMBER", userWS.phoneNumber)
            putExtra("SSO_POSTAL_CODE", userWS.postalCode)

            if (shouldClearTop) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        startActivity(intent)
    }
    //endregion

    companion object {
        /**
         * Creates a fragment with no arguments, so every routing flag is false and the email field
         * starts empty.
         */
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }

        fun newInstance(
            shouldDismissInsteadOfNavigateToContent: Boolean,
            shouldDisplayGuestLogin: Boolean,
            shouldDisplayExistingLogin: Boolean,
            shouldNavigateToReleases: Boolean,
            shouldNavigateToAppReservation: Boolean,
            defaultEmail: String
        ): SignInFragment {

            val fragment = SignInFragment()
            // Each key written here is read back by setDataFromBundle. Renaming one side alone
            // would make that flag silently fall back to false.
            fragment.arguments = Bundle().apply {
                putBoolean(
                    "shouldDismissInsteadOfNavigateToContent",
                    shouldDismissInsteadOfNavigateToContent
                )
                putBoolean("shouldDisplayGuestLogin", shouldDisplayGuestLogin)
                putBoolean("shouldDisplayExistingLogin", shouldDisplayExistingLogin)
                putBoolean("shouldNavigateToReleases", shouldNavigateToReleases)
                putBoolean(
                    "shouldNavigateToAppReservation",
                    shouldNavigateToAppReservation
                )
                putString("SSO_EMAIL", defaultEmail)
            }

            return fragment
        }
    }
}
