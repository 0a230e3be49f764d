/*
 * Runs the screen where a user types an in-store VIP number and links it to their account.
 * onCreate builds the presenter, and a VipValidator inside a RequiredValidationForm checks the
 * number field. A valid tap on the link button hands the text to the presenter, which later calls
 * back onRegisterVipSuccess or the base class's progress and error methods. Three labels in the
 * terms text become links opened through a CustomTabsManager that lives from onResume to onPause.
 * A confirm dialog opens the phone dialer for customer service, and success ends by finishing the
 * host activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.VipValidator
import kotlinx.android.synthetic.main.register_my_in_store_vip_number.*

class RegisterInStoreVipNumberFragment : BaseFragment(), RegisterInStoreVipNumberContract.View {

    // Stays null until setPresenter runs, and while it is null a valid tap on the link button
    // sends nothing.
    private var registerInStorePresenter: RegisterInStoreVipNumberContract.Presenter? = null

    private lateinit var validationForm: RequiredValidationForm

    // Rebuilt on each onResume and unbound on each onPause, so every resume starts with a freshly
    // set-up manager.
    private var customTabsManager: CustomTabsManager? = null

    companion object {
        fun newInstance(): RegisterInStoreVipNumberFragment = RegisterInStoreVipNumberFragment()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The unchecked cast throws ClassCastException if any other presenter type is passed.
        registerInStorePresenter = presenter as RegisterInStoreVipNumberContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here: its init passes this fragment to setView, and
        // registerInStorePresenter is only ever set through setPresenter. With a null application
        // no presenter is created.
        application?.let {
            RegisterInStoreVipNumberPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.register_my_in_store_vip_number, container, false)
    }

    override fun onResume() {
        super.onResume()
        customTabsManager = CustomTabsManager()
        customTabsManager?.setupCustomTab(context)
    }

    override fun onPause() {
        super.onPause()
        // Closes any progress dialog from a running link request when the screen pauses, even if
        // the request has not finished.
        dismissProgressDialog()
        customTabsManager?.unbindService(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Skipped when there is no context, which leaves the field without the VIP check.
            val vipValidator = VipValidator(it)
            ffv_vip_number.addValidator(vipValidator)
        }

        // Validation and Button state
        validationForm = RequiredValidationForm(button_link_my_vip_number)
        validationForm.add(ffv_vip_number)

        // The cast throws if the host activity is not an AppCompatActivity.
        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp)

        // Terms
        context?.let {
            WebService.getBaseUrl(it)
        }

        val termsFull = getString(R.string.vip_terms)
        // Fills the tokens in vip_terms with the three label strings; the spans below locate those
        // same labels by their text, so each one must appear in the result.
        val termsFormatted = termsFull.formatWithMap(
            mapOf(
                StringResourceTokenConstants.VIP_MEMBER_RULES to getString(R.string.vip_membership_rules),
                StringResourceTokenConstants.TERMS_OF_USE to getString(R.string.generic_terms_of_use),
                StringResourceTokenConstants.PRIVACY_STATEMENT to getString(R.string.generic_privacy_policy))
        )
        val ssb = SpannableStringBuilder(termsFormatted).apply {
            context?.let {
                // Each span covers only the first occurrence of its label. For example, a label
                // starting at index 12 with 5 characters gets the range 12 up to but not including
                // 17. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
                this.setSpan(getClickableSpan(getString(R.string.vip_membership_rules), HelpURL.getVipMembershipRules(it)), termsFormatted.indexOf(getString(R.string.vip_membership_rules)), termsFormatted.indexOf(getString(R.string.vip_membership_rules)) + getString(R.string.vip_membership_rules).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(getClickableSpan(getString(R.string.generic_terms_of_use), HelpURL.getTermsOfUse(it)), termsFormatted.indexOf(getString(R.string.generic_terms_of_use)), termsFormatted.indexOf(getString(R.string.generic_terms_of_use)) + getString(R.string.generic_terms_of_use).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(getClickableSpan(getString(R.string.generic_privacy_policy), HelpURL.getPrivacyPolicy(it)), termsFormatted.indexOf(getString(R.string.generic_privacy_policy)), termsFormatted.indexOf(getString(R.string.generic_privacy_policy)) + getString(R.string.generic_privacy_policy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv_terms_of_use?.movementMethod = LinkMovementMethod.getInstance()
        tv_terms_of_use?.text = ssb

        // First removes hyphens, then the empty regex matches at every position, so a space goes
        // before, between and after each character: "1-23" becomes "123" and then " 1 2 3 ". The
        // content description therefore lists each character separately.
        val customerServiceText = getString(R.string.generic_customer_service_number).replace("[-]".toRegex(), "").replace("".toRegex(), " ")
        text_vip_help_number.contentDescription = customerServiceText
        text_vip_help_number.setOnClickListener {
            // make phone call
            callStoreHelp()
        }

        button_link_my_vip_number.setOnClickListener {
            if (validationForm.validate()) {

                linkMyVIPNumber()
            }
        }
    }

    // The dialer opens only after the user taps yes, and nothing happens if getValidatedActivity
    // returns null. ACTION_DIAL only fills in the number and does not place the call.
    private fun callStoreHelp() {
        getValidatedActivity()?.let {
            showAlert(
                getString(R.string.vip_call_customer_service_question),
                getString(R.string.generic_customer_service_number),
                getString(R.string.generic_yes),
                { _, _ ->
                    val callIntent = Intent(Intent.ACTION_DIAL).apply {
                        // The number is read from the text currently shown in
                        // text_vip_help_number, trimmed, and not from the string resource used as
                        // the dialog message.
                        data = Uri.parse("tel:${text_vip_help_number?.text.toString().trim()}")
                    }
                    AppAnalytics.getInstance(it).trackEvent("event178")
                    startActivity(callIntent)
                },
                getString(R.string.generic_no),
                { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    // When tapped, each span opens its own URL in a custom tab, with the label as the title.
    private fun getClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                customTabsManager?.showUrl(context, clickableStringURL, title)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so while isAttached() is false the paint is left completely
                // unchanged.
                if (isAttached()) {
                    ds.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                    activity?.let {
                        ds.color = ContextCompat.getColor(it, R.color.borderless_button_accent)
                    }
                    ds.isUnderlineText = false
                }
            }
        }
    }

    private fun linkMyVIPNumber() {
        // Sends the field text unchanged; the outcome comes back through onRegisterVipSuccess or
        // the presenter's error handling.
        registerInStorePresenter?.performVipNumberLink(ffv_vip_number.text.toString())
    }

    // The presenter calls this once registration succeeds, including when the account refresh that
    // follows it fails. Tapping OK logs the event, closes the dialog and then finishes the
    // activity.
    override fun onRegisterVipSuccess() {
        getValidatedActivity()?.let {
            showAlert(getString(R.string.generic_congratulations), getString(R.string.vip_registration_success), getString(R.string.generic_ok)) { dialog, _ ->

                AppAnalytics.getInstance(it).trackEvent("event179")
                dialog.dismiss()
                navigateLinkComplete()
            }
        }
    }

    override fun navigateLinkComplete() {
        activity?.finish()
    }
}
