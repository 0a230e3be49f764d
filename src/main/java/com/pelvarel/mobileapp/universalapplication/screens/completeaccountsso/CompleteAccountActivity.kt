/*
 * Hosts the account completion flow and picks which fragment fills the content frame from the
 * launching intent's extras. onCreate copies the extras into fields and then checks them in a
 * fixed order. Non-blank deep link data opens account activation. A true verify flag opens the
 * info verification form. An activation status object opens the complete-account form. Anything
 * else opens the info confirmation form. Each branch sets its own toolbar title and icon and adds
 * its fragment only when the frame does not already hold it, so recreating the activity does not
 * stack a second copy.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso

import android.os.Bundle
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.info.ConfirmAccountInfoFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.verifyinfo.VerifyInfoFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount.ActivateAccountFragment
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS

class CompleteAccountActivity : BaseActivity() {

    /**
     * Set only from the SSO_ACTIVATION extra; when non-null it supplies the user id, names,
     * birthday and validation token for the complete-account form.
     */
    private var activationWS: ActivationStatusWS? = null
    private var verifyAccountLink: Boolean? = null
    private var deepLinkDataBundle: String? = null
    /**
     * The four user fields default to empty strings, so the confirm and verify fragments always
     * receive non-null values, even when the intent has no extras.
     */
    private var emailDataBundle: String = ""
    private var firstNameDataBundle: String = ""
    private var lastNameDataBundle: String = ""
    private var dateOfBirthDataBundle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_account)

        if (intent.extras != null) {
            // Each extra is cast to its expected type, so an extra stored under one of these keys
            // with a different type throws here.
            deepLinkDataBundle = intent.extras?.get("deep_link_data") as String? ?:""
            verifyAccountLink = intent.extras?.get("SSO_VERIFY_ACCOUNT_LINK") as Boolean?
            activationWS = if(intent.extras?.get("SSO_ACTIVATION") != null) intent.extras?.get("SSO_ACTIVATION") as ActivationStatusWS else null
            emailDataBundle = intent.extras?.get("SSO_EMAIL") as String? ?:""
            firstNameDataBundle = intent.extras?.get("SSO_FIRST_NAME") as String? ?:""
            lastNameDataBundle = intent.extras?.get("SSO_LAST_NAME") as String? ?:""
            dateOfBirthDataBundle = intent.extras?.get("SSO_DATE_OF_BIRTH") as String? ?:""

        }

        // Deep link data is checked first, so an intent that carries both it and the verify flag
        // opens activation and never reaches verification.
        if(deepLinkDataBundle.isNotNullOrBlank()){
            // Activation is added only when containerIsEmpty reports the frame as empty, while the
            // other branches check the type of the fragment already in the frame.
            if (containerIsEmpty(R.id.frame_layout_content)) {
                toolbar(titleResId = R.string.activation_activate, closeIconConfig = CloseIconConfig())
                intent?.extras?.putString("deep_link_data", deepLinkDataBundle)
                addFragment(ActivateAccountFragment.newInstance(intent?.extras), R.id.frame_layout_content)
            }
        } else if (verifyAccountLink.nullSafe()) {
            verifyAccount()
        } else if(activationWS!=null) {
            completeAccount()
        } else{
            confirmAccount()
        }
    }

    override fun onResume(){
        super.onResume()
        refreshCountdownTimer()
        // Runs on every resume, so returning to this screen records another page view under the
        // same name whichever branch was taken.
        AppAnalytics.getInstance(this).trackPageView("create_account")
    }

    private fun completeAccount() {
        // The complete-account and activation branches use a close icon, while confirm and verify
        // use a back icon.
        toolbar(titleResId = R.string.complete_account_title, closeIconConfig = CloseIconConfig())

        if (supportFragmentManager.findFragmentById(R.id.frame_layout_content) !is CompleteAccountFragment) {
            // A null field is passed as an empty string rather than the text "null".
            val fragment = CompleteAccountFragment.newInstance(activationWS?.userId?.toString().orEmpty(), activationWS?.firstName?.toString().orEmpty(), activationWS?.lastName?.toString().orEmpty(), activationWS?.birthday?.toString().orEmpty(), activationWS?.validationToken?.toString().orEmpty())
            addFragment(fragment, R.id.frame_layout_content)
        }
    }

    private fun confirmAccount() {
        toolbar(titleResId = R.string.complete_account_info_title, closeIconConfig = BackIconConfig())

        if (supportFragmentManager.findFragmentById(R.id.frame_layout_content) !is ConfirmAccountInfoFragment) {
            val fragment = ConfirmAccountInfoFragment.newInstance(emailDataBundle ,  firstNameDataBundle , lastNameDataBundle ,  dateOfBirthDataBundle  )
            addFragment(fragment, R.id.frame_layout_content)
        }
    }

    private fun verifyAccount() {
        toolbar(titleResId = R.string.complete_account_verify_info_title, closeIconConfig = BackIconConfig())

        if (supportFragmentManager.findFragmentById(R.id.frame_layout_content) !is VerifyInfoFragment) {
            val fragment = VerifyInfoFragment.newInstance(emailDataBundle ,  firstNameDataBundle , lastNameDataBundle ,  dateOfBirthDataBundle  )
            addFragment(fragment, R.id.frame_layout_content)
        }
    }
}
