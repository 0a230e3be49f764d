/*
 * Runs the account-creation form: it reads prefill values from its arguments, builds the fields,
 * validators and terms text for the current flavor and program (loyalty, VIP or plain), collects
 * the entered values, and hands them to the presenter before calling createAccount. The presenter
 * reports back through the View callbacks, which store the user's details in preferences and move
 * on to the almost-done, success, finish-account, sign-in or verify screens. A
 * RequiredValidationForm, created in initForm and bound to the create button, is shared by the
 * checkbox and radio listeners, which add or remove fields from it as options change. The
 * presenter arrives through setPresenter, and the custom-tabs helper used by every link is rebuilt
 * on each resume and unbound on pause.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.CompleteAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.finish.FinishAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.almostdone.CreateAccountAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.resendvip.ResendVIPEmailFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureFLEUDCTCountry
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.webservice.models.RegisterWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validation.Validatable
import com.pelvarel.mobileapp.widgets.validators.DobValidator
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.VipValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

import kotlinx.android.synthetic.main.fragment_create_account.*

import java.util.HashMap

/**
 * Create Account Screen
 *
 */
class CreateAccountFragment : BaseFragment(), CreateAccountContract.View {

    /**
     * BUNDLE_EMAIL_ID is the argument key under which the registered uid is passed to the
     * follow-up screens; goToResendEmail writes the same key as a literal string.
     */
    companion object {
        const val BUNDLE_EMAIL_ID: String = "email_id"

        /**
         * Builds the fragment with order-summary details stored under ORDER_SUMMARY_* keys, which
         * onCreate reads back into the *DataBundle fields.
         */
        fun newInstance(
            email: String, firstName: String, lastName: String, phoneNumber: String, postalCode: String): CreateAccountFragment {
            CreateAccountFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString("ORDER_SUMMARY_EMAIL", email)
                    putString("ORDER_SUMMARY_FIRST_NAME", firstName)
                    putString("ORDER_SUMMARY_LAST_NAME", lastName)
                    putString("ORDER_SUMMARY_PHONE_NUMBER", phoneNumber)
                    putString("ORDER_SUMMARY_POSTAL_CODE", postalCode)
                }
                // This return leaves newInstance itself, not just the apply block, so the caller
                // gets the configured fragment.
                return this
            }
        }
    }

    /**
     * Prefill values read from the arguments in onCreate; each falls back to an empty string, so
     * initForm can assign them to the fields without null checks.
     */
    private var emailDataBundle: String = ""
    private var firstNameDataBundle: String = ""
    private var lastNameDataBundle: String = ""
    private var phoneDataBundle: String = ""
    private var postalCodeDataBundle: String = ""

    /**
     * Assigned only in setPresenter; reading it before that callback has run throws because the
     * field is lateinit.
     */
    private lateinit var presenter: CreateAccountContract.Presenter
    /**
     * Created in initForm; the radio and checkbox listeners add or remove fields from it, so it
     * must exist before any of them fire.
     */
    private lateinit var validationForm: RequiredValidationForm
    /**
     * Shared builder for the US and VIP terms text; initFLXViews and initVIPViews replace it each
     * time they rebuild that text.
     */
    private var spannableStringBuilder: SpannableStringBuilder? = null
    /**
     * Created in onResume and unbound in onPause; link clicks and learn-more buttons use it, so
     * they must happen while the fragment is resumed.
     */
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Reused map of analytics attributes; each tracking call clears it first so values from an
     * earlier event are not sent again.
     */
    private val eventAttributes = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a missing key both become an empty string.
        emailDataBundle = arguments?.getString("ORDER_SUMMARY_EMAIL") ?: ""
        firstNameDataBundle = arguments?.getString("ORDER_SUMMARY_FIRST_NAME") ?: ""
        lastNameDataBundle = arguments?.getString("ORDER_SUMMARY_LAST_NAME") ?: ""
        phoneDataBundle = arguments?.getString("ORDER_SUMMARY_PHONE_NUMBER") ?: ""
        postalCodeDataBundle = arguments?.getString("ORDER_SUMMARY_POSTAL_CODE") ?: ""
        // The new presenter is not stored here; this class only holds the presenter handed to
        // setPresenter.
        application?.let {
            CreateAccountPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_account, container, false)
    }

    /**
     * Listeners are attached before initForm, because initForm and the VIP setup check radio
     * buttons, and those checks must already reach the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCheckedStateListeners()
        initForm()
        view.findViewById<AppCompatButton>(R.id.btn_create_account).setOnClickListener {
            val activity = getValidatedActivity()
            // In an FLEU DCT country a tap is ignored while the terms box is unchecked; in every
            // other case the click goes straight to onCreateAccountClicked.
            if (activity != null && activity.isFeatureFLEUDCTCountry()) {
                if (!cb_terms_condition.isChecked) return@setOnClickListener
            }
            onCreateAccountClicked()
        }

        view.findViewById<AppCompatButton>(R.id.button_vip_selector_help_link).setOnClickListener {
            onLearnMoreClicked()
        }

        view.findViewById<AppCompatButton>(R.id.btn_vip_help_number).setOnClickListener {
            callStoreHelp()
        }
        view.findViewById<AppCompatButton>(R.id.btn_resend_email).setOnClickListener { goToResendEmail() }
        view.findViewById<AppCompatButton>(R.id.btn_sign_in).setOnClickListener { navigateToSignInFragment() }

        // The terms checkbox row and the country note are only shown for FLEU DCT countries;
        // otherwise they keep their layout visibility.
        getValidatedActivity()?.let { activity ->
            if (activity.isFeatureFLEUDCTCountry()) {
                ll_terms_conditions.visibility = View.VISIBLE
                tv_country_selection_info.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks for confirmation before dialling; only the positive choice tracks the event and opens
     * the dialler, while the negative choice just dismisses the dialog.
     */
    private fun callStoreHelp() {
        getValidatedActivity()?.let { activity ->
            showAlert(
                getString(R.string.vip_call_customer_service_question),
                getString(R.string.generic_customer_service_number),
                getString(R.string.generic_yes),
                { _, _ ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    val uri: String = getString(R.string.generic_customer_service_number)
                    // ACTION_DIAL with a tel: URI fills in the dialler without placing the call.
                    intent.data = Uri.parse("tel:$uri")
                    AppAnalytics.getInstance(activity).trackEvent(
                        "event178"
                    )
                    startActivity(intent)
                },
                getString(R.string.generic_no),
                { dialog, _ -> dialog?.dismiss() }
            )
        }
    }

    /**
     * Returns a span that opens the given URL in a custom tab with the title as its header; it
     * uses the customTabsManager current at click time.
     */
    private fun getClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                customTabsManager.showUrl(context, clickableStringURL, title)
            }

            override fun updateDrawState(ds: TextPaint) {
                // When the fragment has no valid activity the paint is left untouched, so the link
                // keeps the default span style.
                val act = getValidatedActivity()
                if (act != null) {
                    ds.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                    ds.color = ContextCompat.getColor(
                        act,
                        R.color.borderless_button_accent
                    )
                    ds.isUnderlineText = false
                }
            }
        }
    }

    /**
     * Checks become-VIP first, then register-VIP, and defaults to SKIP_VIP when neither is
     * checked; the value feeds the create-account analytics attribute.
     */
    private fun getVipAttribute(): String {
        return if (rb_become_vip.isChecked) {
            "JOIN_VIP"
        } else if (rb_register_vip.isChecked) {
            "REGISTER_VIP"
        } else {
            "SKIP_VIP"
        }
    }

    /**
     * Opens the resend screen only while attached; the typed email is passed on only if it is not
     * blank, otherwise the fragment gets no arguments.
     */
    private fun goToResendEmail() {
        if (isAttached()) {
            val resendVipFragment = ResendVIPEmailFragment()
            if (ffv_email.text.isNotNullOrBlank()) {
                val bundle = Bundle()
                bundle.putString("email_id", ffv_email.text)
                resendVipFragment.arguments = bundle
            }
            pushFragment(resendVipFragment, R.id.frame_layout_content, true, true)
        }
    }

    /**
     * Init checked state listeners for Register VIP, Become VIP, etc
     */
    private fun initCheckedStateListeners() {
        // Every listener here reads validationForm or presenter when it fires, not when it is
        // attached; the first events come after initForm has set validationForm up.
        getValidatedActivity()?.let { activity ->
            rb_register_vip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (activity.isSSO()) {
                        // SSO accounts validate and show the SSO VIP field, other accounts the
                        // plain one; only one of the two layouts is visible at a time.
                        validationForm.add(ffv_vip_number_sso as Validatable)
                        cv_enter_vip_number_layout_sso.visibility = View.VISIBLE
                        cl_group_enter_vip_number.visibility = View.GONE
                    } else {
                        validationForm.add(ffv_vip_number as Validatable)
                        cv_enter_vip_number_layout_sso.visibility = View.GONE
                        cl_group_enter_vip_number.visibility = View.VISIBLE
                    }
                    // Re-validating right after adding the field lets the form state reflect the
                    // new, still empty, required VIP number.
                    validationForm.validateForm()
                    presenter.setRegisterVIP(true)
                    presenter.setBecomeVIP(false)
                } else {
                    // Unchecking hides both layouts and removes both fields, whichever was added,
                    // then clears their text so an old number is not sent later.
                    cl_group_enter_vip_number.visibility = View.GONE
                    cv_enter_vip_number_layout_sso.visibility = View.GONE
                    validationForm.remove(ffv_vip_number as FormFieldView)
                    validationForm.remove(ffv_vip_number_sso as FormFieldView)
                    validationForm.validateForm()
                    ffv_vip_number.text = null
                    ffv_vip_number_sso.text = null
                }
            }

            // Only the checked event acts; the matching uncheck is handled by whichever option
            // becomes checked.
            rb_become_vip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.setRegisterVIP(false)
                    presenter.setBecomeVIP(true)
                }
            }

            // Skipping clears both presenter flags, so neither a new nor an existing VIP
            // membership is requested.
            rb_skip_vip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.setRegisterVIP(false)
                    presenter.setBecomeVIP(false)
                }
            }
        }
    }

    /**
     * Sets up the loyalty layout: it shows the zip and phone fields with validators for the
     * default country, builds the clickable terms text for fleu or the US, and wires the
     * join-loyalty checkbox, which switches those fields between required and optional and
     * rebuilds the terms text.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun initFLXViews() {
        val activity = getValidatedActivity() ?: return
        ll_create_account_flx_card_view.visibility = View.VISIBLE
        ll_create_account_flx_bottom_sheet.visibility = View.VISIBLE

        // Zip and phone are shown for loyalty, but they are only added to validationForm when the
        // join-loyalty box is checked.
        ffv_address_zip.visibility = View.VISIBLE
        ffv_phone_number.visibility = View.VISIBLE

        cb_promotions.visibility = View.GONE

        ll_sign_up_text_entry.visibility = View.GONE

        btn_flx_learn_more?.setOnClickListener {
            onFLXLearnMoreClicked()
        }

        val zipCodeFieldName = getString(R.string.generic_zip_code_field_name)
        // The default country's ISO code is passed to both validators; ifNull is applied to it
        // before the call.
        ffv_address_zip.addValidator(
            ZipCodeValidator(
                activity,
                zipCodeFieldName,
                RegionManagerUtils.getDefaultCountry().isocode.ifNull()
            )
        )

        val phoneNumberFieldName = getString(R.string.generic_phone_number_field_name)
        ffv_phone_number.addValidator(
            PhoneValidator(
                activity,
                phoneNumberFieldName,
                countryIsoCode = RegionManagerUtils.getDefaultCountry().isocode.ifNull()
            )
        )

        val flxTermsOfUse = getString(R.string.generic_general_membership_rules)
        val termsConditions = getString(R.string.generic_terms_of_use)
        val privacyPolicy = getString(R.string.generic_privacy_policy)
        //----For FL EUROPE------------------
        val europeTermsConditions = getString(R.string.generic_terms_and_conditions)
        val europePrivacyPolicy = getString(R.string.create_account_europe_privacy_policy)
        val europeTermsConditionsURL = HelpURL.getTermsOfUse(activity)
        val europePrivacyURL = HelpURL.getPrivacyPolicy(activity)

        // The US terms sentence with terms-of-use and privacy tokens filled in; only the non-fleu
        // branch uses it.
        var string: String =""
        val flxTermsOriginal = getString(R.string.create_account_terms)
        string = flxTermsOriginal.formatWithMap(
            mapOf(
                Pair(StringResourceTokenConstants.TERMS_OF_USE, termsConditions),
                Pair(StringResourceTokenConstants.PRIVACY_STATEMENT, privacyPolicy)
            )
        )

        // The fleu flavor shows country and gender, hides the bottom-sheet title, description and
        // email checkbox, and leaves both email opt-ins unchecked; other flavors keep the US
        // layout with both opt-ins checked.
        if (BuildConfig.FLAVOR == "fleu") {
            //new EU
            ffv_country.visibility = View.VISIBLE
            clg_gender.visibility = View.VISIBLE
            ffv_country.text = RegionManagerUtils.getDefaultCountry().name

            ll_create_account_flx_bottom_sheet.findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.GONE
            ll_create_account_flx_bottom_sheet.findViewById<AppCompatTextView>(R.id.tv_sign_up_description).visibility = View.GONE
            ll_create_account_flx_bottom_sheet.findViewById<AppCompatCheckBox>(R.id.cb_email_notification_flx).visibility = View.GONE
            tv_terms_of_use.visibility = View.GONE
            cb_email_notification.isChecked = false
            cb_email_notification_flx.isChecked = false
            //new EU

            val termsWithoutFLXTC = getString(R.string.create_account_europe_terms_checkbox)
            // This local name hides the outer europeTermsConditions label: here it holds the whole
            // formatted checkbox sentence, and the links are placed on the generic terms and
            // privacy labels inside it.
            val europeTermsConditions =
                termsWithoutFLXTC.formatWithMap(
                    mapOf(
                        Pair(StringResourceTokenConstants.TERMS_CONDITION, termsConditions),
                        Pair(StringResourceTokenConstants.FL_PRIVACY_POLICY, privacyPolicy)
                    )
                )
            val spannableStringBuilder = SpannableStringBuilder(europeTermsConditions)
            val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, europeTermsConditionsURL)
            // Each span runs from the first occurrence of its label to that index plus the label's
            // length; for example a label of length 5 found at index 9 is linked over characters 9
            // to 13, so the formatted sentence must contain the label.
            spannableStringBuilder.setSpan(
                termsAndConditionsClickableSpan,
                europeTermsConditions.indexOf(termsConditions),
                europeTermsConditions.indexOf(termsConditions) + termsConditions.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val privacyClickableSpan = getClickableSpan(privacyPolicy, europePrivacyURL)
            spannableStringBuilder.setSpan(
                privacyClickableSpan,
                europeTermsConditions.indexOf(privacyPolicy),
                europeTermsConditions.indexOf(privacyPolicy) + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tv_terms_condition.text = spannableStringBuilder
            tv_terms_condition.movementMethod = LinkMovementMethod.getInstance()
        } else {
            //old US
            cb_email_notification.isChecked = true
            cb_email_notification_flx.isChecked = true
            tv_terms_of_use.visibility = View.VISIBLE
            // The US text links terms of use and privacy to the HelpURL pages and is shown in
            // tv_terms_of_use rather than the checkbox text.
            spannableStringBuilder = SpannableStringBuilder(string)
            if (spannableStringBuilder != null) {
                val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, HelpURL.getTermsOfUse(activity))
                spannableStringBuilder?.setSpan(termsAndConditionsClickableSpan,
                        string.indexOf(termsConditions),
                        string.indexOf(termsConditions) + termsConditions.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (spannableStringBuilder != null) {
                val privacyClickableSpan = getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(activity))
                spannableStringBuilder?.setSpan(privacyClickableSpan,
                        string.indexOf(privacyPolicy),
                        string.indexOf(privacyPolicy) + privacyPolicy.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            tv_terms_of_use.movementMethod = LinkMovementMethod.getInstance()
            tv_terms_of_use.text = spannableStringBuilder
        }

        // The email opt-in label gets the app name put in for its banner token.
        cb_email_notification.text = getString(
            R.string.create_account_flx_checkbox_email_notification
        ).formatWithMap(
            mapOf(Pair(StringResourceTokenConstants.BANNER_NAME, getString(R.string.app_name)))
        )


        // Joining loyalty makes zip and phone required and switches the terms text to the loyalty
        // version; leaving it makes them optional and restores the plain terms text.
        cb_join_loyalty.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tv_view_create_account_required_fields.visibility = View.VISIBLE
                cb_email_notification_flx.visibility = View.VISIBLE
                cb_email_notification_flx.isChecked = true

                // Adding the fields and re-validating at once keeps the create button state in
                // step with the newly required, possibly empty, fields.
                validationForm.add(ffv_address_zip as Validatable)
                validationForm.add(ffv_phone_number as Validatable)
                validationForm.validateForm()

                ffv_address_zip.setHint(R.string.generic_zip_code)
                ffv_address_zip.isRequired = true
                ffv_phone_number.setHint(R.string.generic_phone_number)
                ffv_phone_number.isRequired = true

                // For fleu the separate loyalty email checkbox is hidden and unchecked again, so
                // the shown state from just above only holds for other flavors.
                if (BuildConfig.FLAVOR == "fleu") {
                    cb_email_notification_flx.visibility = View.GONE
                    cb_email_notification_flx.isChecked = false

                    //------------for europe text------------------
                    val termsWithFLXTC = getString(R.string.create_account_europe_terms_checkbox_flx)
                    // Unlike the unchecked case, this sentence uses the outer Europe
                    // terms-and-conditions and privacy labels, and their links point to the same
                    // terms and privacy URLs.
                    val termsString =
                        termsWithFLXTC.formatWithMap(
                            mapOf(
                                Pair(StringResourceTokenConstants.TERMS_CONDITION, europeTermsConditions),
                                Pair(StringResourceTokenConstants.FL_PRIVACY_POLICY, europePrivacyPolicy)
                            )
                        )
                    val termsSpannableStringBuilder = SpannableStringBuilder(termsString)
                    val termsAndConditionsClickableSpan = getClickableSpan(europeTermsConditions, europeTermsConditionsURL)
                    termsSpannableStringBuilder.setSpan(
                        termsAndConditionsClickableSpan,
                        termsString.indexOf(europeTermsConditions),
                        termsString.indexOf(europeTermsConditions) + europeTermsConditions.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val privacyClickableSpan = getClickableSpan(europePrivacyPolicy, europePrivacyURL)
                    termsSpannableStringBuilder.setSpan(
                        privacyClickableSpan,
                        termsString.indexOf(europePrivacyPolicy),
                        termsString.indexOf(europePrivacyPolicy) + europePrivacyPolicy.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_terms_condition.text = termsSpannableStringBuilder
                    tv_terms_condition.movementMethod = LinkMovementMethod.getInstance()
                    //------------for europe text------------------
                } else {
                    //US TERMS ----------------------------
                    val flxTermsFinal = getString(
                        R.string.create_account_terms_flx
                    ).formatWithMap(
                        mapOf(
                            Pair(StringResourceTokenConstants.FLX_MEMBER_RULES, flxTermsOfUse),
                            Pair(StringResourceTokenConstants.TERMS_OF_USE, termsConditions),
                            Pair(StringResourceTokenConstants.PRIVACY_STATEMENT, privacyPolicy)
                        )
                    )

                    // The US loyalty text carries three links: membership rules to the loyalty
                    // terms page, then terms of use and privacy; each label must appear in the
                    // formatted string.
                    spannableStringBuilder = SpannableStringBuilder(flxTermsFinal)
                    if (spannableStringBuilder != null) {
                        val flxTermsAndConditionsClickableSpan = getClickableSpan(
                            flxTermsOfUse,
                            HelpURL.getFLXTermsAndConditions(activity)
                        )
                        spannableStringBuilder?.setSpan(flxTermsAndConditionsClickableSpan,
                                flxTermsFinal.indexOf(flxTermsOfUse),
                                flxTermsFinal.indexOf(flxTermsOfUse) + flxTermsOfUse.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    if (spannableStringBuilder != null) {
                        val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, HelpURL.getTermsOfUse(activity))
                        spannableStringBuilder?.setSpan(termsAndConditionsClickableSpan,
                                flxTermsFinal.indexOf(termsConditions),
                                flxTermsFinal.indexOf(termsConditions) + termsConditions.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    if (spannableStringBuilder != null) {
                        val privacyClickableSpan = getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(activity))
                        spannableStringBuilder?.setSpan(privacyClickableSpan,
                                flxTermsFinal.indexOf(privacyPolicy),
                                flxTermsFinal.indexOf(privacyPolicy) + privacyPolicy.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    tv_terms_of_use.movementMethod = LinkMovementMethod.getInstance()
                    tv_terms_of_use.text = spannableStringBuilder
                    //US TERMS ----------------------------
                }
            } else {
                // The loyalty email checkbox is hidden and unchecked, so an opt-in cannot remain
                // set after leaving loyalty.
                tv_view_create_account_required_fields.visibility = View.GONE
                cb_email_notification_flx.visibility = View.GONE
                cb_email_notification_flx.isChecked = false

                // Removing the fields before re-validating lets an empty zip or phone no longer
                // block the form.
                validationForm.remove(ffv_address_zip as FormFieldView)
                validationForm.remove(ffv_phone_number as FormFieldView)
                validationForm.validateForm()

                ffv_address_zip.setHint(R.string.generic_zip_code_optional)
                ffv_address_zip.isRequired = false
                ffv_phone_number.setHint(R.string.generic_phone_number_optional)
                ffv_phone_number.isRequired = false

                // Restores the same fleu checkbox text that the initial setup built.
                if (BuildConfig.FLAVOR == "fleu") {
                    val termsWithoutFLXTC = getString(R.string.create_account_europe_terms_checkbox)
                    val europeTermsConditions =
                        termsWithoutFLXTC.formatWithMap(
                            mapOf(
                                Pair(StringResourceTokenConstants.TERMS_CONDITION, termsConditions),
                                Pair(StringResourceTokenConstants.FL_PRIVACY_POLICY, privacyPolicy)
                            )
                        )
                    val spannableStringBuilder = SpannableStringBuilder(europeTermsConditions)
                    val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, europeTermsConditionsURL)
                    spannableStringBuilder.setSpan(
                        termsAndConditionsClickableSpan,
                        europeTermsConditions.indexOf(termsConditions),
                        europeTermsConditions.indexOf(termsConditions) + termsConditions.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val privacyClickableSpan = getClickableSpan(privacyPolicy, europePrivacyURL)
                    spannableStringBuilder.setSpan(
                        privacyClickableSpan,
                        europeTermsConditions.indexOf(privacyPolicy),
                        europeTermsConditions.indexOf(privacyPolicy) + privacyPolicy.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tv_terms_condition.text = spannableStringBuilder
                    tv_terms_condition.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // Rebuilds the plain US terms sentence, as in the initial setup, replacing any
                    // loyalty text shown before.
                    val string1 = getString(R.string.create_account_terms).formatWithMap(
                        mapOf(
                            Pair(StringResourceTokenConstants.TERMS_OF_USE, termsConditions),
                            Pair(StringResourceTokenConstants.PRIVACY_STATEMENT, privacyPolicy)
                        )
                    )

                    spannableStringBuilder = SpannableStringBuilder(string1)
                    if (spannableStringBuilder != null) {
                        val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, HelpURL.getTermsOfUse(activity))
                        spannableStringBuilder?.setSpan(termsAndConditionsClickableSpan,
                                string1.indexOf(termsConditions),
                                string1.indexOf(termsConditions) + termsConditions.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    if (spannableStringBuilder != null) {
                        val privacyClickableSpan = getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(activity))
                        spannableStringBuilder?.setSpan(privacyClickableSpan,
                                string1.indexOf(privacyPolicy),
                                string1.indexOf(privacyPolicy) + privacyPolicy.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tv_terms_of_use.movementMethod = LinkMovementMethod.getInstance()
                    tv_terms_of_use.text = spannableStringBuilder
                }
            }
        }

        // Checked after the listener is attached, so if the box starts unchecked the listener runs
        // and applies the joined state; if the layout already checks it, no change event fires.
        cb_join_loyalty.isChecked = true
    }

    /**
     * Prefills and validates the common fields, creates validationForm, then picks the loyalty,
     * VIP or plain layout; initSSOViews runs last so its texts override any set earlier.
     */
    private fun initForm() {
        // Order-summary values are copied into the fields first, then each layout branch adds its
        // own setup on top.
        getValidatedActivity()?.let { activity ->
            ffv_email.text = emailDataBundle
            ffv_first_name.text = firstNameDataBundle
            ffv_last_name.text = lastNameDataBundle
            ffv_phone_number.text = phoneDataBundle
            ffv_address_zip.text = postalCodeDataBundle
            // The loyalty branch assigns phone and zip once more; the eastbay flavor instead
            // enlarges the space below the password.
            if (activity.isLoyalty()) {
                ffv_phone_number.text = phoneDataBundle
                ffv_address_zip.text = postalCodeDataBundle
            } else if (BuildConfig.FLAVOR == "eastbay") {
                val layoutParams = space_password_bottom.layoutParams
                // LayoutParams sizes are in pixels, so the space becomes 48 * 4 = 192 pixels tall
                // and spans the full width.
                val size = 48
                layoutParams.height = size * 4
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                space_password_bottom.layoutParams = layoutParams
            }
            ffv_email.addValidator(
                EmailValidator(
                    activity
                )
            )

            ffv_dob.addValidator(DobValidator(activity))

            val firstNameFieldNameString = getString(R.string.generic_first_name_field_name)
            ffv_first_name.addValidator(
                    NameValidator(
                            activity,
                            firstNameFieldNameString
                    )
            )

            val lastNameFieldNameString = getString(R.string.generic_last_name_field_name)
            ffv_last_name.addValidator(
                    NameValidator(
                            activity,
                            lastNameFieldNameString
                    )
            )

            // Name, email, date of birth and password are always required; zip, phone and VIP
            // numbers are added or removed later depending on the options.
            validationForm = RequiredValidationForm(btn_create_account)
            validationForm.add(ffv_first_name as Validatable)
            validationForm.add(ffv_last_name as Validatable)
            validationForm.add(ffv_email as Validatable)
            validationForm.add(ffv_dob as Validatable)
            validationForm.add(ffv_password as Validatable)

            // Focus switches the date-of-birth hint to its focused text; the accessibility
            // description is only changed on focus and is not restored when focus is lost.
            ffv_dob.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    ffv_dob.setHint(R.string.generic_dob_focused)
                } else {
                    ffv_dob.setHint(R.string.generic_dob)
                }
                if (hasFocus) {
                    ffv_dob.contentDescription = getString(R.string.generic_dob_focused_a11y)
                }
                if (hasFocus) {
                    ffv_dob.updateContentDescription(getString(R.string.generic_dob_focused_a11y))
                }
            }

            // Loyalty wins over VIP: the VIP layout is used only when the feature is on and the
            // activity is not loyalty.
            if (activity.isLoyalty()) {
                initFLXViews()
            } else if (BuildConfig.FEATURE_VIP && !activity.isLoyalty()) {
                initVIPViews()
                initVIPForm()
            } else {
                // Without loyalty or VIP, zip and phone are hidden and removed from validation so
                // hidden fields cannot block account creation.
                ll_create_account_flx_card_view.visibility = View.GONE
                ll_create_account_flx_bottom_sheet.visibility = View.GONE

                ffv_address_zip.visibility = View.GONE
                ffv_phone_number.visibility = View.GONE

                tv_terms_of_use.visibility = View.GONE

                validationForm.remove(ffv_address_zip as FormFieldView)
                validationForm.remove(ffv_phone_number as FormFieldView)
                validationForm.validateForm()
            }
            // Non-loyalty FLEU DCT countries get the checkbox sentence linking the generic terms
            // and privacy labels to their HelpURL pages.
            if (activity.isFeatureFLEUDCTCountry() && !activity.isLoyalty()) {
                val europeTermsConditions = getString(R.string.generic_terms_of_use)
                val europePrivacyPolicy = getString(R.string.generic_privacy_policy)
                val europeTermsConditionsURL = HelpURL.getTermsOfUse(activity)
                val europePrivacyURL = HelpURL.getPrivacyPolicy(activity)
                //------------for europe text------------------

                val termsWithFLXTC = getString(R.string.create_account_europe_terms_checkbox)
                val termsString =
                    termsWithFLXTC.formatWithMap(
                        mapOf(
                            Pair(StringResourceTokenConstants.TERMS_CONDITION, europeTermsConditions),
                            Pair(StringResourceTokenConstants.FL_PRIVACY_POLICY, europePrivacyPolicy)
                        )
                    )
                val termsSpannableStringBuilder = SpannableStringBuilder(termsString)
                val termsAndConditionsClickableSpan = getClickableSpan(europeTermsConditions, europeTermsConditionsURL)
                termsSpannableStringBuilder.setSpan(
                    termsAndConditionsClickableSpan,
                    termsString.indexOf(europeTermsConditions),
                    termsString.indexOf(europeTermsConditions) + europeTermsConditions.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val privacyClickableSpan = getClickableSpan(europePrivacyPolicy, europePrivacyURL)
                termsSpannableStringBuilder.setSpan(
                    privacyClickableSpan,
                    termsString.indexOf(europePrivacyPolicy),
                    termsString.indexOf(europePrivacyPolicy) + europePrivacyPolicy.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv_terms_condition.text = termsSpannableStringBuilder
                tv_terms_condition.movementMethod = LinkMovementMethod.getInstance()
                //------------for europe text------------------
            }
            // Runs after every layout branch, so its radio labels and sign-in text are the ones
            // finally shown.
            initSSOViews()
        }
    }

    /**
     * SSO uses the SSO radio labels; the SSO create-account text shows only for flavors other than
     * fleu and flca, which fall back to the plain already-have-account text.
     */
    private fun initSSOViews() {
        val activity = getValidatedActivity() ?: return
        if (activity.isSSO()) {
            if (BuildConfig.FLAVOR == "fleu" ||
                BuildConfig.FLAVOR == "flca"
            ) {
                tv_sso_create_account_text.visibility = View.GONE
                tv_already_have_account.text = getString(R.string.create_account_already_have_account)
            } else {
                tv_sso_create_account_text.visibility = View.VISIBLE
                tv_already_have_account.text = getString(R.string.create_account_already_have_account_sso)
            }

            rb_become_vip.text = getString(R.string.create_account_become_vip_sso)
            rb_register_vip.text = getString(R.string.create_account_vip_register_existing_sso)
        } else {
            tv_sso_create_account_text.visibility = View.GONE
            tv_already_have_account.text = getString(R.string.create_account_already_have_account)

            rb_become_vip.text = getString(R.string.create_account_become_vip)
            rb_register_vip.text = getString(R.string.create_account_vip_register_existing)
        }
    }

    /**
     * Both VIP number fields get a validator even though only one is shown at a time, since the
     * register-VIP listener picks the field by SSO state.
     */
    private fun initVIPForm() {
        getValidatedActivity()?.let {
            ffv_vip_number.addValidator(VipValidator(it))
            ffv_vip_number_sso.addValidator(VipValidator(it))
        }
    }

    /**
     * Sets up the VIP layout: it builds the three-link VIP terms text, prefills names and VIP
     * number from the presenter's stored registration info, and picks the initial VIP option,
     * which drives the register-VIP listener.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun initVIPViews() {
        val activity = getValidatedActivity() ?: return
        val vipMemberRules = getString(R.string.vip_membership_rules)
        val termsConditions = getString(R.string.generic_terms_of_use)
        val privacyPolicy = getString(R.string.generic_privacy_policy)
        val vipTerms = getString(R.string.create_account_terms_vip).formatWithMap(
                mapOf(
                        Pair(StringResourceTokenConstants.VIP_MEMBER_RULES, vipMemberRules),
                        Pair(StringResourceTokenConstants.TERMS_OF_USE, termsConditions),
                        Pair(StringResourceTokenConstants.PRIVACY_STATEMENT, privacyPolicy)
                )
        )

        // Links membership rules, terms of use and privacy at the first occurrence of each label
        // in the formatted VIP terms.
        spannableStringBuilder = SpannableStringBuilder(vipTerms)
        if (spannableStringBuilder != null) {
            val vipRulesClickableSpan = getClickableSpan(vipMemberRules, HelpURL.getVipMembershipRules(activity))
            spannableStringBuilder?.setSpan(vipRulesClickableSpan,
                    vipTerms.indexOf(vipMemberRules),
                    vipTerms.indexOf(vipMemberRules) + vipMemberRules.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (spannableStringBuilder != null) {
            val termsAndConditionsClickableSpan = getClickableSpan(termsConditions, HelpURL.getTermsOfUse(activity))
            spannableStringBuilder?.setSpan(termsAndConditionsClickableSpan,
                    vipTerms.indexOf(termsConditions),
                    vipTerms.indexOf(termsConditions) + termsConditions.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (spannableStringBuilder != null) {
            val privacyClickableSpan = getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(activity))
            spannableStringBuilder?.setSpan(privacyClickableSpan,
                    vipTerms.indexOf(privacyPolicy),
                    vipTerms.indexOf(privacyPolicy) + privacyPolicy.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tv_terms_of_use.movementMethod = LinkMovementMethod.getInstance()
        tv_terms_of_use.text = spannableStringBuilder
        tv_terms_of_use.visibility = View.VISIBLE
        cb_promotions.isChecked = true

        // Names and VIP number are prefilled only when all three are non-null, overwriting the
        // order-summary names put in by initForm.
        val registrationInfo = presenter.getRegistrationInfo()
        val firstName = registrationInfo.firstName
        val lastName = registrationInfo.lastName
        val vipNumber = registrationInfo.vipNumber
        if (firstName != null && lastName != null && vipNumber != null) {
            ffv_first_name.text = firstName
            ffv_last_name.text = lastName
            ffv_vip_number.text = vipNumber
            ffv_vip_number_sso.text = vipNumber
        }

        cb_promotions.visibility = View.VISIBLE

        ll_sign_up_text_entry.visibility = View.VISIBLE
        // Defaults to become-VIP; the when below may switch to register, and checking
        // rb_register_vip fires its listener, which sets the flags again and adds the VIP field to
        // validation.
        presenter.setRegisterVIP(false)
        presenter.setBecomeVIP(true)

        // wantToBeVip takes priority over alreadyVip; with neither true, become-VIP is chosen.
        when {
            registrationInfo.wantToBeVip.nullSafe() -> {
                rb_become_vip.isChecked = true
                rb_register_vip.isChecked = false
                rb_skip_vip.isChecked = false
            }
            registrationInfo.alreadyVip.nullSafe() -> {
                rb_become_vip.isChecked = false
                rb_register_vip.isChecked = true
                rb_skip_vip.isChecked = false
            }
            else -> {
                rb_become_vip.isChecked = true
                rb_register_vip.isChecked = false
                rb_skip_vip.isChecked = false
            }
        }
    }

    /**
     * Tracks the create-account event with the VIP choice, then opens the almost-done screen with
     * the registered uid under BUNDLE_EMAIL_ID; it does nothing without a valid activity.
     */
    private
    fun navigateToAlmostDone(registerWSData: RegisterWS) = getValidatedActivity()?.let { activity ->
        val fragment = CreateAccountAlmostDoneFragment()
        eventAttributes.clear()
        eventAttributes["attr-vip-create-account"] = getVipAttribute()
        AppAnalytics.getInstance(activity).trackEvent("button-create-account", eventAttributes)
        val bundle = Bundle()
        // The uid from the registration info is passed as the email id.
        bundle.putString(BUNDLE_EMAIL_ID, registerWSData.uid)
        fragment.arguments = bundle
        pushFragment(fragment, R.id.frame_layout_content, true, true)
    }

    /**
     * Starts sign-in without extras and keeps this activity open, unlike navigateToSignIn.
     */
    private fun navigateToSignInFragment() {
        getValidatedActivity()?.let { activity ->
            val intent = Intent(activity, SignInActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Same analytics event and arguments as navigateToAlmostDone, but opens the success screen;
     * onCreateAccountSuccess chooses this one for SSO accounts.
     */
    private fun navigateToSuccess(registerWSData: RegisterWS) = getValidatedActivity()?.let { activity ->
        val fragment = CreateAccountSuccessFragment()
        eventAttributes.clear()
        eventAttributes["attr-vip-create-account"] = getVipAttribute()
        AppAnalytics.getInstance(activity).trackEvent("button-create-account", eventAttributes)
        val bundle = Bundle()
        bundle.putString(BUNDLE_EMAIL_ID, registerWSData.uid)
        fragment.arguments = bundle
        pushFragment(fragment, R.id.frame_layout_content, true, true)
    }

    /**
     * Validates the form, tracks the continue event, passes every value to the presenter in order,
     * and finally calls createAccount after showing progress; for fleu loyalty a blank gender
     * stops it with an error dialog instead.
     */
    private fun onCreateAccountClicked() {
        // A failed validation returns before any analytics or presenter calls.
        if (!validationForm.validate()) {
            return
        }

        getValidatedActivity()?.let { activity ->
            eventAttributes.clear()
            // The promotions checkbox state is sent as "true" or "false".
            eventAttributes["attr-receive-promotional-emails"] = cb_promotions.isChecked.toString()
            AppAnalytics.getInstance(activity).trackEvent("button-continue-create-account", eventAttributes)

            // The trimmed date text is used as typed, except for fleu, where TimeUtils reformats
            // it before it is sent.
            var dobText: String? = ffv_dob?.text?.trim().toString()
            if (BuildConfig.FLAVOR == "fleu") {
                dobText = TimeUtils.getMMDDYYYYDateFormat(ffv_dob?.text?.trim().toString())
            }
            // For fleu the presenter is only told when the terms box is checked; an unchecked box
            // leaves its terms flag as it was.
            if (BuildConfig.FLAVOR == "fleu") {
                if (cb_terms_condition.isChecked) {
                    presenter.setTermsAndCondition(true)
                }
            }
            // Loyalty sends both email opt-ins, the loyalty status, and the eight-argument
            // registration info including normalized phone and trimmed zip.
            if (activity.isLoyalty()) {
                presenter.setLoyaltyFlxEmailOptIn(cb_email_notification_flx.isChecked)

                presenter.setBannerEmailOptIn(cb_email_notification.isChecked)

                // For fleu the loyalty email opt-in is set again as join-loyalty AND terms
                // checked; being the later call, this value replaces the checkbox value sent
                // above.
                if (BuildConfig.FLAVOR == "fleu") {
                    presenter.setFlxTcVersion(StringResourceTokenConstants.FLX_TC_VERSION_EU)
                    presenter.setCountry(RegionManagerUtils.getDefaultCountry())
                    presenter.setLoyaltyFlxEmailOptIn(cb_join_loyalty.isChecked && cb_terms_condition.isChecked)
                } else {
                    presenter.setFlxTcVersion(StringResourceTokenConstants.FLX_TC_VERSION_US)
                }

                // The names passed below come from the order-summary arguments, while the typed
                // names are sent afterwards through setFirstName and setLastName.
                presenter.setLoyaltyStatus(cb_join_loyalty.isChecked)
                presenter.setInitialRegistrationInfo(
                    ffv_email?.text?.trim().toString(),
                    ffv_password?.text?.trim().toString(),
                    dobText.ifNull(),
                    firstNameDataBundle,
                    lastNameDataBundle,
                    cb_promotions.isChecked,
                    PhoneNumberUtils.normalizeNumber(ffv_phone_number?.text),
                    ffv_address_zip?.text?.trim().toString()
                )
            } else if (BuildConfig.FEATURE_VIP && !activity.isLoyalty()) {
                // The VIP variant adds the promotions choice but no phone or zip.
                presenter.setInitialRegistrationInfo(
                    ffv_email?.text?.trim().toString(),
                    ffv_password?.text?.trim().toString(),
                    dobText.ifNull(),
                    firstNameDataBundle,
                    lastNameDataBundle,
                    cb_promotions.isChecked
                )
            } else {
                // The plain variant sends only email, password, date of birth and the argument
                // names.
                presenter.setInitialRegistrationInfo(
                    ffv_email?.text?.trim().toString(),
                    ffv_password?.text?.trim().toString(),
                    dobText.ifNull(),
                    firstNameDataBundle,
                    lastNameDataBundle
                )
            }

            // These calls run after setInitialRegistrationInfo for every layout, sending the names
            // and VIP number as typed.
            presenter.setFirstName(ffv_first_name?.text)
            presenter.setLastName(ffv_last_name?.text)
            presenter.setVipNumber(ffv_vip_number?.text)

            // For SSO the VIP number is sent a second time from the SSO field, after the plain
            // field value.
            if (activity.isSSO()) {
                presenter.setVipNumber(ffv_vip_number_sso?.text)
                if (BuildConfig.FLAVOR == "fleu") {
                    presenter.setCountry(RegionManagerUtils.getDefaultCountry())
                }
            }

            // Only fleu loyalty needs a gender; the spinner's selected item text must not be blank
            // before the account is created.
            if (activity.isLoyalty() && BuildConfig.FLAVOR == "fleu") {
                val spinner = view?.findViewById<ExtendedAppCompatSpinner>(R.id.spinner_gender)
                if (spinner?.selectedItem.toString().isBlank()) {
                    showGenderErrorDialog()
                } else {
                    presenter.setGender(spinner?.selectedItem.toString())
                    showProgressDialogWithMessage(context?.getString(R.string.create_account_creating))
                    presenter.createAccount()
                }
            } else {
                // Progress is shown before createAccount; onCreateAccountSuccess and onPause are
                // where it is dismissed.
                showProgressDialogWithMessage(context?.getString(R.string.create_account_creating))
                presenter.createAccount()
            }
        }
    }

    /**
     * Builds the loyalty learn-more URL from the web service base URL plus the learn-more path
     * with the site's locale code put in, and opens it as a limited web view.
     */
    private fun onFLXLearnMoreClicked() {
        getValidatedActivity()?.let { activity ->
            val base = WebService.getBaseUrl(activity)
            val flxLearnMoreUrl =
                base + getString(R.string.url_learn_more).formatWithMap(
                    mapOf(Pair(StringResourceTokenConstants.LANG, LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(activity))))
                )
            val title = getString(R.string.generic_loyalty_welcome_to_flx_title)
            customTabsManager.showUrl(activity, flxLearnMoreUrl, title, limitedWeb = true)
        }
    }

    /**
     * Opens the VIP membership rules page with the rules label as the tab title.
     */
    private fun onLearnMoreClicked() {
        getValidatedActivity()?.let { activity ->
            val vipMemberRulesUrl = HelpURL.getVipMembershipRules(activity)
            val vipMemberRules = getString(R.string.vip_membership_rules)
            customTabsManager.showUrl(activity, vipMemberRulesUrl, vipMemberRules)
        }
    }

    /**
     * Shows the gender error only while a valid activity exists.
     */
    private fun showGenderErrorDialog() {
        if (getValidatedActivity() != null) {
            val error = getString(R.string.generic_gender_error)
            showErrorDialog(error)
        }
    }

    /**
     * Opens the finish-account screen for the trimmed email while attached; unlike the other
     * pushes, the third pushFragment argument is false.
     */
    override fun navigateToFinishAccount() {
        if (isAttached()) {
            pushFragment(
                FinishAccountFragment.newInstance(ffv_email?.text?.trim().toString()),
                R.id.frame_layout_content,
                false,
                true
            )
        }
    }

    /**
     * Opens sign-in with the trimmed email and a flag to show the existing-login state, then
     * finishes this activity.
     */
    override fun navigateToSignIn() {
        getValidatedActivity()?.let { activity ->
            val intent = Intent(activity, SignInActivity::class.java)
            intent.putExtra("shouldDisplayExistingLogin", true)
            intent.putExtra("SSO_EMAIL", ffv_email?.text?.trim().toString())
            startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Passes the registered uid, names and birthday to the complete-account screen for
     * verification, then finishes this activity.
     */
    override fun navigateToVerifyInfo(register: RegisterWS) {
        getValidatedActivity()?.let { activity ->
            val intent = Intent(activity, CompleteAccountActivity::class.java)
            intent.putExtra("SSO_VERIFY_ACCOUNT_LINK", true)
            intent.putExtra("SSO_EMAIL", register.uid)
            intent.putExtra("SSO_FIRST_NAME", register.firstName)
            intent.putExtra("SSO_LAST_NAME", register.lastName)
            intent.putExtra("SSO_DATE_OF_BIRTH", register.birthday)
            startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Dismisses progress, saves email, birthday and names from the presenter's registration info
     * to preferences, then moves to success for SSO or almost-done otherwise.
     */
    override fun onCreateAccountSuccess() {
        getValidatedActivity()?.let { activity ->
            dismissProgressDialog()

            val registrationInfo = presenter.getRegistrationInfo()

            PrefManager.setStringPreference(activity, "sp_user_email", registrationInfo.uid)
            PrefManager.setStringPreference(activity, "sp_user_dob", registrationInfo.birthday)
            PrefManager.setStringPreference(activity, "sp_user_first_name", registrationInfo.firstName)
            PrefManager.setStringPreference(activity, "sp_user_last_name", registrationInfo.lastName)

            val alreadyVip = registrationInfo.alreadyVip
            // The VIP status preference is written only when alreadyVip is known, so an earlier
            // stored value is kept when it is null.
            if (alreadyVip != null) {
                PrefManager.setBooleanPreference(activity, "sp_user_vip_status", alreadyVip)
            }

            if (activity.isSSO()) {
                navigateToSuccess(registrationInfo)
            } else {
                navigateToAlmostDone(registrationInfo)
            }
        }
    }

    /**
     * Dismisses any progress dialog and unbinds the custom tab service before the base class
     * pauses; both steps need a valid activity.
     */
    override fun onPause() {
        getValidatedActivity()?.let {
            dismissProgressDialog()
            customTabsManager.unbindService(it)
        }
        super.onPause()
    }

    /**
     * Subscribes the presenter and rebuilds the custom tab helper on every resume, pairing with
     * the unbind in onPause.
     */
    override fun onResume() {
        super.onResume()

        getValidatedActivity()?.let {
            presenter.subscribe()
            // The plain VIP number is cleared on resume unless register-VIP is selected, while the
            // SSO VIP field keeps its text.
            if (rb_register_vip?.isChecked != true) {
                ffv_vip_number?.text = ""
            }
            // A fresh manager is created each time, so links opened after a pause and resume use a
            // newly set up custom tab.
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(it)
        }
    }

    /**
     * The cast requires a CreateAccountContract.Presenter; any other presenter type throws a
     * ClassCastException here.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as CreateAccountContract.Presenter
    }
}
