/*
 * Collects an email address, validates it and hands it to the presenter, which requests a password
 * reset. On success, the content frame is replaced with an almost-done screen that carries the
 * address in its arguments. A ForgotPasswordPresenter is built in onCreate, but the presenter
 * field is filled only through setPresenter. Each resume subscribes the presenter and records a
 * page view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentForgotPasswordBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone.ForgotPasswordAlmostDoneFragment
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.EmailValidator

class ForgotPasswordFragment : BaseFragment(), ForgotPasswordContract.View {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    private var presenter: ForgotPasswordContract.Presenter? = null
    /**
     * Assigned in onViewCreated only while an activity is attached; onFormSubmit reads it.
     */
    private lateinit var validationForm: RequiredValidationForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let {
            ForgotPasswordPresenter(it, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment holds no views after its view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        activity?.let {
            // The email validator is added before the field joins the form, so it is in place when
            // validate() runs on submit.
            binding.ffvEmail.addValidator(EmailValidator(it))
            validationForm = RequiredValidationForm(binding.btnSubmit)
            validationForm.add(binding.ffvEmail)
        }

        binding.btnSubmit.setOnClickListener { onFormSubmit() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After popping, the call still goes on to super, and super's result is what gets
            // returned.
            popFragment()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        getValidatedActivity()?.run {
            // Runs on every resume, not only the first.
            presenter?.subscribe()
            AppAnalytics.getInstance(this)?.trackPageView("forgot_password")
        }
    }

    private fun onFormSubmit() {

        // A form that fails validation stops here, before any request is made.
        if (!validationForm.validate()) {
            return
        }

        presenter?.run {
            // A null field text returns from onFormSubmit without calling the presenter.
            val emailAddress: String = binding.ffvEmail.text ?: return
            callForgotPassword(emailAddress)
        }
    }

    override fun onCallSuccess(emailAddress: String) {

        val forgotPasswordAlmostDoneFragment = ForgotPasswordAlmostDoneFragment()

        val bundle: Bundle = Bundle()
        bundle.putString(BUNDLE_EMAIL_ADDRESS, emailAddress)
        forgotPasswordAlmostDoneFragment.arguments = bundle

        getValidatedActivity()?.run {
            // Once the activity's state is saved, a normal commit would throw
            // IllegalStateException. The fallback below therefore commits allowing state loss.
            if (!isStateSaved) {
                baseActivity?.replaceFragment(forgotPasswordAlmostDoneFragment, R.id.contentFrame, false)
                return
            }

            with(supportFragmentManager) {
                beginTransaction()
                    .replace(R.id.contentFrame, forgotPasswordAlmostDoneFragment, null)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ForgotPasswordContract.Presenter
    }

    companion object {

        fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()
        /**
         * Argument key under which onCallSuccess stores the address for the almost-done fragment.
         */
        val BUNDLE_EMAIL_ADDRESS = "reset_password_email_address"
    }
}
