package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword

import android.content.Intent
import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityForgotBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword.ForgotPasswordResetFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.sso.instructions.ResetPasswordInstructionsSSOFragment
import com.pelvarel.mobileapp.universalapplication.utils.isSSO

/**
 * Hosts the forgot-password flow and picks its first fragment from the SSO setting and any deep
 * link token.
 */
class ForgotPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityForgotBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        goToForgotPassword()
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    /**
     * A new deep link reaching a running instance rebuilds the flow; the activity's intent is not
     * replaced here, so the earlier extras are read again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        goToForgotPassword()
    }

    /**
     * Handles routing the user to the correct forgot password flow based on whether SSO is enabled
     */
    private fun goToForgotPassword() {
        // Routing runs again on every onCreate and onNewIntent, each time replacing the content
        // frame.
        if (applicationContext.isSSO()) {
            goToForgotPasswordSSO()
        } else {
            goToForgotPasswordLegacy()
        }
    }

    private fun goToForgotPasswordSSO() {
        // Extras present but without a String token show nothing at all; only absent extras fall
        // through to the email form.
        intent?.extras?.let {
            val token = it.get("deep_link_data") as? String

            token?.apply {
                // Writes the token back into the extras under the same key it was read from.
                it.putString("deep_link_data", this)
                toolbar(
                    R.string.generic_reset_password,
                    CloseIconConfig()
                )

                // Only the fleu flavor keeps the legacy reset screen
                when (BuildConfig.FLAVOR) {
                    "fleu" -> replaceFragment(
                        ForgotPasswordResetFragment.newInstance(token),
                        R.id.contentFrame,
                        false
                    )
                    else -> replaceFragment(
                        ResetPasswordInstructionsSSOFragment.newInstance(token),
                        R.id.contentFrame,
                        false
                    )
                }

            }

        } ?: run {
            // No extras means no reset token, so the user starts by requesting a reset email.
            toolbar(
                R.string.forgot_password_title,
                CloseIconConfig()
            )
            replaceFragment(ForgotPasswordFragment.newInstance(), R.id.contentFrame, false)
        }
    }

    /**
     * Unlike the SSO path, the cast here throws if extras exist but hold no String under
     * "deep_link_data".
     */
    private fun goToForgotPasswordLegacy() = intent?.extras?.let {
        val token = it.get("deep_link_data") as String
        it.putString("deep_link_data", token)
        toolbar(
            R.string.forgot_password_title,
            CloseIconConfig()
        )
        replaceFragment(ForgotPasswordResetFragment.newInstance(token), R.id.contentFrame, false)
    } ?: run {
        toolbar(
            R.string.forgot_password_title,
            CloseIconConfig()
        )
        replaceFragment(ForgotPasswordFragment.newInstance(), R.id.contentFrame, false)
    }
}
