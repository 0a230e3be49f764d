/*
 * Shows the failure message from an earlier reset attempt and lets the user request the reset link
 * again for the same address. The address and the message arrive as arguments built by
 * newInstance. Pressing the button shows a progress dialog and asks the presenter to resend. When
 * the presenter reports success through onCallSuccess, the dialog is dismissed and the almost-done
 * screen is pushed with the address.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resendlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentForgotPasswordResetResultBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone.ForgotPasswordAlmostDoneFragment

class ForgotPasswordResendLinkFragment : BaseFragment(), ForgotPasswordResendLinkContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy; binding throws outside that window.
     */
    private var _binding: FragmentForgotPasswordResetResultBinding? = null
    private val binding get() = _binding!!

    private var presenter: ForgotPasswordResendLinkContract.Presenter? = null
    private var emailAddress: String? = null
    private var resetMessage: String? = null

    companion object {
        val BUNDLE_EMAIL_ADDRESS = "reset_password_email_address"
        val BUNDLE_RESET_MESSAGE = "reset_password_message"

        /**
         * errorMessage is stored under BUNDLE_RESET_MESSAGE and later shown as the detail text
         * beneath the generic heading.
         */
        fun newInstance(emailAddress: String, errorMessage: String): ForgotPasswordResendLinkFragment {
            val bundle = Bundle().apply {
                putString(BUNDLE_EMAIL_ADDRESS, emailAddress)
                putString(BUNDLE_RESET_MESSAGE, errorMessage)
            }

            return ForgotPasswordResendLinkFragment().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the presenter registers this fragment as its view; the presenter field itself
        // is filled only by setPresenter.
        application?.let {
            ForgotPasswordResendLinkPresenter(it, this)
        }

        arguments?.let {
            emailAddress = it.getString(BUNDLE_EMAIL_ADDRESS, null)
            resetMessage = it.getString(BUNDLE_RESET_MESSAGE, null)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordResetResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar(R.string.forgot_password_resend_title, CloseIconConfig())

        // The heading is always the generic error string. Only the detail varies with the message
        // argument, and a null message leaves the detail empty.
        binding.textViewResetResult.text = getString(R.string.generic_whoops)
        binding.textViewResetResultDetail.text = resetMessage

        binding.btnSubmit.setOnClickListener {
            // The dialog stays up until onCallSuccess dismisses it or the presenter dismisses it
            // on failure.
            showProgressDialogWithMessage(context?.getString(R.string.forgot_password_sending))
            presenter?.callForgotPassword(emailAddress)
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ForgotPasswordResendLinkContract.Presenter
    }

    override fun onCallSuccess(emailAddress: String) {
        dismissProgressDialog()
        val bundle = Bundle().apply {
            putString(BUNDLE_EMAIL_ADDRESS, emailAddress)
        }
        // Added to the back stack, so going back returns to this screen rather than leaving the
        // flow.
        pushFragment(
            ForgotPasswordAlmostDoneFragment().apply { arguments = bundle },
            R.id.contentFrame,
            addToBackStack = true,
            animate = true
        )
    }
}
