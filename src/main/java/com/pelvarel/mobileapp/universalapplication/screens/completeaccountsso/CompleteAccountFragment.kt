/*
 * Shows the form that finishes an account begun through single sign-on, and hands the entered
 * values to a presenter that sends the request. newInstance packs the email, names, birthday and a
 * validation token into the arguments, and onCreate copies them into fields. initForm runs from
 * onViewCreated: it prefills and locks part of the form, builds the linked terms text, then calls
 * initFLXViews for the loyalty-only fields. The submit button runs onCompleteAccountClicked, which
 * validates, feeds the presenter and starts the request; the presenter answers through
 * navigateToSignIn or onCompleteAccountSuccess. The custom-tab helper lives from onResume to
 * onPause, so links open tabs only in that window.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.FLX_MEMBER_RULES
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.LANG
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRIVACY_STATEMENT
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.TERMS_OF_USE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.VIP_MEMBER_RULES
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
import com.pelvarel.mobileapp.widgets.validation.Validatable
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

class CompleteAccountFragment : BaseFragment(), CompleteAccountContract.View {
    /**
     * Assigned only in setPresenter. Being lateinit, it throws
     * UninitializedPropertyAccessException if onResume or a click reaches it before setPresenter
     * has run.
     */
    private lateinit var presenter: CompleteAccountContract.Presenter
    /**
     * Holds the terms text that is currently shown. initForm, both initFLXViews branches and the
     * join-loyalty listener each replace it with a new builder and then push it into
     * tv_terms_of_use.
     */
    private var spannableStringBuilder: SpannableStringBuilder? = null
    /**
     * Created in initForm from the submit button, so it exists only after onViewCreated. The
     * join-loyalty listener adds and removes the zip and phone fields at runtime.
     */
    private lateinit var validationForm: RequiredValidationForm
    /**
     * Filled from the arguments in onCreate. It prefills the locked email field and is sent as the
     * user id on submit, so a missing argument becomes an empty id rather than null.
     */
    private var emailDataBundle: String = ""
    private var firstNameDataBundle: String = ""
    private var lastNameDataBundle: String = ""
    private var birthdayDataBundle: String = ""
    /**
     * Read from the arguments and passed unchanged to the presenter on submit; the user never sees
     * or edits it.
     */
    private var validationToken: String = ""

    /**
     * Null until the first onResume, and replaced with a new instance on every resume. Each caller
     * uses ?. on it, so a click before then does nothing.
     */
    private var customTabsManager: CustomTabsManager? = null

    companion object {
        /**
         * Key for the email argument given to CompleteAccountSuccessFragment in
         * onCompleteAccountSuccess. The SSO argument keys below are literals instead, and onCreate
         * must read back the exact same strings.
         */
        const val BUNDLE_EMAIL_ID = "email_id"

        /**
         * Every value is stored under a fixed key; onCreate maps any missing value to an empty
         * string.
         */
        fun newInstance(email:String, firstName:String, lastName:String, birthday:String, validationToken:String) =
                CompleteAccountFragment().apply {
                    arguments = Bundle().apply {
                        putString("SSO_EMAIL", email)
                        putString("SSO_FIRST_NAME", firstName)
                        putString("SSO_LAST_NAME", lastName)
                        putString("SSO_DATE_OF_BIRTH", birthday)
                        putString("SSO_VALIDATION_TOKEN", validationToken)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are copied only when both arguments and an activity exist; otherwise they
        // stay empty strings and the form is prefilled with blanks.
        arguments?.let {
            activity?.let {
                emailDataBundle = arguments?.getString("SSO_EMAIL") ?: ""
                firstNameDataBundle = arguments?.getString("SSO_FIRST_NAME") ?: ""
                lastNameDataBundle = arguments?.getString("SSO_LAST_NAME") ?: ""
                birthdayDataBundle = arguments?.getString("SSO_DATE_OF_BIRTH") ?: ""
                validationToken= arguments?.getString("SSO_VALIDATION_TOKEN") ?: ""
            }
        }
        // The new presenter is not kept here. The presenter field is filled only when setPresenter
        // is called, so that call must come before onResume.
        application?.let {
            CompleteAccountPresenter(it, this)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete_account, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here stops a progress dialog started by a submit from outliving the visible
        // screen. The tab service bound in onResume is released to match.
        dismissProgressDialog()
        customTabsManager?.unbindService(context)
    }

    override fun onResume() {
        super.onResume()
        // subscribe runs on every resume, and onPause has no matching unsubscribe call.
        presenter.subscribe()

        // A fresh manager is created and set up each time, pairing with the unbindService call in
        // onPause.
        customTabsManager = CustomTabsManager().apply { setupCustomTab(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initForm needs the inflated view, since it uses view!! throughout, so it cannot run
        // earlier than this callback.
        initForm()
        view.findViewById<AppCompatButton>(R.id.button_complete_account).setOnClickListener {
            onCompleteAccountClicked()
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of any other contract type is passed
        // in.
        this.presenter = presenter as CompleteAccountContract.Presenter
    }

    /**
     * The span checks isAttached() both when it is clicked and when it is drawn. A span that
     * outlives the fragment then neither opens a tab nor reads colors from a detached activity.
     */
    private fun getClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (isAttached()) {
                    customTabsManager?.showUrl(context, clickableStringURL, title)
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                if (isAttached()) {
                    textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                    activity?.let { textPaint.color = ContextCompat.getColor(it, R.color.borderless_button_accent) }
                    textPaint.isUnderlineText = false
                }
            }
        }
    }

    /**
     * Loyalty builds only: shows the zip and phone fields, hides the VIP block and chooses terms
     * text and a card by sign-in state. For signed-out users, the join-loyalty checkbox then
     * toggles whether zip and phone are required.
     */
    private fun initFLXViews() {
        context?.let {
            if (!it.isLoyalty()){
                // return@let leaves only the let block. A non-loyalty context skips all FLX setup
                // and keeps the layout's VIP views as they are.
                return@let
            }
            view!!.findViewById<ZipCodeFormFieldView>(R.id.ffv_address_zip).visibility = View.VISIBLE
            view!!.findViewById<PhoneFormFieldView>(R.id.ffv_phone_number).visibility = View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tv_vip_status_title).visibility = View.GONE
            view!!.findViewById<AppCompatTextView>(R.id.tv_vip_status_info).visibility = View.GONE
            view!!.findViewById<AppCompatButton>(R.id.btn_vip_learn_more).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_complete_account_flx_bottom_sheet).visibility = View.VISIBLE

            activity?.let {
                val field =  getString(R.string.generic_zip_code_field_name)
                // Both validators are tied to "US". They are attached to the fields here, but the
                // fields join the form's required set only in the join-loyalty listener below.
                val zipValidator = ZipCodeValidator(it, field, "US")
                view?.findViewById<ZipCodeFormFieldView>(R.id.ffv_address_zip)?.addValidator(
                        zipValidator
                )
            }

            activity?.let {
                val field =  getString(R.string.generic_phone_number_field_name)
                val phoneValidator = PhoneValidator(it, field, "US")
                view?.findViewById<PhoneFormFieldView>(R.id.ffv_phone_number)?.addValidator(
                        phoneValidator
                )
            }

            val membershipRules = getString(R.string.generic_general_membership_rules)
            val termsOfUse = getString(R.string.generic_terms_of_use)
            val privacyPolicy = getString(R.string.generic_privacy_policy)
            // Rebuilt by the checkbox listener, which captures this var and reassigns it when the
            // box changes state.
            var termsMessage : String

            // it is the context from the outer let, because the activity lets above shadow it only
            // inside their own blocks.
            if (WebService.isAuthenticated(it)){
                view!!.findViewById<LinearLayout>(R.id.ll_complete_account_flx_card_view_authenticated).visibility = View.VISIBLE
                view!!.findViewById<AppCompatCheckBox>(R.id.cb_email_notification_flx).visibility = View.VISIBLE

                val stringResource = getString(R.string.create_account_terms_flx)

                termsMessage = stringResource.formatWithMap(
                        mapOf(
                                FLX_MEMBER_RULES to membershipRules,
                                TERMS_OF_USE to termsOfUse,
                                PRIVACY_STATEMENT to privacyPolicy
                        )
                )

                spannableStringBuilder = SpannableStringBuilder(termsMessage).apply {
                    // Each link's range is found with indexOf, so only the first match of the
                    // label is linked. If the formatted text lacks the label, indexOf gives -1 and
                    // setSpan throws. For example, in "See Terms of Use and Privacy Policy",
                    // "Terms of Use" spans 4 to 16.
                    setSpan(getClickableSpan(membershipRules, HelpURL.getVipMembershipRules(it)), termsMessage.indexOf(membershipRules), termsMessage.indexOf(membershipRules) + membershipRules.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spannableStringBuilder?.setSpan(getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it)), termsMessage.indexOf(termsOfUse), termsMessage.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder?.setSpan(getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it)), termsMessage.indexOf(privacyPolicy), termsMessage.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
                // text draws styled but taps do nothing.
                view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
                view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).text = spannableStringBuilder
            } else {
                // Signed-out users see the card without membership rules at first; the
                // join-loyalty checkbox below adds them back.
                view!!.findViewById<LinearLayout>(R.id.ll_complete_account_flx_card_view).visibility = View.VISIBLE

                val stringResource = getString(R.string.create_account_terms)

                termsMessage = stringResource.formatWithMap(
                        mapOf(
                                TERMS_OF_USE to termsOfUse,
                                PRIVACY_STATEMENT to privacyPolicy
                        )
                )

                spannableStringBuilder = SpannableStringBuilder(termsMessage)
                spannableStringBuilder?.setSpan(getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it)), termsMessage.indexOf(termsOfUse), termsMessage.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder?.setSpan(getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it)), termsMessage.indexOf(privacyPolicy), termsMessage.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
                view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).text = spannableStringBuilder

                // Checking the box makes zip and phone required and shows FLX rules in the terms.
                // Unchecking reverses both, so the field set and the text always match the box.
                view?.findViewById<AppCompatCheckBox>(R.id.cb_join_loyalty)?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        view!!.findViewById<AppCompatCheckBox>(R.id.cb_email_notification_flx).visibility = View.VISIBLE
                        view!!.findViewById<ZipCodeFormFieldView>(R.id.ffv_address_zip).setHint(R.string.generic_zip_code)
                        view!!.findViewById<PhoneFormFieldView>(R.id.ffv_phone_number).setHint(R.string.generic_phone_number)

                        validationForm.add(view?.findViewById<View>(R.id.ffv_address_zip) as Validatable)
                        validationForm.add(view?.findViewById<View>(R.id.ffv_phone_number) as Validatable)

                        // Re-runs the form check right after the required set changes, so the form
                        // reflects the new fields at once rather than waiting for the next edit.
                        validationForm.validateForm()

                        val flxTerms = getString(R.string.create_account_terms_flx)
                        termsMessage = flxTerms.formatWithMap(
                                mapOf(
                                        FLX_MEMBER_RULES to membershipRules,
                                        TERMS_OF_USE to termsOfUse,
                                        PRIVACY_STATEMENT to privacyPolicy
                                )
                        )

                        spannableStringBuilder = SpannableStringBuilder(termsMessage)
                        spannableStringBuilder?.setSpan(getClickableSpan(membershipRules, HelpURL.getVipMembershipRules(it)), termsMessage.indexOf(membershipRules), termsMessage.indexOf(membershipRules) + membershipRules.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder?.setSpan(getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it)), termsMessage.indexOf(termsOfUse), termsMessage.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder?.setSpan(getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it)), termsMessage.indexOf(privacyPolicy), termsMessage.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
                        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).text = spannableStringBuilder
                    } else {
                        view!!.findViewById<AppCompatCheckBox>(R.id.cb_email_notification_flx).visibility = View.GONE
                        // The hints switch to their optional wording, matching the removal of
                        // these fields from the required set just below.
                        view!!.findViewById<ZipCodeFormFieldView>(R.id.ffv_address_zip).setHint(R.string.generic_zip_code_optional)
                        view!!.findViewById<PhoneFormFieldView>(R.id.ffv_phone_number).setHint(R.string.generic_phone_number_optional)

                        validationForm.remove(view?.findViewById<View>(R.id.ffv_address_zip) as FormFieldView)
                        validationForm.remove(view?.findViewById<View>(R.id.ffv_phone_number) as FormFieldView)

                        validationForm.validateForm()

                        val cardTerms = getString(R.string.create_account_terms)
                        termsMessage = cardTerms.formatWithMap(
                                mapOf(
                                        TERMS_OF_USE to termsOfUse,
                                        PRIVACY_STATEMENT to privacyPolicy
                                )
                        )

                        spannableStringBuilder = SpannableStringBuilder(termsMessage)
                        spannableStringBuilder?.setSpan(getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it)), termsMessage.indexOf(termsOfUse), termsMessage.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder?.setSpan(getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it)), termsMessage.indexOf(privacyPolicy), termsMessage.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
                        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).text = spannableStringBuilder
                    }
                }


                view?.findViewById<AppCompatButton>(R.id.btn_flx_learn_more)?.setOnClickListener {
                    onFLXLearnMoreClicked()
                }
            }
        }
    }

    private fun initForm() {
        // The form is built around the submit button. Only the password is added here; first name,
        // last name, email and birthday are never put in this form.
        validationForm = RequiredValidationForm(view!!.findViewById(R.id.button_complete_account))

        validationForm.add(view?.findViewById<View>(R.id.ffv_password) as Validatable)

        val membershipRules = getString(R.string.generic_general_membership_rules)
        val termsOfUse = getString(R.string.generic_terms_of_use)
        val privacyPolicy = getString(R.string.generic_privacy_policy)

        val stringResource = getString(R.string.complete_account_terms)

        // Placeholders in complete_account_terms are replaced by the three localized labels, which
        // the spans below then look up by text.
        val termsMessage = stringResource.formatWithMap(
                mapOf(
                    VIP_MEMBER_RULES to membershipRules,
                    TERMS_OF_USE to termsOfUse,
                    PRIVACY_STATEMENT to privacyPolicy
                )
        )

        context?.let {
            spannableStringBuilder = SpannableStringBuilder(termsMessage).apply {
                setSpan(getClickableSpan(membershipRules, HelpURL.getVipMembershipRules(it)), termsMessage.indexOf(membershipRules), termsMessage.indexOf(membershipRules) + membershipRules.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it)), termsMessage.indexOf(termsOfUse), termsMessage.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it)), termsMessage.indexOf(privacyPolicy), termsMessage.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
        view!!.findViewById<AppCompatTextView>(R.id.tv_terms_of_use).text = spannableStringBuilder

        // Autofill form with data
        view!!.findViewById<TextFormFieldView>(R.id.ffv_first_name).text = firstNameDataBundle
        view!!.findViewById<TextFormFieldView>(R.id.ffv_last_name).text = lastNameDataBundle

        // Birthday and email come from the SSO arguments and are locked. Only the names and
        // password can be edited.
        view!!.findViewById<TextFormFieldView>(R.id.ffv_dob).isEnabled = false
        view!!.findViewById<TextFormFieldView>(R.id.ffv_email).isEnabled = false
        view!!.findViewById<TextFormFieldView>(R.id.ffv_dob).text = birthdayDataBundle
        view!!.findViewById<TextFormFieldView>(R.id.ffv_email).text = emailDataBundle

        view?.findViewById<AppCompatButton>(R.id.btn_vip_learn_more)?.setOnClickListener {
            onVIPLearnMoreClicked()
        }

        // Runs last, so its spans and terms text replace those built above when the build is
        // loyalty.
        initFLXViews()
    }

    private fun onCompleteAccountClicked() {

        // Guards against a click arriving after the fragment has detached, before any view!!
        // access that would throw.
        if(!isAttached()) {
            return
        }

        // validate() is a different call from the validateForm() used by the loyalty toggle;
        // submission stops here when it returns false.
        if(!validationForm.validate()) {
            return
        }

        // Each value reaches the presenter only when the field text is non-null; a null leaves
        // that presenter value as it was.
        view!!.findViewById<TextFormFieldView>(R.id.ffv_first_name).text?.let {
            presenter.setFirstName(it)
        }

        view!!.findViewById<TextFormFieldView>(R.id.ffv_last_name).text?.let {
            presenter.setLastName(it)
        }

        // The user id is the SSO email from the arguments, not read from the disabled email field.
        presenter.setUserId(emailDataBundle)

        view!!.findViewById<NewPasswordFormFieldView>(R.id.ffv_password).text?.let {
            presenter.setPassword(it)
        }

        // Writes the birthday from the arguments back into the field. The birthday itself is not
        // passed to the presenter here.
        view!!.findViewById<TextFormFieldView>(R.id.ffv_dob).let{
            it.text = birthdayDataBundle
        }

        presenter.setValidationToken(validationToken)

        // The dialog stays until onCompleteAccountSuccess or onPause dismisses it;
        // navigateToSignIn does not dismiss it itself.
        showProgressDialogWithMessage(context?.getString(R.string.complete_account_completing))
        presenter.startCompleteAccount()

    }

    private fun onFLXLearnMoreClicked() {
        validatedActivity?.let {
            val baseURL = WebService.getBaseUrl(it)
            // The LANG placeholder is filled with a locale code taken from the manifest site id.
            // The result is appended to the service base URL with no separator added.
            val urlLearnMore = getString(R.string.url_learn_more).formatWithMap(
                    mapOf(
                            LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(it))
                    )
            )
            val url =  baseURL + urlLearnMore
            val title = getString(R.string.generic_loyalty_welcome_to_flx_title)

            // The three trailing flags passed to showUrl differ from the three-argument call used
            // for the terms links.
            customTabsManager?.showUrl(it, url, title, false, false, true)
        }
    }

    private fun onVIPLearnMoreClicked() {
        validatedActivity?.let {
            val clickableStringURL = HelpURL.getVipMembershipRules(it)
            val title = getString(R.string.vip_membership_rules)
            // Unlike the FLX button, this passes the fragment's context rather than the checked
            // activity.
            customTabsManager?.showUrl(context, clickableStringURL, title)
        }
    }

    /**
     * Presenter callback: opens SignInActivity with shouldDisplayExistingLogin set, then finishes
     * the host activity so this screen cannot be returned to with Back.
     */
    override fun navigateToSignIn() {
        val intent = Intent(application, SignInActivity::class.java)
        intent.putExtra("shouldDisplayExistingLogin", true)
        startActivity(intent)
        activity?.finish()
    }

    override fun onCompleteAccountSuccess() {
        // Everything, including dismissing the dialog, runs only when validatedActivity is
        // non-null. Otherwise the progress dialog stays up until onPause.
        validatedActivity?.let {
            dismissProgressDialog()
            val model = presenter.registrationInfo
            // Saves the email and names from the presenter's registrationInfo under fixed
            // preference keys, before moving to the success screen.
            PrefManager.setStringPreference(it, "sp_user_email", model.uid)
            PrefManager.setStringPreference(it, "sp_user_first_name", model.firstName)
            PrefManager.setStringPreference(it, "sp_user_last_name", model.lastName)
            // The success fragment gets the registered uid under BUNDLE_EMAIL_ID and replaces the
            // content of frame_layout_content.
            pushFragment(CompleteAccountSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_EMAIL_ID, model.uid)
                }
            }, R.id.frame_layout_content, true, true)
        }
    }

}
