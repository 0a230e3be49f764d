/*
 * Shows the screen that follows a successful loyalty merge. It sets up a close toolbar, three
 * fixed perk rows, and a membership-rules message whose rules and FAQ phrases open web views. The
 * tier status first shows a placeholder tier. getLoyaltyInfo then fetches loyalty info, saves it
 * to Realm and, while the view is still attached, shows the real tier and the welcome-points perk
 * for X2 or X3. The presenter is built in onCreate and reaches this fragment through setPresenter.
 * onViewCreated calls presenter.getUserInfo, so that wiring must be done by then.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.success

import android.app.Activity
import android.content.Intent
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
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentLoyaltyMergeSuccessBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import io.realm.Realm

class LoyaltyMergeSuccessFragment : BaseFragment(), LoyaltyMergeSuccessContract.View {

    /**
     * Filled only by setPresenter; the lateinit throws if onViewCreated reaches getUserInfo before
     * that call.
     */
    private lateinit var presenter: LoyaltyMergeSuccessContract.Presenter

    private var _binding: FragmentLoyaltyMergeSuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created in onResume and unbound in onPause, so it lives only while the fragment is resumed.
     */
    private var customTabsManager: CustomTabsManager? = null

    companion object {
        fun newInstance(): LoyaltyMergeSuccessFragment {
            return LoyaltyMergeSuccessFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        application?.let {
            // The instance is not kept here, and when application is null no presenter is built at
            // all.
            LoyaltyMergeSuccessPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoyaltyMergeSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed; later binding access
        // throws.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupPerksView()

        val generalMembershipRules = getString(R.string.generic_general_membership_rules)
        val faq = getString(R.string.loyalty_merge_success_FAQ)
        // Both phrases are put into the message first, so their positions can be looked up in the
        // final text below.
        val mergeSuccessMembershipRulesString = getString(R.string.loyalty_merge_success_membership_rules_message).formatWithMap(mapOf(
            StringResourceTokenConstants.FLX_MEMBER_RULES to generalMembershipRules,
            StringResourceTokenConstants.FLX_FAQ to faq
        ))

        // Without a valid activity, neither the links nor the status text are set.
        getValidatedActivity()?.let {
            val spannableString = SpannableStringBuilder(mergeSuccessMembershipRulesString)

            val termsAndConditionsClickableSpan = getClickableSpan(generalMembershipRules, HelpURL.getFLXTermsAndConditions(it))

            // The span covers the first place the rules phrase appears. For example, in "See Rules
            // and FAQ" with phrase "Rules", indexOf gives 4 and the span is 4 to 9. If the phrase
            // is missing, indexOf returns -1 and setSpan throws.
            spannableString.setSpan(
                termsAndConditionsClickableSpan,
                mergeSuccessMembershipRulesString.indexOf(generalMembershipRules),
                mergeSuccessMembershipRulesString.indexOf(generalMembershipRules) + generalMembershipRules.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val faqClickableSpan = getClickableSpan(faq, HelpURL.getFLXFaq(it))

            // The FAQ span is found the same way, from the FAQ phrase's first occurrence in the
            // formatted message.
            spannableString.setSpan(
                faqClickableSpan,
                mergeSuccessMembershipRulesString.indexOf(faq),
                mergeSuccessMembershipRulesString.indexOf(faq) + faq.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            binding.tvMergeSuccessFlxMembershipRules.movementMethod = LinkMovementMethod.getInstance()
            binding.tvMergeSuccessFlxMembershipRules.text = spannableString
            // A placeholder tier that getLoyaltyInfo replaces once the fetch succeeds while the
            // view is attached.
            binding.tvMergeSuccessFlxMembershipStatus.text = getString(R.string.loyalty_merge_success_flx_membership_status)
                .formatWithMap(mapOf(
                    StringResourceTokenConstants.CURRENT_TIER to "X1"
                ))
        }
        presenter.getUserInfo()
    }

    override fun onResume() {
        super.onResume()

        customTabsManager = CustomTabsManager().apply {
            setupCustomTab(context)
        }
    }

    override fun onPause() {
        customTabsManager?.unbindService(context)

        super.onPause()
    }

    /**
     * Builds a link span that opens clickableStringURL in a web view titled with the phrase it
     * covers.
     */
    private fun getClickableSpan(title: String, clickableStringURL: String) = object : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            getValidatedActivity()?.let {
                // The accent colour is applied only while an activity is available; otherwise the
                // paint keeps its current colour.
                textPaint.color = ContextCompat.getColor(it, R.color.borderless_button_accent)
            }
            textPaint.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            getValidatedActivity()?.let {
                showWebView(it, clickableStringURL, title, false, true, null, true)
            }
        }
    }

    /**
     * Fills the three always-shown perk rows, each with an icon, a title and a description.
     */
    private fun setupPerksView() {
        binding.includeFlxPerksFreeShipping.ivFlxPerksIcon.setImageResource(R.drawable.ic_free_shipping)
        binding.includeFlxPerksFreeShipping.tvFlxPerksTitle.text = getString(R.string.generic_free_shipping)
        binding.includeFlxPerksFreeShipping.tvFlxPerksDescription.text = getString(R.string.loyalty_merge_success_flx_perks_icons_free_shipping_description)

        binding.includeFlxPerksHeadStarts.ivFlxPerksIcon.setImageResource(R.drawable.ic_xpoints)
        binding.includeFlxPerksHeadStarts.tvFlxPerksTitle.text = getString(R.string.loyalty_merge_success_xpoints_perk_title)
        binding.includeFlxPerksHeadStarts.tvFlxPerksDescription.text = getString(R.string.loyalty_merge_success_xpoints_perk_description)

        binding.includeFlxPerksSpecialMemberSales.ivFlxPerksIcon.setImageResource(R.drawable.ic_tag_custom)
        binding.includeFlxPerksSpecialMemberSales.tvFlxPerksTitle.text = getString(R.string.loyalty_merge_success_flx_perks_icons_special_member_sales_title)
        binding.includeFlxPerksSpecialMemberSales.tvFlxPerksDescription.text = getString(R.string.loyalty_merge_success_flx_perks_icons_special_member_sales_description)
    }

    private fun setupToolbar() {
        val actionBarToolbar = binding.includeAppBar.toolbar.toolbar

        actionBarToolbar.setNavigationIcon(R.drawable.ic_close_24dp)

        // The toolbar becomes the support action bar before the home/up flags are set, because
        // those flags act on supportActionBar.
        getBaseActivity()?.setSupportActionBar(actionBarToolbar)

        actionBarToolbar.setTitle(R.string.generic_flx_loyalty_merge_now)

        getBaseActivity()?.supportActionBar?.setDisplayShowHomeEnabled(true)
        getBaseActivity()?.supportActionBar?.setHomeButtonEnabled(true)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The close icon goes through onBackPressed below, so it reports a result the same way.
        actionBarToolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
    }

    fun onBackPressed() {
        getValidatedActivity()?.let {
            // RESULT_OK with an empty Intent is set before the activity handles back, so the
            // caller that started it receives OK.
            it.setResult(Activity.RESULT_OK, Intent())
            it.onBackPressed()
        }
    }

    override fun getLoyaltyInfo() {
        getValidatedActivity()?.let {
            UserWebService.getUserLoyaltyInfo(it, object : CallFinishedCallback<LoyaltyInfoWS> {
                override fun onSuccess(response: LoyaltyInfoWS) {

                    response?.let {
                        // The fetched info is saved to the default Realm whether or not the view
                        // still exists.
                        LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), LoyaltyInfoTransactions.convertFromWS(it))
                    }

                    // A response that arrives after onDestroyView only updates Realm.
                    response?.takeIf { isAttached() }?.let {

                        // Replaces the placeholder tier set in onViewCreated.
                        binding.tvMergeSuccessFlxMembershipStatus.text = getString(R.string.loyalty_merge_success_flx_membership_status)
                            .formatWithMap(mapOf(
                                StringResourceTokenConstants.CURRENT_TIER to it.tier.ifNull()
                            ))

                        setupWelcomePerksView(it.tier)
                    }
                }

                // A failed fetch changes nothing on screen, so the placeholder tier stays.
                override fun onFailure(error: WebServiceError) {
                }
            })
        }
    }

    private fun setupWelcomePerksView(loyaltyTier: String?) {

        // Checked again so the method is safe to call on its own after the view is gone.
        if (isAttached()) {
            // Only the X2 and X3 tiers get the welcome points perk
            if (loyaltyTier == "X2" || loyaltyTier == "X3") {

                // For X2 and X3, the perk row and the merge info text are made visible; other
                // tiers leave them as the layout set them.
                binding.includeFlxPerksWelcomePoints.root.visibility = View.VISIBLE
                binding.includeFlxPerksWelcomePoints.ivFlxPerksIcon.setImageResource(R.drawable.ic_rewards)
                binding.includeFlxPerksWelcomePoints.tvFlxPerksTitle.text = getString(R.string.loyalty_merge_success_flx_perks_icons_welcome_points_title)
                binding.tvMergeSuccessFlxMergeInfo.visibility = View.VISIBLE

                // The points token is filled with "2000" for X2 and "3000" for X3.
                if (loyaltyTier == "X2") {
                    binding.includeFlxPerksWelcomePoints.tvFlxPerksDescription.text = getString(R.string.loyalty_merge_success_flx_perks_icons_welcome_points_description)
                        .formatWithMap(mapOf(
                            StringResourceTokenConstants.WELCOME_POINTS to "2000"
                        ))
                } else if (loyaltyTier == "X3") {
                    binding.includeFlxPerksWelcomePoints.tvFlxPerksDescription.text = getString(R.string.loyalty_merge_success_flx_perks_icons_welcome_points_description)
                        .formatWithMap(mapOf(
                            StringResourceTokenConstants.WELCOME_POINTS to "3000"
                        ))
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter from another contract is passed in.
        this.presenter = presenter as LoyaltyMergeSuccessContract.Presenter
    }


}
