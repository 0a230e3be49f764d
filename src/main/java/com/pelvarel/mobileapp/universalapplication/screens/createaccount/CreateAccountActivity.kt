/*
 * Hosts account creation and account activation, choosing between them from the launching intent's
 * extras. On create and on each new intent it first checks that account creation is allowed; if
 * not, it shows an alert whose OK button finishes the activity. When creation is allowed, it
 * copies the extras into fields. A deep link or forgot-password error that marks activation
 * replaces the content with ActivateAccountFragment. Anything else reuses or adds a
 * CreateAccountFragment prefilled from the order-summary values and binds a CreateAccountPresenter
 * to it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount.ActivateAccountFragment
import com.pelvarel.mobileapp.universalapplication.utils.isAccountCreationAllowed
import timber.log.Timber

class CreateAccountActivity : BaseActivity() {

    private var createAccountPresenter: CreateAccountPresenter? = null
    private var createAccountFragment: CreateAccountFragment? = null
    private var deepLinkDataBundle: String? = null
    private var emailDataBundle = ""
    private var firstNameDataBundle = ""
    private var lastNameDataBundle = ""
    private var phoneDataBundle = ""
    private var postalCodeDataBundle = ""
    private var forgotPasswordErrorDataBundle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Running onCreate")
        setContentView(R.layout.activity_create_account)

        toolbar(R.string.create_account_title, BackIconConfig())

        if (isCreateAccountAllowed()) {
            parseIntentExtra()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
        AppAnalytics.getInstance(this).trackPageView("create_account")
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.d("Running onNewIntent")
        super.onNewIntent(intent)
        if (isCreateAccountAllowed()) {
            setIntent(intent)
            // Fields are cleared before re-parsing, so values from the previous intent cannot
            // carry over into the new one when a key is missing.
            deepLinkDataBundle = ""
            emailDataBundle = ""
            firstNameDataBundle = ""
            lastNameDataBundle = ""
            phoneDataBundle = ""
            postalCodeDataBundle = ""
            forgotPasswordErrorDataBundle = ""
            parseIntentExtra()
        }
    }

    override fun onBackPressed() {
        // With more than one fragment present, the presenter is given the create-account fragment
        // as its view again before super pops the back stack.
        if (supportFragmentManager.fragments.size > 1) {

            createAccountFragment?.let { createAccountPresenter?.updateView(it) }
        }
        super.onBackPressed()
    }

    private fun parseIntentExtra() {
        val extras = intent.extras
        extras?.let {
            // Each value is cast with as String?, so a missing key becomes an empty string, while
            // a value of another type throws ClassCastException.
            deepLinkDataBundle = it.get("deep_link_data") as String? ?: ""
            emailDataBundle = it.get("ORDER_SUMMARY_EMAIL") as String? ?: ""
            firstNameDataBundle = it.get("ORDER_SUMMARY_FIRST_NAME") as String? ?: ""
            lastNameDataBundle = it.get("ORDER_SUMMARY_LAST_NAME") as String? ?: ""
            phoneDataBundle = it.get("ORDER_SUMMARY_PHONE_NUMBER") as String? ?: ""
            postalCodeDataBundle = it.get("ORDER_SUMMARY_POSTAL_CODE") as String? ?: ""
            forgotPasswordErrorDataBundle = it.get("FORGOT_PASSWORD_ERROR") as String? ?: ""
        }
        if (isActivateAccount()) {
            toolbar(R.string.activation_activate, CloseIconConfig())
            // The parsed deep link is written back so ActivateAccountFragment reads it from the
            // same bundle. When extras is null this call does nothing and null is passed on.
            extras?.putString("deep_link_data", deepLinkDataBundle)
            replaceFragment(ActivateAccountFragment.newInstance(extras), R.id.frame_layout_content)
        } else {
            logicInitDCTCreateAccount()
        }
    }

    private fun logicInitDCTCreateAccount() {
        toolbar(R.string.create_account_title, CloseIconConfig())
        (supportFragmentManager.findFragmentById(R.id.frame_layout_content) as? CreateAccountFragment)?.let {
            createAccountFragment = it
        }
        if (createAccountFragment == null) {
            createAccountFragment =
                CreateAccountFragment.newInstance(emailDataBundle, firstNameDataBundle, lastNameDataBundle, phoneDataBundle, postalCodeDataBundle)
            addFragment(createAccountFragment ?: return, R.id.frame_layout_content, false)
        }
        createAccountPresenter = createAccountFragment?.let { CreateAccountPresenter(application, it) }
    }

    private fun isCreateAccountAllowed(): Boolean {
        return if (isAccountCreationAllowed(this)) {
            true
        } else {
            showAlertDialog(
                getString(R.string.create_account_creation_disabled_title),
                getString(R.string.create_account_creation_disabled_msg),
                getString(R.string.generic_ok),
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                },
                null,
                null
            )
            false
        }
    }

    private fun isActivateAccount(): Boolean {
        // Checks run in order, so the first match wins. A link containing user-activation.html
        // means activation, and one containing account/create means creation even if a
        // forgot-password error is set. With no matching link, a non-blank error still means
        // activation.
        return when {
            deepLinkDataBundle?.contains("user-activation.html") == true -> true
            deepLinkDataBundle?.contains("ViewUserAccountActivation-ActivateAccount") == true -> true
            deepLinkDataBundle?.contains("account/create") == true -> false
            forgotPasswordErrorDataBundle.isNotNullOrBlank() -> true
            else -> false
        }
    }
}
