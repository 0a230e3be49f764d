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
        // A restored screen keeps its restored fragment; only its toolbar, which is not saved, is
        // set up again, with the title it had.
        if (savedInstanceState == null) {
            goToForgotPassword()
        } else {
            toolbar(R.string.forgot_password_title, CloseIconConfig())
            supportActionBar?.title = savedInstanceState.getCharSequence("toolbar_title")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence("toolbar_title", supportActionBar?.title)
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    /**
     * A new deep link reaching a running instance becomes the activity's intent and rebuilds the
     * flow from its extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        goToForgotPassword()
    }

    /**
     * Handles routing the user to the correct forgot password flow based on whether SSO is enabled
     */
    private fun goToForgotPassword() {
        // Routing runs on a fresh onCreate and on every onNewIntent, each time replacing the content
        // frame.
        if (applicationContext.isSSO()) {
            goToForgotPasswordSSO()
        } else {
            goToForgotPasswordLegacy()
        }
    }

    private fun goToForgotPasswordSSO() {
        // Extras without a String token fall through to the email form, as absent extras do.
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
            // No reset token, so the user starts by requesting a reset email.
            toolbar(
                R.string.forgot_password_title,
                CloseIconConfig()
            )
            replaceFragment(ForgotPasswordFragment.newInstance(), R.id.contentFrame, false)
        }
    }

    /**
     * As on the SSO path, extras without a String under "deep_link_data" fall through to the email
     * form.
     */
    private fun goToForgotPasswordLegacy() = intent?.extras?.let {
        val token = it.get("deep_link_data") as? String ?: return@let null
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
