package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentForgotPasswordResetBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm

/**
 * Opened from a password reset link: shows the account's email and takes the new password. The
 * link carries the email as "userId" and the token as "token" ("Login" and "Hash" on fleu links).
 */
class ForgotPasswordResetFragment : BaseFragment(), ForgotPasswordResetContract.View {

    private var _binding: FragmentForgotPasswordResetBinding? = null
    private val binding get() = _binding!!
    private var presenter: ForgotPasswordResetContract.Presenter? = null
    private var validationForm: RequiredValidationForm? = null
    private var email: String? = null
    private var token: String? = null

    companion object {
        fun newInstance(data: String) = ForgotPasswordResetFragment().apply {
            arguments = Bundle().apply {
                putString("deep_link_data", data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("deep_link_data")?.let {
            val uri = Uri.parse(it)
            email = uri.getQueryParameter("userId") ?: uri.getQueryParameter("Login")
            token = uri.getQueryParameter("token") ?: uri.getQueryParameter("Hash")
        }
        // The presenter registers itself through setPresenter.
        application?.let { ForgotPasswordResetPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email comes from the link and cannot be changed here.
        binding.ffvEmail.text = email
        binding.ffvEmail.isEnabled = false
        // The EU single sign-on notes only apply to fleu SSO builds.
        binding.clgEuSso.visibility = if (view.context.isSSO() && BuildConfig.FLAVOR == "fleu") View.VISIBLE else View.GONE
        validationForm = RequiredValidationForm(binding.btnSubmit).apply { add(binding.ffvNewPassword) }
        binding.btnSubmit.setOnClickListener { onSubmit() }
    }

    override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

    override fun onPause() {
        dismissProgressDialog()
        super.onPause()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ForgotPasswordResetContract.Presenter
    }

    private fun onSubmit() {
        if (validationForm?.validate() != true) return
        val email = email ?: return
        val token = token ?: return
        val newPassword = binding.ffvNewPassword.text ?: return
        presenter?.resetPassword(email, token, newPassword)
    }

    /**
     * The reset signed the user in, so the flow ends on the main screen.
     */
    override fun onResetPasswordSuccess() {
        getValidatedActivity()?.let {
            startActivity(Intent(it, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
