/*
 * Hosts the sign-in flow: intent extras choose the toolbar style and configure the SignInFragment
 * placed in the content frame. The extras are read through getters on every access, so after
 * onNewIntent swaps the intent the fragment is rebuilt from the new values. Results go back to the
 * caller through the two onFinish callbacks. RiskifiedUtils is started in onStart and its location
 * updates are removed in onStop.
 */
package com.pelvarel.mobileapp.universalapplication.screens.signin

import android.content.Intent
import android.os.Bundle
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivitySignInBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils

class SignInActivity : BaseActivity(), SignInActivityCallbacks {
    private lateinit var binding: ActivitySignInBinding
    /**
     * A missing extra, or a missing bundle, falls back to an empty email and false flags.
     */
    private val defaultEmail: String
        get() = intent.extras?.getString("SSO_EMAIL", "") ?: ""

    private val existingAccountNavigationExtra: Boolean
        get() = intent.extras?.getBoolean(SHOULD_DISPLAY_EXISTING_LOGIN, false) ?: false

    private val guestNavigationExtra: Boolean
        get() = intent.extras?.getBoolean(SHOULD_DISPLAY_GUEST_LOGIN, false) ?: false

    private val navigationExtra: Boolean
        get() = intent.extras?.getBoolean(SHOULD_DISMISS_INSTEAD_OF_NAVIGATE_TO_CONTENT, false)
            ?: false

    private val navigationToAppReservation: Boolean
        get() = intent.extras?.getBoolean("shouldNavigateToAppReservation", false)?: false

    private val navigationToReleases: Boolean
        get() = intent.extras?.getBoolean(SHOULD_NAVIGATE_TO_RELEASES, false) ?: false

    /**
     * This is a getter, so each read creates a new fragment from the current intent.
     */
    private val signInFragment: BaseFragment
        get() = SignInFragment.newInstance(
            navigationExtra,
            guestNavigationExtra,
            existingAccountNavigationExtra,
            navigationToReleases,
            navigationToAppReservation,
            defaultEmail
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Guest mode shows the checkout title with a back icon; otherwise the screen shows the
        // sign-in title with a close icon.
        if (guestNavigationExtra) {
            toolbar(R.string.checkout_title, BackIconConfig())
        } else {
            toolbar(R.string.sign_in_title, CloseIconConfig())
        }

        // Skipped after recreation, when the restored fragment already fills the frame.
        if (containerIsEmpty(R.id.contentFrame)) {
            addFragment(signInFragment, R.id.contentFrame)
        }
    }

    override fun onFinish() {
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        // finishActivity closes any activity this one started for result with code 1, before this
        // activity finishes itself with an empty result intent.
        finishActivity(REQUEST_SIGN_IN_CODE)
        finish()
    }

    override fun onFinish(resultCode: Int){
        val returnIntent = Intent()
        setResult(resultCode, returnIntent)
        finishActivity(REQUEST_SIGN_IN_CODE)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first so the getter-built fragment reads the new extras.
        setIntent(intent)
        replaceFragment(signInFragment, R.id.contentFrame)
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
        AppAnalytics.getInstance(this).trackPageView("log_in")
    }

    override fun onStart() {
        super.onStart()
        RiskifiedUtils.init(this)
    }

    override fun onStop() {
        // Location updates are removed before super.onStop, pairing with the init call in onStart.
        RiskifiedUtils.removeLocationUpdates()
        super.onStop()
    }

    companion object {
        const val REQUEST_SIGN_IN_CODE = 1
        const val SHOULD_DISMISS_INSTEAD_OF_NAVIGATE_TO_CONTENT =
            "shouldDismissInsteadOfNavigateToContent"
        const val SHOULD_DISPLAY_EXISTING_LOGIN = "shouldDisplayExistingLogin"
        const val SHOULD_DISPLAY_GUEST_LOGIN = "shouldDisplayGuestLogin"
        const val SHOULD_NAVIGATE_TO_RELEASES = "shouldNavigateToReleases"

    }
}
