/*
 * Shows a VIP loyalty summary screen: a member card with number, barcode and expandable details, a
 * spend status line, an arc meter of spend against the tier threshold, and a swipeable pager of
 * offers with dot indicators. The fragment is the View side of VIPSummaryContract. onCreate builds
 * a VIPSummaryPresenter, and onViewCreated asks the presenter to load the saved profile and fetch
 * offers. The overridden View methods are the contract's entry points for showing the barcode, the
 * loading shimmer, the error card, the offers and the spend status. Each of them checks isAttached
 * or getValidatedActivity before touching the views.
 */
package com.pelvarel.mobileapp.universalapplication.screens.vipsummary

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentVipSummaryBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers.RewardsOffersActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.VipOfferResponseWS
import com.pelvarel.mobileapp.webservice.models.VipOfferWS
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent

class VIPSummaryFragment : BaseFragment(), VIPSummaryContract.View {

    /**
     * Backing field for the view binding. It is null before onCreateView and again after
     * onDestroyView.
     */
    private var _binding: FragmentVipSummaryBinding? = null
    /**
     * Non-null accessor over _binding. Reading it while _binding is null throws a
     * NullPointerException, so it is only safe between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in setPresenter, never in this class's own code. onViewCreated and onResume
     * read it, so setPresenter must have run before them or the lateinit access throws.
     */
    private lateinit var presenter: VIPSummaryContract.Presenter
    private var offerAdapter: VIPOfferRewardAdapter? = null
    /**
     * One image view per offer, indexed by pager position. It is created only in addBottomDots,
     * and onPageSelected reads it on the assumption that it is already set.
     */
    private lateinit var dots: Array<AppCompatImageView?>
    /**
     * Tracks whether llVipCardDetails is shown. It is not saved in the Bundle, so it starts as
     * false whenever the fragment is recreated.
     */
    private var isExpanded = false

