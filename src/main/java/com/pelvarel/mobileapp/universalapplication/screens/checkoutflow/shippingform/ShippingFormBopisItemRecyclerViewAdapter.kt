/*
 * Lists cart entries as rows of pickup-store addresses. Each row shows a street line and a city
 * line built from the entry's delivery point of service. A null entry list shows no rows. When
 * binding, each line is filled only if the fields it needs are non-blank. The city line picks a
 * city-state-zip template or a city-zip template depending on which address parts exist. It also
 * gets a spoken description in which the zip code is spaced for screen readers.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

/**
 * cartData may be null. It is a var, but nothing in this class reassigns it.
 */
class ShippingFormBopisItemRecyclerViewAdapter(private var cartData: List<Entry>?,
                                               private val context: Context) : RecyclerView.Adapter<ShippingFormBopisItemRecyclerViewAdapter.ViewHolder>()
{
    /**
     * A null list counts as EMPTY (zero) rows, so the RecyclerView shows nothing instead of
     * throwing.
     */
    override fun getItemCount(): Int {
        return cartData?.size ?: EMPTY
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The safe call only guards a null list. get(position) still expects position to be within
        // the list's size.
        val entry = cartData?.get(position)

        // If the entry, its delivery point of service or its address is null, this call neither
        // makes the two text views visible nor writes any text to them.
        if (entry != null && entry.deliveryPointOfService != null && entry.deliveryPointOfService?.address != null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_pick_up_store_street_address).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_pick_up_store_city_state).visibility = View.VISIBLE

            // The street line is written in title case only when line1 has non-whitespace text.
            if (entry.deliveryPointOfService?.address?.line1.isNotNullOrBlank()) {

                //Set the Address Line 1
                holder.itemView.findViewById<TextView>(R.id.tv_pick_up_store_street_address).text = entry.deliveryPointOfService?.address?.line1.toTitleCase()
            }

            // The city-state-zip template needs all three parts. For example, town "dayton",
            // region "oh" and postal code "45402" fill CITY, STATE and ZIP_CODE, with the state
            // upper-cased to "OH" in the locale from LocaleUtils. If the region is blank, the
            // city-zip branch below is used instead. If the town or postal code is blank, neither
            // branch writes the city line. The content description uses the town as stored, not
            // title-cased.
            if (entry.deliveryPointOfService?.address?.town.isNotNullOrBlank() && entry.deliveryPointOfService?.address?.region?.isocodeShort.isNotNullOrBlank() &&
                    entry.deliveryPointOfService?.address?.postalCode.isNotNullOrBlank()) {

                //Set the city, state and zipcode
                holder.itemView.findViewById<TextView>(R.id.tv_pick_up_store_city_state).text =
                        context.getString(R.string.generic_city_state_zipcode).formatWithMap(
                                mapOf(
                                        StringResourceTokenConstants.CITY to entry.deliveryPointOfService?.address?.town.toTitleCase(),
                                        StringResourceTokenConstants.STATE to entry.deliveryPointOfService?.address?.region?.isocodeShort?.uppercase(LocaleUtils.getLocaleEncode(context)).ifNull(),
                                        StringResourceTokenConstants.ZIP_CODE to entry.deliveryPointOfService?.address?.postalCode.ifNull()
                                )
                        )

                //Setting content description for city, state and zip code, with the zip code read as separate digits
                holder.itemView.findViewById<TextView>(R.id.tv_pick_up_store_city_state).contentDescription =
                        "${entry.deliveryPointOfService?.address?.town} ${entry.deliveryPointOfService?.address?.region?.isocodeShort?.uppercase(LocaleUtils.getLocaleEncode(context))} ${entry.deliveryPointOfService?.address?.postalCode.formatSpacingNumbers()}"
            } else if (entry.deliveryPointOfService?.address?.town.isNotNullOrBlank() && entry.deliveryPointOfService?.address?.postalCode.isNotNullOrBlank()) {
                //Set the city and zipcode
                holder.itemView.findViewById<TextView>(R.id.tv_pick_up_store_city_state).text =
                        context.getString(R.string.generic_city_zip).formatWithMap(
                                mapOf(
                                        StringResourceTokenConstants.CITY to entry.deliveryPointOfService?.address?.town.toTitleCase(),
                                        StringResourceTokenConstants.ZIP_CODE to entry.deliveryPointOfService?.address?.postalCode.ifNull()
                                )
                        )

                //Setting content description for city and zip code, with the zip code read as separate digits
                holder.itemView.findViewById<TextView>(R.id.tv_pick_up_store_city_state).contentDescription =
                        "${entry.deliveryPointOfService?.address?.town} ${entry.deliveryPointOfService?.address?.postalCode.formatSpacingNumbers()}"
            }
        }
    }

    /**
     * Inflates one item_bopis_store layout per row holder. The holder keeps no child references,
     * so onBindViewHolder looks up the text views on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingFormBopisItemRecyclerViewAdapter.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_bopis_store))
    }

    companion object {
        /**
         * Row count reported when cartData is null.
         */
        private val EMPTY = 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
