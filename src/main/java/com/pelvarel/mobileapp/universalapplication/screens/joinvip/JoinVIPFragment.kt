/*
 * Shows the VIP join screen: a terms message with three clickable phrases that open help pages in
 * custom tabs, and a submit button. onCreate constructs JoinVIPPresenter with this fragment, and
 * setPresenter keeps the presenter it is handed, which the submit listener needs. Submit shows a
 * progress dialog and asks the presenter to register with a null request. showSubmitSuccessDialog
 * closes the progress dialog and shows an alert whose OK button goes back. A new CustomTabsManager
 * is created on each resume and unbound on each pause.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinvip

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

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentJoinVipBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

class JoinVIPFragment : BaseFragment(), JoinVIPContract.View {
    private var _binding: FragmentJoinVipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Null until the first onResume; a span tapped before then does nothing because of the safe
     * call.
     */
    private var customTabsManager: CustomTabsManager? = null
    /**
     * Assigned only in setPresenter; if that never happens, a submit tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var joinVIPPresenter: JoinVIPContract.Presenter

    private fun getClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                customTabsManager?.showUrl(context, clickableStringURL, title)
            }

            /**
             * Link text is drawn medium bold in the accent colour with no underline; the colour
             * step is skipped when the fragment has no context.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                context?.let { context ->
                    ContextCompat.getColor(context, R.color.borderless_button_accent).let {
                        ds.color = it
                    }
                }
                ds.isUnderlineText = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an application no presenter is created, so joinVIPPresenter stays unassigned.
        application?.let {
            JoinVIPPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJoinVipBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which builds a new manager each time, so each bound manager is
        // unbound before the next one is made.
        customTabsManager?.unbindService(context)
    }

    override fun onResume() {
        super.onResume()
        customTabsManager = CustomTabsManager().apply {
            setupCustomTab(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vipMembershipRules = getString(R.string.vip_membership_rules)
        val termsOfUse = getString(R.string.generic_terms_of_use)
        val privacyPolicy = getString(R.string.generic_privacy_policy)
        val termsString = getString(R.string.join_vip_terms_message)

        val replacements = mapOf(
                StringResourceTokenConstants.VIP_MEMBER_RULES to vipMembershipRules,
                StringResourceTokenConstants.TERMS_OF_USE to termsOfUse,
                StringResourceTokenConstants.PRIVACY_STATEMENT to privacyPolicy
        )

        // The three phrases are substituted into the message here, and the spans below find them
        // again by searching the result.
        val formattedString = termsString.formatWithMap(replacements)

        context?.let {
            val termsSpannable = SpannableStringBuilder(formattedString)

            val membershipRuleSpannableString = getClickableSpan(vipMembershipRules, HelpURL.getVipMembershipRules(it))

            // The span covers the first occurrence of the phrase: in "Read Rules and Terms",
            // "Rules" gets 5 to 10. Each phrase must appear in the text, since indexOf returns -1
            // otherwise and setSpan rejects a negative start.
            termsSpannable.setSpan(membershipRuleSpannableString, formattedString.indexOf(vipMembershipRules), formattedString.indexOf(vipMembershipRules) + vipMembershipRules.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val termsServiceSpannableString = getClickableSpan(termsOfUse, HelpURL.getTermsOfUse(it))
            termsSpannable.setSpan(termsServiceSpannableString, formattedString.indexOf(termsOfUse), formattedString.indexOf(termsOfUse) + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val privacyPolicySpannableString = getClickableSpan(privacyPolicy, HelpURL.getPrivacyPolicy(it))
            termsSpannable.setSpan(privacyPolicySpannableString, formattedString.indexOf(privacyPolicy), formattedString.indexOf(privacyPolicy) + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod, taps on the TextView are not passed to the
            // ClickableSpans.
            binding.tvTermService.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTermService.text = termsSpannable
        }

        binding.btnSubmit.setOnClickListener {
            // The dialog opens before the call and is closed by showSubmitSuccessDialog; null
            // tells the presenter to build the request from the stored user.
            super.showProgressDialogWithMessage(getString(R.string.join_vip_joining_vip))
            joinVIPPresenter.onBtnSubmitClicked(null)
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        joinVIPPresenter = presenter as JoinVIPContract.Presenter
    }

    override fun showSubmitSuccessDialog() {

        // Closes the progress dialog opened by the submit listener before the alert is shown.
        super.dismissProgressDialog()

        val title = getString(R.string.generic_congratulations)
        val message = getString(R.string.join_vip_congratulation_message)
        val button = getString(R.string.generic_ok)

        // Pressing OK triggers the activity's back handling, which leaves the screen.
        showAlert(title, message, button) { _, _ ->
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance() = JoinVIPFragment()
    }
}
