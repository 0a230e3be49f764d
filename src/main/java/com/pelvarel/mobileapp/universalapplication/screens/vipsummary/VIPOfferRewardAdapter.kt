/*
 * Shows VIP offers as a list of cards: a RecyclerView adapter that reads each VipOfferWS from a
 * possibly null list, fills title, description and formatted start and expiry dates into a holder,
 * and reports card taps to an optional listener. Views are looked up once per holder in
 * OfferViewHolder, and onBindViewHolder fills them again on every bind.
 */
package com.pelvarel.mobileapp.universalapplication.screens.vipsummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.VipOfferWS
import com.google.android.material.card.MaterialCardView

class VIPOfferRewardAdapter(
    private val context: Context,
    private val resources: List<VipOfferWS>?,
    private val mListener: VIPOfferRewardAdapterListener?
) : RecyclerView.Adapter<VIPOfferRewardAdapter.OfferViewHolder>() {

    /**
     * Receives the tapped offer; the adapter only calls it when a listener was passed in,
     * otherwise taps do nothing.
     */
    interface VIPOfferRewardAdapterListener {
        fun onOfferSelected(offer: VipOfferWS)
    }

    /**
     * A null offer list counts as empty, so the list shows no cards instead of failing.
     */
    override fun getItemCount(): Int = resources?.size ?: 0

    override fun onBindViewHolder(viewHolder: OfferViewHolder, position: Int) {

        val offerItem = resources?.get(position)

        if (offerItem != null) {
            // Set the item's title and description.
            viewHolder.title?.text = offerItem.sourceCodeTitle
            viewHolder.description?.text = offerItem.discountDesc

            // Starts as null and is assigned to the view even when no date exists, so a recycled
            // holder never keeps the previous offer's date.
            var startDate: String? = null
            // The date string is parsed as UTC, turned into a month/day/year string, passed
            // through ifNull(), and placed into the string resource's start-date token by
            // formatWithMap.
            if (offerItem.effectiveDate.isNotNullOrBlank()) {
                // Set the item's startDate to the correct formatted String
                startDate = context.getString(R.string.vip_summary_offers_start_date)
                    .formatWithMap(
                        mapOf(StringResourceTokenConstants.OFFER_START_DATE to TimeUtils.getMonthDayYearString(
                            context,
                            TimeUtils.getDateFromUTC(context, offerItem.effectiveDate)).ifNull()
                        )
                    )
            }

            var expirationDate: String? = null
            // Same pipeline as the start date, but it uses the expire-date resource and token.
            if (offerItem.expirationDate.isNotNullOrBlank()) {
            // Set the item's expirationDate to correct formatted String
            expirationDate = context.getString(R.string.vip_summary_offers_expire_date)
                .formatWithMap(
                    mapOf(StringResourceTokenConstants.OFFER_EXPIRE_DATE to TimeUtils.getMonthDayYearString(
                        context,
                        TimeUtils.getDateFromUTC(context, offerItem.expirationDate)).ifNull()
                    )
                )
            }

            viewHolder.startDate?.text = startDate
            viewHolder.expirationDate?.text = expirationDate


            // Set again on each bind so a recycled card reports the offer it currently shows; the
            // lambda captures offerItem.
            viewHolder.cardView?.setOnClickListener { mListener?.onOfferSelected(offerItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): OfferViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_vip_offer_reward, parent, false)

        // Replaces the layout's own root params so each card fills the parent in both width and
        // height.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams
        return OfferViewHolder(view)
    }

    /**
     * Each field is nullable because findViewById returns null when an id is not in the layout;
     * the binding code then skips that view.
     */
    class OfferViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var cardView: MaterialCardView? = v.findViewById(R.id.card_view_root_offer)
        var title: AppCompatTextView? = v.findViewById(R.id.appcompat_text_view_offer_title)
        var description: AppCompatTextView? = v.findViewById(R.id.appcompat_text_view_offer_description)
        var startDate: AppCompatTextView? = v.findViewById(R.id.appcompat_text_view_offer_start)
        var expirationDate: AppCompatTextView? = v.findViewById(R.id.appcompat_text_view_offer_expiration)
    }
}
