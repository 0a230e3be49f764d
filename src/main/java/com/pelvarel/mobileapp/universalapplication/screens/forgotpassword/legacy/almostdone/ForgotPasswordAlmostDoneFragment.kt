/*
 * Shows the almost-done step of the legacy password reset and leads on to sign-in. Both the button
 * and any menu item call the presenter's goToSignIn instead of navigating directly. The view side,
 * navigateToSignInActivity, starts SignInActivity and finishes the host activity. The presenter is
 * subscribed on every resume.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentForgotPasswordAlmostDoneBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.ForgotPasswordFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity

class ForgotPasswordAlmostDoneFragment : BaseFragment(), ForgotPasswordAlmostDoneContract.View {

    private var _binding: FragmentForgotPasswordAlmostDoneBinding? = null
    /**
     * Backing field for the binding; binding throws if it is read before onCreateView has run.
     */
    private val binding get() = _binding!!
    private var presenter: ForgotPasswordAlmostDoneContract.Presenter? = null
    private var emailAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The presenter is built with this fragment as its view but is not stored here, so the
        // field stays null until setPresenter runs.
        application?.let {
            ForgotPasswordAlmostDonePresenter(it, this)
        }

        // Stays null when the arguments or the key are missing.
        arguments?.let {
            emailAddress = it.getString(ForgotPasswordFragment.BUNDLE_EMAIL_ADDRESS, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordAlmostDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar(R.string.generic_almost_done)
        disableHome()

        binding.btnSubmit.setOnClickListener { navigateToSigninActivity() }
    }

    /**
     * Any item, including home, leads to sign-in before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigateToSigninActivity()

        return super.onOptionsItemSelected(item)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ForgotPasswordAlmostDoneContract.Presenter
    }

    override fun navigateToSignInActivity() {
        startActivity(Intent(application, SignInActivity::class.java))
        // Finishing removes the reset flow's activity, so going back from sign-in does not return
        // here.
        activity?.finish()
    }

    private fun navigateToSigninActivity() {
        presenter?.goToSignIn()
    }

}
