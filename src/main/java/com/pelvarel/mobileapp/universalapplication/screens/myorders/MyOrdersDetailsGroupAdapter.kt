/*
 * Draws the sub-rows inside one status section of the order details: each map entry is a group of
 * line items sharing a Key, and every row is set up from the group's first item. A row may show a
 * gift recipient's email or a store or shipping address, a track-package button, and a nested
 * MyOrdersDetailsGroupItemAdapter listing the group's items. Track taps go out through
 * MyOrderDetailsTrackGroupAdapterListener with the link string, and the adapter itself opens
 * nothing.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewMyOrderDetailsTrackGroupBinding
import com.pelvarel.mobileapp.universalapplication.utils.isOrderTracking
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.Key
import com.pelvarel.mobileapp.webservice.models.LineItemWS

class MyOrdersDetailsGroupAdapter(context: Context, private val myOrderDetailsGroupList: Map<Key, List<LineItemWS>>, private val myOrdersDetailsItemAdapterListener: MyOrderDetailsTrackGroupAdapterListener) : RecyclerView.Adapter<MyOrdersDetailsGroupAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ViewHolder(val binding: RecyclerViewMyOrderDetailsTrackGroupBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the screen that owns the list; MyOrdersDetailsAdapter only passes an instance
     * through to this adapter.
     */
    interface MyOrderDetailsTrackGroupAdapterListener {
        fun onTrackPackageClicked(trackingLink: String)
    }

    override fun getItemCount(): Int = myOrderDetailsGroupList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(myOrderDetailsGroupList.entries.elementAt(position)) {
            with(value) {

                // Only the first item of the group is read for recipient, address and tracking
                // link; this[0] needs a non-empty list, which groupBy in MyOrdersDetailsAdapter
                // always yields.
                val giftRecipientEmail = this[0].giftReceipientEmail
                // Hidden first because the holder may be recycled from a row that had extra info.
                holder.binding.clOrderDetailsAdditionalInfo.visibility = View.GONE
                giftRecipientEmail?.let {
                    holder.binding.clOrderDetailsAdditionalInfo.visibility = View.VISIBLE
                    holder.binding.storeDetails.visibility = View.GONE
                    holder.binding.giftRecipientDetails.visibility = View.VISIBLE
                    holder.binding.tvOrderRecipientEmail.text = it
                }

                val addressLocation = this[0].addressLocation
                // This block runs after the gift one, so when an item has both a gift email and an
                // address, the address wins: store details become visible and gift details are
                // hidden again.
                addressLocation?.let { address ->
                    holder.binding.clOrderDetailsAdditionalInfo.visibility = View.VISIBLE
                    holder.binding.storeDetails.visibility = View.VISIBLE
                    holder.binding.giftRecipientDetails.visibility = View.GONE
                    // Store name only appears for store pickup with a name; otherwise the view
                    // is hidden.
                    if (address.isStorePickUp && address.storeName != null) {
                        holder.binding.tvOrderStoreName.visibility = View.VISIBLE
                        holder.binding.tvOrderStoreName.text = address.storeName
                    } else {
                        holder.binding.tvOrderStoreName.visibility = View.GONE
                    }
                    if (address.street1.isNotNullOrBlank()) {
                        holder.binding.tvOrderStoreAddressLine1.text = address.street1
                    }

                    // Line two is filled only when city, state and zip are all non-blank. The
                    // state is uppercased with the app's locale, so 'tx' becomes 'TX', and the
                    // city goes through toTitleCase before substitution into the template.
                    if (address.city.isNotNullOrBlank() && address.state.isNotNullOrBlank() && address.zip.isNotNullOrBlank()) {
                        holder.binding.tvOrderStoreAddressLine2.text = holder.itemView.context.getString(R.string.generic_city_state_zipcode).formatWithMap(mapOf(
                            StringResourceTokenConstants.CITY to address.city.toTitleCase(),
                            StringResourceTokenConstants.STATE to address.state?.uppercase(LocaleUtils.getLocaleEncode(holder.itemView.context)).ifNull(),
                            StringResourceTokenConstants.ZIP_CODE to address.zip.toString()))
                    }
                }

                val context = holder.itemView.context
                // Tracking button shows only when tracking is enabled and the group has a
                // non-blank link; a null link hides the button.
                if (isOrderTracking(context)) {
                    // Reset to hidden before the link check, again because the holder may carry a
                    // previous row's state.
                    holder.binding.btnOrderDetailsTrackPackage.visibility = View.GONE
                    this[0].trackingLink?.let { trackingLink ->
                        if (trackingLink.isNotNullOrBlank()) {
                            holder.binding.btnOrderDetailsTrackPackage.visibility = View.VISIBLE
                        } else {
                            holder.binding.btnOrderDetailsTrackPackage.visibility = View.GONE
                        }
                        // The listener is attached whenever the link is non-null, and it passes
                        // the link captured for this group.
                        holder.binding.btnOrderDetailsTrackPackage.setOnClickListener {
                            myOrdersDetailsItemAdapterListener.onTrackPackageClicked(trackingLink)
                        }
                    }
                } else {
                    holder.binding.btnOrderDetailsTrackPackage.visibility = View.GONE
                }

                holder.binding.rvOrdersDetailsGroupLineitem.layoutManager = LinearLayoutManager(holder.itemView.context)
                // The nested adapter gets the whole group list, so every item of the Key appears,
                // not just the first.
                val adapter = MyOrdersDetailsGroupItemAdapter(holder.itemView.context, this)
                holder.binding.rvOrdersDetailsGroupLineitem.adapter = adapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RecyclerViewMyOrderDetailsTrackGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }
}