    companion object {
        /**
         * Intent extra key under which the tapped VipOfferWS is passed to RewardsOffersActivity.
         */
        val OFFER_RESPONSE = "offer-response"
        fun newInstance(): VIPSummaryFragment {
            return VIPSummaryFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here; this fragment's presenter field is filled only
        // when setPresenter receives it. If application is null, no presenter is created at all.
        application?.let { VIPSummaryPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVipSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (isAttached()) {
            // Runs on every resume, so the barcode is requested again each time the screen comes
            // back to the foreground.
            presenter.setBarcode()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {

            // Both requests start as soon as the view exists. Their results reach the screen
            // through updateVIPSpendAndStatus, updateVIPOffersAndRewards and the loading and error
            // methods below.
            presenter.loadSavedUserProfileInfo()
            presenter.fetchOffers()
            // Configure the meter's arc angles
            vipMeterSpendDecoView.configureAngles(300, 0)

            // Tapping the card toggles the details panel, and the callback's result becomes the
            // new isExpanded value.
            vipCardMemberContainer.setOnClickListener {
                isExpanded = if (isExpanded) {
                    ViewUtil.collapse(llVipCardDetails)
                    false
                } else {
                    // The analytics event is tracked only when the panel opens, not when it
                    // collapses.
                    AppAnalytics.getInstance(requireContext()).trackEvent("event175")
                    ViewUtil.expand(llVipCardDetails)
                    true
                }
            }
        }
    }

    override fun setBarcodeBitmap(bitmap: Bitmap?) {
        if (isAttached()) {
            binding.apply {
                // A null bitmap hides the barcode view entirely rather than leaving an empty
                // image.
                if (bitmap != null) {
                    ivVipCardMemberNumberBarCode.setImageBitmap(bitmap)
                    ivVipCardMemberNumberBarCode.visibility = View.VISIBLE
                } else {
                    ivVipCardMemberNumberBarCode.visibility = View.GONE
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Unchecked cast: any presenter that is not a VIPSummaryContract.Presenter throws
        // ClassCastException here.
        this.presenter = presenter as VIPSummaryContract.Presenter
    }

    /**
     * Replaces the pager and its indicator with the error card. showGenericError picks the text
     * and the button: with true, the generic string and the retry button are shown; with false,
     * the given errorMessage is shown and the button is hidden.
     */
    override fun showErrorCard(errorMessage: String, showGenericError: Boolean) {
        if (isAttached()) {
            binding.apply {
                vipRewardsOffersViewPager.visibility = View.GONE
                vipRewardsOffersPageIndicatorView.visibility = View.GONE
                vipRewardsOffersInfoCardError.visibility = View.VISIBLE
                context?.let {
                    textViewInfo.text = if (showGenericError) {
                        it.getString(R.string.generic_error_message)
                    } else {
                        errorMessage
                    }
                }
                textViewButton.visibility = if (showGenericError) View.VISIBLE else View.GONE
                // Retry hides the card and fetches the offers again, leaving it to the presenter's
                // later calls to show the loading or result state.
                textViewButton.setOnClickListener {
                    if (isAttached()) {
                        vipRewardsOffersInfoCardError.visibility = View.GONE
                        presenter.fetchOffers()
                    }
                }
            }
        }
    }

    override fun showVIPOffersLoading(isLoading: Boolean) {
        if (isAttached()) {
            binding.apply {
                // While loading, the pager, indicator and error card are all hidden behind the
                // shimmer. Ending the load hides only the shimmer, so a later update or error call
                // decides what becomes visible.
                if (isLoading) {
                    vipRewardsOffersViewPager.visibility = View.GONE
                    vipRewardsOffersPageIndicatorView.visibility = View.GONE
                    vipRewardsOffersInfoCardError.visibility = View.GONE
                    vipRewardsOffersFrameLayoutShimmer.visibility = View.VISIBLE
                } else vipRewardsOffersFrameLayoutShimmer.visibility = View.GONE
            }
        }
    }

    override fun updateVIPOffersAndRewards(responseWS: VipOfferResponseWS) {
        getValidatedActivity()?.let {
            binding.apply {
                vipRewardsOffersViewPager.visibility = View.VISIBLE

                // A new adapter is built on every call and replaces any earlier one. Tapping an
                // offer opens RewardsOffersActivity from the validated activity, with the offer
                // under OFFER_RESPONSE.
                offerAdapter =
                    VIPOfferRewardAdapter(it,
                        responseWS.offersResponse, object : VIPOfferRewardAdapter.VIPOfferRewardAdapterListener {
                            override fun onOfferSelected(offerWS: VipOfferWS) {
                                val intent = Intent(context, RewardsOffersActivity::class.java)
                                intent.putExtra(OFFER_RESPONSE, offerWS)
                                it.startActivity(intent)
                            }
                        })
                vipRewardsOffersViewPager.adapter = offerAdapter
                // A null offer list leaves the indicator's visibility as it was. An empty list
                // hides it, and a non-empty list shows it and adds one dot per offer.
                responseWS.offersResponse?.let { offers ->
                    if (offers.isNotEmpty()) {
                        vipRewardsOffersPageIndicatorView.visibility = View.VISIBLE
                        addBottomDots(offers.size)
                    } else vipRewardsOffersPageIndicatorView.visibility = View.GONE
                }
                // Page changes drive the dot highlighting. This is registered even when no dots
                // were created.
                vipRewardsOffersViewPager.registerOnPageChangeCallback(viewPagerPageChangeListener)
            }
        }
    }

    /**
     * Only onPageSelected does work; the other two overrides are required by the abstract callback
     * and left empty.
     */
    private var viewPagerPageChangeListener: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Resets every other dot to default_dot and then marks the current one with selected_dot.
        // For example, with 3 dots and position 1, dots 0 and 2 get default_dot and dot 1 gets
        // selected_dot. Before the first selection the dots still show the inactive drawable set
        // in addBottomDots.
        override fun onPageSelected(position: Int) {
            if (dots.isNotEmpty()) {
                for (i in dots.indices) {
                    if (position != i) dots[i]?.setImageResource(R.drawable.default_dot)
                }
                dots[position]?.setImageResource(R.drawable.selected_dot)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Builds size image views and appends them to the indicator container in page order. The
     * accessibility text is the page-indicator string followed by a 1-based number, so the third
     * dot ends in 3. Nothing is added if no validated activity is available.
     */
    private fun addBottomDots(size: Int) {
        getValidatedActivity()?.let {
            dots = arrayOfNulls(size)
            for (i in 0 until size) {
                dots[i] = AppCompatImageView(it)
                dots[i]?.setImageResource(R.drawable.ic_pager_dot_inactive_16dp)
                dots[i]?.contentDescription = getString(R.string.onboarding_page_indicator_page_a11y) + (i + 1)
                binding.vipRewardsOffersPageIndicatorView.addView(dots[i])
            }
        }
    }

    override fun updateVIPSpendAndStatus(userDB: UserDB) {
        getValidatedActivity()?.let {

            binding.apply {
                // dollarsNeed is already formatted text for the message, while spent and threshold
                // are raw values used both for comparison and for the meter.
                val dollarsNeed = (userDB.dollarsNeedToSpend?.formattedValue).ifNull()
                val dollarsSpent = userDB.dollarsSpent?.value
                val dollarsNeedToLevelUp = userDB.loyaltyTargetThreshold?.value
                val loyaltyLevel = (userDB.loyaltyLevel).ifNull()

                // All four values must be non-null; otherwise the method changes nothing,
                // including the member number.
                if (dollarsNeed != null && dollarsSpent != null && dollarsNeedToLevelUp != null && loyaltyLevel != null) {

                    // The tier is found by a case-insensitive substring test against configured
                    // strings, and platinum is tested first. A level matching both strings is
                    // therefore treated as platinum. Only the platinum branch changes the card
                    // background.
                    if (loyaltyLevel.lowercase(LocaleUtils.getLocaleEncode(it))
                            .contains(getString(R.string.vip_platinum_config).lowercase(LocaleUtils.getLocaleEncode(it)))
                    ) {
                        // The platinum status is kept once spending reaches the threshold. For
                        // example, spent 5000 against 5000 shows "maintained", while 4000 shows
                        // the need-to-spend message with dollarsNeed filled in.
                        if (dollarsSpent.toDouble() >= dollarsNeedToLevelUp.toDouble()) {
                            vipSpendStatus.setText(R.string.vip_status_maintained)
                        } else {
                            vipSpendStatus.text =
                                getString(R.string.vip_platinum_spend_status).formatWithMap(
                                    mapOf(
                                        StringResourceTokenConstants.AMOUNT_NEED_TO_SPEND to dollarsNeed
                                    )
                                )
                        }
                        imageViewVipCardBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.bg_vip_platinum
                            )
                        )
                        tvVipMemberLabel.setText(R.string.vip_summary_platinum_member)
                        tvVipMemberLabel.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_platinum_banner_text_color
                            )
                        )
                        tvVipCardLabel.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_platinum_banner_text_color
                            )
                        )
                        ivVipCardIcon.setColorFilter(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_card_platinum_color
                            ), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else if (loyaltyLevel.lowercase(LocaleUtils.getLocaleEncode(it))
                            .contains(getString(R.string.vip_config).lowercase(LocaleUtils.getLocaleEncode(it)))
                    ) {
                        vipSpendStatus.text =
                            getString(R.string.vip_summary_spend_status).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.AMOUNT_NEED_TO_SPEND to dollarsNeed
                                )
                            )
                        tvVipMemberLabel.setText(R.string.vip_member)
                        tvVipMemberLabel.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_banner_text_color
                            )
                        )
                        tvVipCardLabel.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_banner_text_color
                            )
                        )
                        ivVipCardIcon.setColorFilter(
                            ContextCompat.getColor(
                                it,
                                R.color.vip_card_color
                            ), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        // An unknown level only logs to Crashlytics. The labels keep their
                        // existing styling, but the spent text, meter and member number below are
                        // still updated.
                        FirebaseCrashlytics.getInstance()
                            .log("Bad data, cannot determine VIP Status for user")
                    }

                    // The spent amount is truncated, not rounded, by going through Double then
                    // Long, so 1234.99 is shown as 1234.
                    val spentStatus = getString(R.string.vip_summary_spent).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.AMOUNT_NEED_TO_SPEND to "" + dollarsSpent.toDouble().toLong()
                        )
                    )
                    val dollarSymbol = getString(R.string.generic_dollar_currency)

