/*
 * Draws the loyalty banner card in a shop landing row and picks which variant to show from the
 * user's loyalty level. configureViewHolder must run first: it stores the Resources and nav item
 * that every banner method reads, registers this holder with the presenter, and asks the presenter
 * to show the account banner. userVIPBanner chooses the platinum banner, the regular VIP banner or
 * a hidden card. Both visible variants pass through one private setter, which also wires the
 * card's tap to analytics and to the presenter field.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.google.android.material.card.MaterialCardView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ShopLandingViewHolderVIP(view: View) : BaseViewHolder(view), ShopLandingContract.VIPView {

    private val appCompatImageViewBanner = view.findViewById<AppCompatImageView>(R.id.iv_banner_background)
    private val cardViewBanner = view.findViewById<MaterialCardView>(R.id.cv_loyalty_banner)
    private val appCompatTextViewBannerTitle = view.findViewById<AppCompatTextView>(R.id.tv_banner_title)
    private val appCompatTextViewBannerDescription = view.findViewById<AppCompatTextView>(R.id.tv_banner_content)
    /**
     * Assigned only through setPresenter, not by configureViewHolder; the banner tap reads it, so
     * a tap before setPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ShopLandingContract.Presenter
    private lateinit var homeNavWS: HomeNavWS
    /**
     * Taken from the context in configureViewHolder; every banner method reads strings through it,
     * so none may run before that call.
     */
    private lateinit var resources: Resources

    override fun hideUserVIPBanner() {
        cardViewBanner.visibility = View.GONE
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    /**
     * Sets the image, both texts and their text appearances, then replaces the card's click
     * listener so that a tap logs the nav item click and asks the presenter for the VIP view. It
     * leaves visibility to the callers.
     */
    private fun setResourcesForVIPBanner(
        context: Context,
        drawableId: Int,
        title: String,
        titleStyle: Int,
        content: String,
        contentStyle: Int
    ) {
        appCompatImageViewBanner.setImageResource(drawableId)
        appCompatTextViewBannerTitle.text = title
        appCompatTextViewBannerTitle.setTextAppearance(titleStyle)
        appCompatTextViewBannerDescription.text = content
        appCompatTextViewBannerDescription.setTextAppearance(contentStyle)

        cardViewBanner.setOnClickListener {
            ShopLandingAnalyticsHelper.trackItemClick(context, homeNavWS)
            presenter.showVIPView()
        }
    }

    /**
     * Does not make the card visible itself; userVIPBanner does that after both of its platinum
     * calls.
     */
    override fun setupPlatinumVIPBanner(context: Context, content: String) {
        setResourcesForVIPBanner(
            context,
            R.drawable.bg_vip_platinum,
            resources.getString(R.string.vip_platinum_title),
            R.style.Body18Medium_Become_VIP_Platinum,
            content,
            R.style.Body12Normal6DP_Become_VIP_Platinum
        )
    }

    override fun setupVIPBanner(context: Context, dollarsNeedToSpend: String?) {
        val vipMember = resources.getString(R.string.vip_member)
        val vipTitle = resources.getString(R.string.vip_platinum_spend_to_achieve)
        // Puts dollarsNeedToSpend, which may be null here, into the amount token of the
        // spend-to-achieve template.
        val descriptionVipMessageStringFormatted =
            vipTitle.formatWithMap(mapOf(StringResourceTokenConstants.AMOUNT_NEED_TO_SPEND to dollarsNeedToSpend))

        setResourcesForVIPBanner(
            context,
            R.drawable.bg_vip,
            vipMember,
            R.style.Body18Medium_VIP,
            descriptionVipMessageStringFormatted,
            R.style.Body12Normal6PD_VIP
        )
        cardViewBanner.visibility = View.VISIBLE
    }

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNavWS: HomeNavWS) {
        resources = context.resources
        this.homeNavWS = homeNavWS
        presenter.setVIPView(this)
        presenter.showUserAccountInfoBanner()
    }

    override fun userVIPBanner(
        context: Context,
        loyaltyLevel: String,
        dollarsNeedToSpend: String,
        dollarsSpentQuarter: Double,
        dollarsRequiredThreshold: Double
    ) {
        // The platinum branch is tested first, so a level that matches both config strings gets
        // the platinum banner.
        when {
            // Only the level is lowercased here, using the app's locale; the platinum config
            // string is compared as stored.
            loyaltyLevel.lowercase(
                LocaleUtils.getLocaleEncode(context)
            ).contains(resources.getString(R.string.vip_platinum_config)) -> {
                // Spending equal to the threshold counts as maintained: 500.0 spent against 500.0
                // required shows the maintained text, while 499.99 shows the template filled with
                // the amount still needed.
                if (dollarsSpentQuarter.compareTo(dollarsRequiredThreshold) >= 0) {
                    val vipMaintained = resources.getString(R.string.vip_status_maintained)
                    setupPlatinumVIPBanner(
                        context,
                        vipMaintained
                    )
                } else {
                    val vipToStatus = resources.getString(R.string.vip_platinum_spend_status)
                    setupPlatinumVIPBanner(
                        context,
                        vipToStatus.formatWithMap(
                            mapOf(StringResourceTokenConstants.AMOUNT_NEED_TO_SPEND to dollarsNeedToSpend)
                        )
                    )
                }
                cardViewBanner.visibility = View.VISIBLE
            }

            loyaltyLevel.lowercase(
                LocaleUtils.getLocaleEncode(context)
            ).contains(
                resources.getString(R.string.vip_config)
                    .lowercase(LocaleUtils.getLocaleEncode(context))
            ) -> {
                setupVIPBanner(context, dollarsNeedToSpend)
            }

            else -> {
                // A level that matches neither config string is logged to Crashlytics, and the
                // card is hidden.
                FirebaseCrashlytics.getInstance()
                    .log("Bad data, cannot determine VIP Status for user")
                hideUserVIPBanner()
            }
        }
    }

}
