/*
 * Shows a form for finishing an account that started through single sign-on, filled in from the
 * email, names and date of birth placed in its arguments by newInstance. onCreate reads those
 * arguments and builds the presenter, and onViewCreated fills and locks the fields. The confirm
 * button sends a CompleteAccountWS through the presenter, which calls back
 * onCompleteAccountSuccess, and that pushes the success screen. The presenter field must be set
 * through setPresenter before onResume runs, because onResume calls subscribe on it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.NameValidator

import kotlinx.android.synthetic.main.fragment_confirm_account.*

class ConfirmAccountFragment : BaseFragment(), ConfirmAccountContract.View {

    // These four values start empty and stay empty if the arguments or the activity are missing in
    // onCreate, so the form then opens with blank fields.
    private var emailDataBundle = ""
    private var firstNameDataBundle = ""
    private var lastNameDataBundle = ""
    private var dateOfBirthDataBundle = ""
    // This field is assigned only in setPresenter, not in onCreate, and reading it before then
    // throws because it is lateinit.
    private lateinit var presenter: ConfirmAccountContract.Presenter
    private lateinit var validationForm: RequiredValidationForm

    // This must run after the view exists, since it touches the synthetic view references, so it
    // is called from onViewCreated. It returns without doing anything when no validated activity
    // is available.
    private fun initForm() {
        val activity = getValidatedActivity() ?: return
        ffv_email.setText(emailDataBundle)
        ffv_dob.setText(dateOfBirthDataBundle)
        ffv_first_name.setText(firstNameDataBundle)
        ffv_last_name.setText(lastNameDataBundle)

        //Email and date of birth are read-only
        ffv_email.isEnabled = false
        ffv_dob.isEnabled = false

        // Only the password and the two name fields are registered here. Email and date of birth
        // are never validated because they are shown read-only.
        validationForm = RequiredValidationForm(button_confirm_account)
        ffv_first_name.addValidator(NameValidator(activity, getString(R.string.generic_first_name_field_name)))
        ffv_last_name.addValidator(NameValidator(activity, getString(R.string.generic_last_name_field_name)))
        validationForm.add(ffv_password)
        validationForm.add(ffv_first_name)
        validationForm.add(ffv_last_name)

        // The date of birth cannot be edited, so its end button only shows an information alert.
        ffv_dob.setEndButtonListener {
            showAlert(message = getString(R.string.complete_account_dob_info))
        }
    }

    private fun onCompleteAccountClicked() {
        // When validation fails, no progress dialog is shown and no request is sent.
        if (!validationForm.validate()) return
        val activity = getValidatedActivity() ?: return
        showProgressDialogWithMessage(activity.getString(R.string.complete_account_completing))

        // The email is read back from the disabled field, so it is the SSO value from the
        // arguments and not something the user typed.
        val ws = CompleteAccountWS(ffv_email.text, ffv_password.text, ffv_first_name.text, ffv_last_name.text, "false", false, null)

        presenter.completeAccount(ws)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments
        val activity = activity
        if(data != null && activity != null){
            // A key that is missing or null becomes an empty string through orEmpty.
            emailDataBundle = data.getString("SSO_EMAIL").orEmpty()
            firstNameDataBundle = data.getString("SSO_FIRST_NAME").orEmpty()
            lastNameDataBundle = data.getString("SSO_LAST_NAME").orEmpty()
            dateOfBirthDataBundle = data.getString("SSO_DATE_OF_BIRTH").orEmpty()
        }

        // The new presenter is not kept here; the fragment's presenter field is filled only if
        // setPresenter is called back with it. If application is null, no presenter is created at
        // all.
        application?.let {
            ConfirmAccountPresenter(it, this)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_account, container, false)
    }

    override fun onPause() {
        if(isAttached()){
            super.onPause()
            // Dismissing here stops a progress dialog from outliving the visible screen while a
            // request is still in flight.
            dismissProgressDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar(R.string.generic_confirm_title)
        initForm()
        button_confirm_account.setOnClickListener { onCompleteAccountClicked() }
    }

    override fun onCompleteAccountSuccess() {
        // The isAttached check skips the fragment transaction when the callback arrives after the
        // fragment has been detached.
        if(isAttached()){
            dismissProgressDialog()
            pushFragment(CompleteAccountSuccessFragment(), R.id.frame_layout_content, true, true)
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if any other kind of presenter is passed in.
        this.presenter = presenter as ConfirmAccountContract.Presenter
    }

    companion object {
        /**
         * The argument keys written here must match the keys read in onCreate, or the form opens
         * empty.
         */
        fun newInstance(email: String, firstName: String, lastName: String, dateOfBirth: String): ConfirmAccountFragment {
            val fragment = ConfirmAccountFragment()
            val data = Bundle().apply {
                putString("SSO_EMAIL", email)
                putString("SSO_FIRST_NAME", firstName)
                putString("SSO_LAST_NAME", lastName)
                putString("SSO_DATE_OF_BIRTH", dateOfBirth)
            }
            fragment.arguments = data
            return fragment
        }
    }
}
