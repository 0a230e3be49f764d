/*
 * Collects a postal code and phone number, validates them and hands them to the presenter as a
 * RegisterLoyaltyWS. A progress dialog stays up until the presenter calls showSubmitSuccessDialog.
 * The build flavor "fleu" changes the form: it shows country, gender and a terms checkbox that
 * must be ticked, it sends the EU terms version, and it uses that checkbox as the email opt-in.
 * Other flavors show an email opt-in checkbox that starts checked. Terms texts get clickable spans
 * that open their URLs through a CustomTabsManager, which is bound on resume and released on
 * pause.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinloyalty

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentJoinNowLoyaltyBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.RegisterLoyaltyWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

class JoinLoyaltyFragment : BaseFragment(), JoinLoyaltyContract.View {
    private var _binding: FragmentJoinNowLoyaltyBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * This is assigned only in setPresenter. Submitting reads it, so it must be set before a valid
     * click, or the lateinit access throws.
     */
    private lateinit var joinLoyaltyPresenter: JoinLoyaltyContract.Presenter
    private var customTabsManager: CustomTabsManager? = null
    private var spannableStringBuilder: SpannableStringBuilder? = null
    private var validationForm: RequiredValidationForm? = null
    private var postalCodeDataBundle = ""
    private var phoneDataBundle = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here; joinLoyaltyPresenter is filled only when
        // setPresenter is called with it.
        application?.let { JoinLoyaltyPresenter(it, this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinNowLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // This pairs with onResume, which builds a fresh manager each time, so each pause unbinds
        // the instance bound by the preceding resume.
        customTabsManager?.unbindService(context)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        customTabsManager = CustomTabsManager()
        customTabsManager?.setupCustomTab(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if(bundle!=null) {
            // A key is present only for a non-blank value (see newInstance); an absent key leaves
            // the matching field empty.
            postalCodeDataBundle = bundle.get("ORDER_SUMMARY_POSTAL_CODE") as String? ?: ""
            phoneDataBundle = bundle.get("ORDER_SUMMARY_PHONE_NUMBER") as String? ?: ""
        }
        initViews()
    }

    private fun initViews() {
        validatedActivity?.let { activity ->
             with(binding) {
                //Adding Zipcode validator for the default country.
                ffvAddressZipFlx.addValidator(
                    ZipCodeValidator(
                        activity, getString(R.string.generic_zip_code),
                        RegionManagerUtils.getDefaultCountry().isocode.ifNull()
                    )
                )

                //Adding phone validator
                 ffvPhoneNumberFlx.addValidator(
                     PhoneValidator(
                        activity, getString(R.string.generic_phone_number_field_name),
                        RegionManagerUtils.getDefaultCountry().isocode.ifNull()
                    )
                )

                // Both fields are registered here, and validate() on this form gates every submit
                // in the click listener below.
                validationForm = RequiredValidationForm(btnJoinFlx).also {
                    it.add(ffvAddressZipFlx)
                    it.add(ffvPhoneNumberFlx)
                }
                validationForm?.validateForm()
                ffvAddressZipFlx.setText(postalCodeDataBundle)
                ffvPhoneNumberFlx.setText(phoneDataBundle)
                val strRules = getString(R.string.generic_general_membership_rules)
                val joinFlxTerms = getString(R.string.join_flx_terms).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.FLX_MEMBER_RULES to strRules
                    )
                )
                // The span covers the first occurrence of strRules in the formatted text. The
                // template must contain that text, because indexOf returning -1 gives setSpan a
                // negative start, and setSpan throws.
                spannableStringBuilder = SpannableStringBuilder(joinFlxTerms).apply {
                    setSpan(
                        getClickableSpan(strRules, HelpURL.getFLXTermsAndConditions(activity)),
                        joinFlxTerms.indexOf(strRules),
                        joinFlxTerms.indexOf(strRules) + strRules.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvJoinFlxTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
                tvJoinFlxTermsOfUse.text = spannableStringBuilder
                // The opt-in checkbox is shown for every flavor except fleu. The block further
                // down hides it again for fleu and checks it by default otherwise.
                if (BuildConfig.FLAVOR != "fleu") {
                    includeBottomSectionLoyalty.cbEmailNotificationFlx.visibility = View.VISIBLE
                }
                includeBottomSectionLoyalty.cbEmailNotification.visibility = View.GONE
                // Field and checkbox states are read at click time, so the flavor-specific layout
                // set further down is already in effect.
                btnJoinFlx.setOnClickListener {
                    if (isAttached()) {
                        if (BuildConfig.FLAVOR == "fleu") {
                            // In fleu, an unticked terms checkbox ends the click silently, before
                            // any validation, dialog or request.
                            if (!cbTermsCondition.isChecked) {
                                return@setOnClickListener
                            }
                        }
                        if (validationForm?.validate().nullSafe()) {
                            // The request is built with the US terms version and the visible
                            // opt-in checkbox; for fleu both are overwritten below before sending.
                            val ws = RegisterLoyaltyWS(
                                PhoneNumberUtils.normalizeNumber(PhoneNumberUtils.normalizeNumber(ffvPhoneNumberFlx.text)),
                                ffvAddressZipFlx.text, StringResourceTokenConstants.FLX_TC_VERSION_US,
                                includeBottomSectionLoyalty.cbEmailNotificationFlx.isChecked, true
                            )
                            if (BuildConfig.FLAVOR == "fleu") {
                                ws.flxTcVersion = StringResourceTokenConstants.FLX_TC_VERSION_EU
                                ws.country = RegionManagerUtils.getDefaultCountry()
                                // In fleu, the opt-in sent is the terms checkbox state, not the
                                // hidden opt-in checkbox.
                                ws.loyaltyFlxEmailOptIn =cbTermsCondition.isChecked

                                // A blank gender selection shows an error dialog and sends
                                // nothing, so no progress dialog is opened on that path.
                                if (spinnerGender.selectedItem.toString().isBlank())
                                    showGenderErrorDialog()
                                else{
                                    ws.gender=spinnerGender.selectedItem.toString()
                                    // This progress dialog stays up until showSubmitSuccessDialog
                                    // dismisses it.
                                    super.showProgressDialogWithMessage(getString(R.string.join_flx_joining_flx))
                                    joinLoyaltyPresenter.onBtnSubmitClicked(ws)
                                }
                            } else {
                                super.showProgressDialogWithMessage(getString(R.string.join_flx_joining_flx))
                                joinLoyaltyPresenter.onBtnSubmitClicked(ws)
                            }

                        }
                    }
                }
                if (BuildConfig.FLAVOR == "fleu") {
                    ffvCountry.visibility=View.VISIBLE
                    clgGender.visibility=View.VISIBLE
                    tvJoinFlxTermsOfUse.visibility=View.GONE
                    llTermsConditions.visibility=View.VISIBLE
                    includeBottomSectionLoyalty.cbEmailNotificationFlx.visibility=View.GONE
                    ffvCountry.setText(RegionManagerUtils.getDefaultCountry().name)
                    // The hidden box is unchecked here, but the opt-in value actually sent in fleu
                    // comes from cbTermsCondition.
                    includeBottomSectionLoyalty.cbEmailNotificationFlx.isChecked=false
                    includeBottomSectionLoyalty.tvTitle.visibility=View.GONE
                    includeBottomSectionLoyalty.tvSignUpDescription.visibility=View.GONE
                    val term = getString(R.string.generic_terms_and_conditions)
                    val privacyPolicy=getString(R.string.create_account_europe_privacy_policy)
                    val termsOfUse = HelpURL.getTermsOfUse(activity)
                    val privacyPolicyLink=HelpURL.getPrivacyPolicy(activity)
                    // The template's two tokens are replaced with the link labels, and the first
                    // occurrence of each label then gets its own span. For example, if term starts
                    // at 10 with length 20, its span covers 10 up to 30.
                    val strTermConditionMsg = getString(R.string.create_account_europe_terms_checkbox_flx).let {
                        it.formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.TERMS_CONDITION to term,
                                StringResourceTokenConstants.FL_PRIVACY_POLICY to privacyPolicy
                            )
                        )
                    }
                    val spannableString = SpannableStringBuilder(strTermConditionMsg)
                    spannableString.setSpan(
                        getClickableSpan(
                            term, termsOfUse
                        ), strTermConditionMsg.indexOf(
                            term
                        ), strTermConditionMsg.indexOf(
                            term
                        ) + term.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )


                    spannableString.setSpan(
                        getClickableSpan(
                            privacyPolicy, privacyPolicyLink
                        ), strTermConditionMsg.indexOf(
                            privacyPolicy
                        ), strTermConditionMsg.indexOf(
                            privacyPolicy
                        ) + privacyPolicy.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTermsCondition.text=spannableString
                    binding.tvTermsCondition.movementMethod = LinkMovementMethod.getInstance()

                }
               else{
                    // Outside fleu the visible opt-in starts checked, so a user who leaves it
                    // alone is sent as opted in.
                    binding.includeBottomSectionLoyalty.cbEmailNotificationFlx.isChecked=true
                }
            }
        }
    }

    private fun showGenderErrorDialog()
    {
        // The error dialog is shown only while the fragment has an activity; otherwise the click
        // does nothing visible.
        validatedActivity?.let {
            val message=getString(R.string.generic_gender_error)
            showErrorDialog(message)
        }
    }

    /**
     * Builds a link span that opens clickableStringURL in a custom tab titled with title, styled
     * as bold medium accent text without an underline.
     */
    private fun getClickableSpan(
        title: String, clickableStringURL: String
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Before the first onResume the manager is null, and a tap does nothing.
                customTabsManager?.showUrl(context, clickableStringURL, title)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Styling is applied only while an activity is available; without one the paint is
                // left unchanged, because the base drawing is not called.
                validatedActivity?.let {
                    ds.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                    ds.color = ContextCompat.getColor(it, R.color.borderless_button_accent)
                    ds.isUnderlineText = false
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Casting a presenter from another contract throws ClassCastException.
        joinLoyaltyPresenter = presenter as JoinLoyaltyContract.Presenter
    }
    /**
     * Reports RESULT_OK with an empty Intent to the activity's caller, then lets the activity
     * handle back. Closing through the toolbar in JoinLoyaltyActivity sets 1 instead.
     */
    fun onBackPressed() {
        validatedActivity?.let {
            it.setResult(
                Activity.RESULT_OK, Intent()
            )
            it.onBackPressed()
        }
    }
    companion object {
        /**
         * Null or blank values are not stored at all. For example, a postal code of "  " is
         * omitted, and the field opens empty.
         */
        fun newInstance(postalCode: String?, phoneNumber: String?): JoinLoyaltyFragment {
            return JoinLoyaltyFragment().apply {
                    arguments = Bundle().apply {
                        if(postalCode.isNotNullOrBlank()) {
                            putString("ORDER_SUMMARY_POSTAL_CODE", postalCode)
                        }
                        if(phoneNumber.isNotNullOrBlank()) {
                            putString("ORDER_SUMMARY_PHONE_NUMBER", phoneNumber)
                        }
                    }
                }
        }
    }

    /**
     * Ends the progress dialog opened by the submit click. Confirming the alert sets RESULT_OK and
     * leaves the screen through onBackPressed.
     */
    override fun showSubmitSuccessDialog() {
        super.dismissProgressDialog()
        showAlert(getString(R.string.generic_congratulations),
            getString(R.string.join_flx_congratulation_message),
            getString(R.string.generic_ok)) {
                _, _ ->
            this@JoinLoyaltyFragment.onBackPressed() }
    }

}
