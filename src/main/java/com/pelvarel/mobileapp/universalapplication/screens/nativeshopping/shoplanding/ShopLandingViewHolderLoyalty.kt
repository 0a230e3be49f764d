/*
 * Shows the loyalty banner on the shop landing screen, with one layout for enrolled users and
 * another that invites other users to learn more. Binding only records the context, resources and
 * section, registers this holder as the presenter's loyalty view and asks for loyalty data. The
 * banner itself is filled in userLoyaltyBanner. Enrolled users get a progress bar and a
 * points-away message, bolded by formatPointsAwayText when the next tier is known, and a tap opens
 * the dashboard. Other users get a learn-more tap that records analytics and goes through the
 * presenter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard.DashboardActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.FIRST_NAME
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.NEEDED_XPOINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.NEXT_TIER
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.google.android.material.card.MaterialCardView

class ShopLandingViewHolderLoyalty(view: View) : BaseViewHolder(view), ShopLandingContract.LoyaltyView {
    private val cardViewBanner: MaterialCardView = view.findViewById(R.id.cv_loyalty_banner)
    private val groupFlxEnrolled: Group = view.findViewById(R.id.clg_flx_enrolled)
    private val learnMoreView: AppCompatButton = view.findViewById(R.id.btn_flx_learn_more)
    private val flxDescView: AppCompatTextView = view.findViewById(R.id.tv_flx_desc)
    private val earnPointsView: AppCompatTextView = view.findViewById(R.id.tv_flx_desc_enrolled_earn_points)
    private val progressBarFlxStatus: ProgressBar = view.findViewById(R.id.pb_flx_status)
    /**
     * Assigned only through setPresenter, not by configureViewHolder; the learn-more click reads
     * it, so it must be set before that tap or the access throws.
     */
    private lateinit var presenter: ShopLandingContract.Presenter
    /**
     * These three are set by configureViewHolder and must be in place before userLoyaltyBanner or
     * formatPointsAwayText runs, or the access throws.
     */
    private lateinit var context: Context
    private lateinit var homeNavWS: HomeNavWS
    private lateinit var resources: Resources

    /**
     * Fills the points-away template with the points still needed, the next tier title and the
     * first name, then bolds the first occurrence of the points text and of the tier text. For
     * example, if the filled text holds "250" starting at index 10, the span covers 10 to 13.
     */
    private fun formatPointsAwayText(userDB: UserDB?, loyaltyInfoDB: LoyaltyInfoDB) {
        val pointsNeeded: String? = loyaltyInfoDB.cTUserProfileTier?.score_needed_to_reach.checkForNull().currentXPointsFormat(context)
        val nextTier: String? = loyaltyInfoDB.cTUserProfileTier?.next_level?.title

        val fullPointsAwayString = resources.getString(R.string.generic_flx_banner_points_away).formatWithMap(mapOf(
                NEEDED_XPOINTS to pointsNeeded,
                NEXT_TIER to nextTier,
                FIRST_NAME to userDB?.firstName.ifNull()))

        // Without both values there is nothing to bold, so the plain filled text is shown.
        if (pointsNeeded != null && nextTier != null) {
            val spannableString = SpannableStringBuilder(fullPointsAwayString)
            spannableString.setSpan(TextAppearanceSpan(context, R.style.Body12PrimaryBold),
                    fullPointsAwayString.indexOf(pointsNeeded),
                    fullPointsAwayString.indexOf(pointsNeeded) + pointsNeeded.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(TextAppearanceSpan(context, R.style.Body12PrimaryBold),
                    fullPointsAwayString.indexOf(nextTier),
                    fullPointsAwayString.indexOf(nextTier) + nextTier.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            flxDescView.text = spannableString
        } else {
            flxDescView.text = fullPointsAwayString
        }
    }

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNavWS: HomeNavWS) {
        this.context = context
        resources = context.resources
        this.homeNavWS = homeNavWS
        // The holder registers as the loyalty view before requesting data; the banner is drawn
        // later, when userLoyaltyBanner is called, not here.
        presenter.setLoyaltyView(this)
        presenter.setUserLoyaltyDB()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    override fun userLoyaltyBanner(userDb: UserDB?, loyaltyInfoDB: LoyaltyInfoDB?) {
        cardViewBanner.visibility = View.VISIBLE
        if (userDb?.loyaltyStatus.nullSafe()) {
            groupFlxEnrolled.visibility = View.VISIBLE
            learnMoreView.visibility = View.GONE

            // A missing lifetime value counts as 0 points.
            val loyaltyLifetime: Int = loyaltyInfoDB?.loyaltyLifetime?.toInt() ?: 0
            val nextTierTitle: String? = loyaltyInfoDB?.cTUserProfileTier?.next_level?.title

            if (loyaltyInfoDB != null && nextTierTitle != null) {
                formatPointsAwayText(userDb, loyaltyInfoDB)

                // Progress is lifetime points measured against the next level's min_value, so 300
                // of 1000 fills 30%; with no min_value the earlier maximum stays.
                loyaltyInfoDB.cTUserProfileTier?.next_level?.min_value?.let {
                    ViewUtil.setProgressMax(progressBarFlxStatus, it.toInt())
                }
                ViewUtil.setProgress(progressBarFlxStatus, loyaltyLifetime)
            } else {
                // With no known next tier the bar uses a 0..1 scale, empty when there are no
                // lifetime points and full otherwise, shown alongside the max-tier texts.
                if (loyaltyLifetime == 0) {
                    ViewUtil.setProgress(progressBarFlxStatus, 0)
                } else {
                    ViewUtil.setProgress(progressBarFlxStatus, 1)
                }
                ViewUtil.setProgressMax(progressBarFlxStatus, 1)
                flxDescView.text = resources.getString(R.string.generic_flx_banner_points_away_max).formatWithMap(mapOf(FIRST_NAME to userDb?.firstName.ifNull()))
                earnPointsView.text = resources.getString(R.string.generic_flx_banner_earn_points_max)
            }

            // Listeners are replaced on every call, so a rebind switches the tap between opening
            // the dashboard and the learn-more flow.
            cardViewBanner.setOnClickListener {
                context.startActivity(Intent(context, DashboardActivity::class.java))
            }

        } else {
            learnMoreView.visibility = View.VISIBLE
            groupFlxEnrolled.visibility = View.GONE
            cardViewBanner.setOnClickListener {
                // Analytics record the section stored at bind time before the presenter handles
                // the tap.
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNavWS)
                presenter.showLearnMore()
            }
        }
    }
}
