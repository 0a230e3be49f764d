/*
 * Runs the screen where a user finishes their account details for a loyalty merge. It pre-fills
 * the form from string arguments, attaches validators, builds a terms-of-use line with a tappable
 * link, and offers a customer-service call. The presenter is kept only through setPresenter;
 * onResume subscribes it and makes a new CustomTabsManager, which onPause unbinds. The merge
 * button runs form validation and then the terms check. Only after both pass does it pass the
 * entered values to the presenter and start the merge behind a progress dialog.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.completeaccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentLoyaltyMergeCompleteAccountBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.success.LoyaltyMergeSuccessFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceDialogIntent
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceNumber
import com.pelvarel.mobileapp.universalapplication.utils.isDOBEditable
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.DobValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

class LoyaltyMergeCompleteAccountFragment :
    BaseFragment(),
    LoyaltyMergeCompleteAccountContract.View {
    private var _binding: FragmentLoyaltyMergeCompleteAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Recreated in every onResume and unbound in onPause, so the link span always uses the
     * instance from the current resumed period.
     */
    private lateinit var customTabsManager: CustomTabsManager
    private var spannableStringBuilder: SpannableStringBuilder? = null
    private lateinit var presenter: LoyaltyMergeCompleteAccountContract.Presenter
    private lateinit var validationForm: RequiredValidationForm
    private var emailDataBundle: String = ""
    private var firstNameDataBundle: String = ""
    private var lastNameDataBundle: String = ""
    private var phoneDataBundle: String = ""
    private var postalCodeDataBundle: String = ""
    private var dateOfBirthDataBundle: String = ""
    /**
     * Never reassigned in this file, so every merge request sends isLoyaltyActive = true.
     */
    private var loyaltyStatus = true

    companion object {
        fun newInstance(args: Bundle?): LoyaltyMergeCompleteAccountFragment {
            val fragment = LoyaltyMergeCompleteAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if given any presenter that does not implement this screen's
        // contract.
        this.presenter = presenter as LoyaltyMergeCompleteAccountContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructed presenter is not stored here; the presenter field is filled only by
        // setPresenter, and onResume relies on it being set.
        application?.let { LoyaltyMergeCompleteAccountPresenter(it, this) }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoyaltyMergeCompleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        dismissProgressDialog()
        // Pairs with the setup in onResume. The progress dialog is also dismissed here, so it
        // never outlives the visible screen.
        customTabsManager.unbindService(context)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(context)
    }

    private fun getTermsClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                customTabsManager.showUrl(
                    context,
                    clickableStringURL,
                    title
                )
            }

            override fun updateDrawState(textpaint: TextPaint) {
                // When the fragment is detached the paint is left untouched, so the link keeps the
                // TextView's default style. When attached, the link is drawn bold in the accent
                // colour without an underline.
                if (isAttached()) {
                    textpaint.typeface =
                        Typeface.create("sans-serif-medium", Typeface.BOLD)
                    activity?.let { act ->
                        textpaint.color =
                            ContextCompat.getColor(act, R.color.borderless_button_accent)
                    }
                    textpaint.isUnderlineText = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a null arguments bundle leaves the field as an empty string, so
        // the form still shows an empty input.
        emailDataBundle = arguments?.getString("SSO_EMAIL") ?: ""
        firstNameDataBundle = arguments?.getString("SSO_FIRST_NAME") ?: ""
        lastNameDataBundle = arguments?.getString("SSO_LAST_NAME") ?: ""
        phoneDataBundle = arguments?.getString("SSO_PHONE_NUMBER") ?: ""
        postalCodeDataBundle = arguments?.getString("SSO_POSTAL_CODE") ?: ""
        dateOfBirthDataBundle = arguments?.getString("SSO_DATE_OF_BIRTH") ?: ""

        initForm()
        initToolBar()
    }

    private fun initForm() {
        // If no validated activity is available, none of the setup runs. That includes the merge
        // button's listener, so onMergeCompleteAccountClicked can never reach an uninitialised
        // validationForm.
        getValidatedActivity()?.let { vActivity ->
            binding.apply {
                // formFieldViews
                ffvEmail.setText(emailDataBundle)
                ffvFirstName.setText(firstNameDataBundle)
                ffvLastName.setText(lastNameDataBundle)
                ffvPhoneNumber.setText(phoneDataBundle)
                ffvAddressZip.setText(postalCodeDataBundle)
                ffvDob.setText(dateOfBirthDataBundle)
                // Whether DOB can be edited is decided by the activity, even when a date was
                // pre-filled from the arguments.
                ffvDob.isEnabled = isDOBEditable(vActivity)

                // terms condition label
                val termsLabel = this@LoyaltyMergeCompleteAccountFragment.getString(
                    R.string.generic_terms_conditions
                )
                val termsOfUseMessage = getString(
                    R.string.loyalty_merge_complete_account_terms_of_use
                ).formatWithMap(
                    mapOf(StringResourceTokenConstants.TERMS_OF_USE to termsLabel)
                )

                spannableStringBuilder =
                    SpannableStringBuilder(termsOfUseMessage).apply {
                        setSpan(
                            getTermsClickableSpan(
                                title = termsLabel,
                                clickableStringURL = HelpURL.getTermsOfUse(vActivity)
                            ),
                            termsOfUseMessage.indexOf(termsLabel), termsOfUseMessage.indexOf(
                                termsLabel
                            ) + termsLabel.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                cbTermsCondition.apply {
                    // Without LinkMovementMethod the TextView does not send taps to the
                    // ClickableSpan, so the link would not open.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = spannableStringBuilder
                }

                // call customer service button
                btnCallCustomerService.contentDescription = getString(
                    R.string.generic_customer_service_number
                ).replace("[-]".toRegex(), "").replace(
                    "",
                    " "
                )
                btnCallCustomerService.setOnClickListener {
                    callCustomerService()
                }
                // add validators
                ffvFirstName.addValidator(NameValidator(vActivity))
                ffvLastName.addValidator(NameValidator(vActivity))
                // Zip and phone checks are fixed to US rules through the "US" country code,
                // whatever the device locale.
                ffvAddressZip.addValidator(
                    ZipCodeValidator(
                        context = vActivity,
                        fieldName = getString(R.string.generic_zip_code_field_name),
                        countryIsoCode = "US"
                    )
                )
                ffvPhoneNumber.addValidator(
                    PhoneValidator(
                        context = vActivity,
                        fieldName = getString(
                            R.string.generic_phone_number_field_name
                        ),
                        countryIsoCode = "US"
                    )
                )
                ffvDob.addValidator(DobValidator(vActivity))

                // Only the four fields added below belong to this form. Its validate() result
                // decides whether the merge proceeds.
                validationForm = RequiredValidationForm(buttonMergeCompleteAccount)
                validationForm.add(ffvFirstName)
                validationForm.add(ffvLastName)
                validationForm.add(ffvPhoneNumber)
                validationForm.add(ffvAddressZip)

                // The hint switches to its focused text whenever DOB gains focus and switches back
                // when focus leaves. The accessibility description is only updated on gaining
                // focus.
                ffvDob.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        ffvDob.setHint(
                            if (hasFocus) R.string.generic_dob_focused else R.string.generic_dob
                        )
                        if (hasFocus) {
                            ffvDob.contentDescription = getString(
                                R.string.generic_dob_focused_a11y
                            )
                        }
                        if (hasFocus) {
                            ffvDob.updateContentDescription(
                                getString(
                                    R.string.generic_dob_focused_a11y
                                )
                            )
                        }
                    }

                buttonMergeCompleteAccount.setOnClickListener { onMergeCompleteAccountClicked() }
            }
        }
    }

    private fun initToolBar() {
        binding.apply {
            includeAppBar.toolbar.run {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
                toolbar.navigationContentDescription = getString(
                    R.string.generic_navigate_up_a11y
                )
                toolbar.title = getString(R.string.generic_confirm_title)
                (baseActivity)?.setSupportActionBar(toolbar)
                (baseActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
                (baseActivity)?.supportActionBar?.setHomeButtonEnabled(true)
                (baseActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // The back arrow runs the activity's normal back handling, so it does the same as
                // the system back button.
                toolbar.setNavigationOnClickListener {
                    (baseActivity)?.onBackPressed()
                }
            }
        }
    }

    /**
     * Has a side effect: when the box is unchecked it shows an error alert before returning false.
     */
    private fun isTermsConditionsChecked(): Boolean {
        return if (binding.cbTermsCondition.isChecked) {
            true
        } else {
            showAlert(
                null,
                getString(R.string.loyalty_merge_accept_terms_message),
                getString(R.string.generic_ok),
                errorStyle = R.style.AlertErrorRedeemDialogTheme
            )
            false
        }
    }

    /**
     * The checks run in order: attached, then field validation, then terms. A failure at any step
     * stops the rest, so the presenter never receives partial or unvalidated data.
     */
    private fun onMergeCompleteAccountClicked() {
        val viewBinding = binding

        if (isAttached()) {
            if (validationForm.validate()) {
                if (isTermsConditionsChecked()) {
                    // Both registration details and opt-in are stored on the presenter before
                    // mergeCompleteAccount is called.
                    presenter.setInitialRegistrationInfo(
                        firstName = viewBinding.ffvFirstName.text.toString(),
                        lastName = viewBinding.ffvLastName.text.toString(),
                        dob = viewBinding.ffvDob.text.toString(),
                        phoneNumber = viewBinding.ffvPhoneNumber.text.toString(),
                        zipCode = viewBinding.ffvAddressZip.text.toString(),
                        termsConditionsVersion = StringResourceTokenConstants.FLX_TC_VERSION_US,
                        isLoyaltyActive = loyaltyStatus
                    )
                    presenter.setLoyaltyFlxEmailOptIn(viewBinding.cbEmailNotificationFlx.isChecked)
                    // Shown before the merge starts; the only dismissal in this file is in
                    // onPause.
                    showProgressDialogWithMessage(
                        getString(R.string.loyalty_merge_screen_progress_dialog_message)
                    )
                    presenter.mergeCompleteAccount()
                }
            }
        }
    }

    /**
     * Asks for confirmation first. Yes starts the dial intent built from the activity's
     * customer-service number, and No just closes the dialog. Nothing is shown when no validated
     * activity is available.
     */
    override fun callCustomerService() {
        getValidatedActivity()?.let { vActivity ->
            vActivity.customerServiceNumber().let { customerServiceNumber ->
                val callCustomerServiceIntent =
                    customerServiceNumber.customerServiceDialogIntent()
                showAlert(
                    getString(
                        R.string.vip_call_customer_service_question
                    ),
                    customerServiceNumber,
                    getString(R.string.generic_yes),
                    { _, _ ->
                        this.startActivity(callCustomerServiceIntent)
                    },
                    getString(R.string.generic_no),
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        }
    }

    /**
     * Part of the View contract and never called inside this fragment. It pushes the success
     * screen into frame_layout_content.
     */
    override fun navigationToMergeSuccess() {
        pushFragment(
            LoyaltyMergeSuccessFragment.newInstance(),
            com.footaction.footaction.R.id.frame_layout_content,
            true,
            true
        )
    }
}
