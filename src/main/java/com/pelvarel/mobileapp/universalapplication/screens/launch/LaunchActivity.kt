/*
 * Shows the first screen, with sign-in, create-account and guest buttons, and sends each tap to
 * the presenter, which calls back into the navigate methods here. onCreate wires the views first
 * and builds the presenter last. The click listeners read the presenter only when tapped, so
 * assigning it afterwards still works. A long press on the banner opens SecretActivity. Continuing
 * as guest clears the task before logging an analytics event.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityLaunchBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig

/**
 * Launch screen offering sign in, account creation or guest access.
 *
 */
class LaunchActivity : BaseActivity(), LaunchContract.View {

    private lateinit var binding: ActivityLaunchBinding

    private lateinit var presenter: LaunchContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Zero for both animations makes the screen appear without a transition.
        overridePendingTransition(0, 0)

        initViews()
        // The instance is not kept here. Buttons reach it only through the field set in
        // setPresenter, which must run before any tap or the lateinit read throws.
        LaunchPresenter(application, this)

        AppAnalytics.getInstance(this).trackPageView("launch-sign-in")
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Any other presenter type makes this cast throw ClassCastException.
        this.presenter = presenter as LaunchContract.Presenter
    }

    override fun navigateToCreate() {
        startActivity(Intent(this, CreateAccountActivity::class.java))
    }

    override fun navigateToSignIn() {
        startActivity(Intent(this, SignInActivity::class.java))
    }

    override fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK empties the current task, so back from the main screen
            // cannot return to this launch screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })

        // The event is sent after navigation starts, with one fixed key/value pair as payload.
        val map = HashMap<String, String>()
        map["&&events"] = "event211"
        val tracker = AppAnalytics.getInstance(this)
        tracker.trackEvent("continue-as-guest", map)
    }

    /**
     * Function to set the accessibility content description of the banner image
     */
    private fun configureContentDescriptions() {
        // The app name fills the BANNER_NAME token of the template string.
        binding.ivBannerTitle.contentDescription = getString(R.string.onboarding_banner_a11y).formatWithMap(
                mapOf(StringResourceTokenConstants.BANNER_NAME to getString(R.string.app_name)))
    }

    /**
     * Function to initialize the animations and the lottie view
     */
    private fun initViews() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.lavLogin.setImageAssetsFolder("login")
        binding.lavLogin.setAnimation("login.json")
        binding.lavLogin.playAnimation()

        // One Animation object drives all three buttons, so they fade in together.
        binding.btnSignin.startAnimation(anim)
        binding.btnCreate.startAnimation(anim)
        binding.btnGuest.startAnimation(anim)

        binding.btnSignin.setOnClickListener { presenter.onSign() }
        binding.btnGuest.setOnClickListener { presenter.onGuestLogin() }
        binding.btnCreate.setOnClickListener { presenter.onCreate() }
        binding.ivBannerTitle.setOnLongClickListener { onSecretLongClick(it) }
        binding.lavLogin.setOnClickListener {
            binding.lavLogin.playAnimation()
        }

        val sp = getSharedPreferences("SharedPrefsFLEU", MODE_PRIVATE)
        // The country dialog shows only when the build enables the selector and no country key is
        // saved yet; once that key exists it is skipped.
        if (BuildConfig.FEATURE_COUNTRY_SELECTOR && !sp.contains("SharedPrefsFLEU-country")) {
            CountryConfig.showConfigDialog(this)
        }
        // Loyalty builds get the alternative title and description, except the flavor named here,
        // which keeps the layout text.
        if (isLoyalty(applicationContext) && !(BuildConfig.FLAVOR == "fleu")) {
            binding.tvLaunchTitle.text = getString(R.string.onboarding_launch_screen_title_flx)
            binding.tvLaunchText.text = getString(R.string.onboarding_launch_screen_desc_flx)
        }
        configureContentDescriptions()
    }

    /**
     * Handles the secret long click by opening the secret screen.
     */
    private fun onSecretLongClick(view: View): Boolean {
        proceedToSecret()
        // Returning true consumes the long press so no ordinary click follows.
        return true
    }

    /**
     * Go to secret activity.
     */
    private fun proceedToSecret() {
        val intent = Intent(this@LaunchActivity, SecretActivity::class.java)
        startActivity(intent)
    }

    /**
     * Function when back button is press to destroy this activity
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