                    val spentStatusSpannable = SpannableStringBuilder(spentStatus)
                    // The first occurrence of the currency symbol gets an accent text appearance
                    // and is raised as a superscript. The formatted string must contain that
                    // symbol: if indexOf returns -1, the span range is invalid and setSpan throws.
                    spentStatusSpannable.setSpan(
                        TextAppearanceSpan(
                            it, R.style.Body18MediumAccent
                        ),
                        spentStatus.indexOf(dollarSymbol), spentStatus.indexOf(dollarSymbol) + dollarSymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spentStatusSpannable.setSpan(
                        SuperscriptSpan(),
                        spentStatus.indexOf(dollarSymbol), spentStatus.indexOf(dollarSymbol) + dollarSymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    vipSpentStatus.text = spentStatusSpannable
                    // The spoken description wraps the same spent text in its own format string.
                    vipSpentStatus.contentDescription =
                        getString(R.string.vip_summary_spent_a11y, spentStatusSpannable)

                    val totalTarget = UnitConversionUtil.convertToFloat(dollarsNeedToLevelUp.toDouble())
                    val amountSpent = UnitConversionUtil.convertToFloat(dollarsSpent.toDouble())

                    // The meter is drawn only for a positive threshold; with zero or less it stays
                    // in its previous visibility. The first series is a full background arc whose
                    // range is 0..totalTarget and whose initial value is totalTarget.
                    if (totalTarget > 0.0f) {
                        val seriesItem = SeriesItem.Builder(
                            ContextCompat.getColor(it, R.color.vip_meter_background_color)
                        )
                            .setRange(0f, totalTarget, totalTarget)
                            .setInitialVisibility(true)
                            .setLineWidth(
                                UnitConversionUtil.getPixelsFromDPs(
                                    it,
                                    Constants.VIP_SUMMARY_METER_WIDTH.toFloat()
                                )
                            )
                            .build()
                        vipMeterSpendDecoView.addSeries(seriesItem)

                        // With zero spend only the background arc is shown. Otherwise progress is
                        // capped at the target: spent 7000 against 5000 stops at a full arc, while
                        // 2500 against 5000 fills half.
                        if (amountSpent > 0.0) {
                            // The progress never goes past the full target
                            val peakProgress = if (amountSpent > totalTarget)
                                totalTarget
                            else amountSpent

                            // The progress series is built against the fragment's current
                            // activity, so it is skipped when activity is null.
                            activity?.apply {
                                val seriesItem2 = SeriesItem.Builder(
                                    ContextCompat.getColor(this, R.color.vip_meter_line_color)
                                )
                                    .setRange(0f, totalTarget, 0f)
                                    .setLineWidth(
                                        UnitConversionUtil.getPixelsFromDPs(
                                            this,
                                            Constants.VIP_SUMMARY_METER_WIDTH.toFloat()
                                        )
                                    )
                                    .build()

                                // addSeries returns the series index, which ties the animation
                                // event to this progress series. The event animates it from 0 to
                                // peakProgress linearly after a one-second delay.
                                val indexLife = vipMeterSpendDecoView.addSeries(seriesItem2)
                                vipMeterSpendDecoView.addEvent(
                                    DecoEvent.Builder(peakProgress)
                                        .setIndex(indexLife)
                                        .setDelay(1000L)
                                        .setInterpolator(LinearInterpolator())
                                        .build()
                                )
                            }
                        }

                        vipMeterSpendDecoView.visibility = View.VISIBLE
                    }
                    // The member number is only written when the earlier four-value check passes.
                    tvVipCardMemberNumberNumber.text = userDB.vipNumber
                }
            }
        }
    }
}
