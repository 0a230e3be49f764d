/*
 * Shows a nullable list of StoreWS entries as tappable store rows in a RecyclerView and reports
 * the chosen store to an OnHeaderActionListener. getItemCount and onBindViewHolder read the same
 * whereToBuyStoreList, and each row is filled by ViewHolderItem.bind. bind fills the display name,
 * street line, zip and town, distance and banner logo from one store, and sets the row's click
 * handler. The address, zip/town and distance views have their visibility set on both sides of
 * each check. Rows are recycled, so without that a row could keep the previous store's layout.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.universalapplication.utils.BannerLogoUtil
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.StoreWS

import java.util.Locale

/**
 * The context is used for string templates and banner logos. whereToBuyStoreList is a public var
 * that callers can replace, and this class sends no change notification when it is reassigned.
 */
class PurchaseOptionStoreRVAdapter(
    val context: Context,
    var whereToBuyStoreList: List<StoreWS>?,
    private val onWhereToBuyClickedListener: OnHeaderActionListener
) : RecyclerView.Adapter<PurchaseOptionStoreRVAdapter.ViewHolderItem>() {

    /**
     * A null list gives zero rows instead of failing.
     */
    override fun getItemCount() = whereToBuyStoreList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        // A null entry at this position is skipped and no bind is done.
        whereToBuyStoreList?.get(position)?.let {
            holder.bind(context, it)
        }
    }

    /**
     * Every row uses one layout, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolderItem(parent.inflate(R.layout.recycler_view_item_purchase_option_store, false))

    /**
     * Declared inner so the click handler can reach the adapter's onWhereToBuyClickedListener.
     */
    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(context: Context, storeWS: StoreWS) {
            // With no address, the name is cleared and the address, zip and distance views are hidden.
            storeWS.address?.let { addressWS ->
                if (storeWS.displayName.isNotNullOrBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_display_name)?.let { tvStoreDisplayName ->
                        val numberValue = (adapterPosition + 1).toString()
                        val displayNameText = context.getString(R.string.native_shopping_pdp_reserve_store_display_name)
                            .formatWithMap(mapOf(
                                StringResourceTokenConstants.PRODUCT_FCFS_STORE_NUMBER_ORDER to numberValue,
                                StringResourceTokenConstants.PRODUCT_FCFS_STORE_DISPLAY_NAME to storeWS.displayName
                            )
                        )
                        tvStoreDisplayName.text = displayNameText
                    }
                }

                // The click listener is only set when line1 is present; otherwise it is cleared.
                if (addressWS.line1.isNotNullOrBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_address)?.text = addressWS.line1

                    itemView.setOnClickListener {
                        // The position is read when the row is tapped, not when it is bound. The
                        // listener gets the same one-based number that the name template shows.
                        onWhereToBuyClickedListener.onWhereToBuyStoreSelected(storeWS, adapterPosition + 1)
                    }

                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_address)?.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_address)?.visibility = View.GONE
                    itemView.setOnClickListener(null)
                }

                // The zip/town line is shown when either the postal code or the town is present.
                // Both values are put into one template.
                if (addressWS.postalCode.isNotNullOrBlank() || addressWS.town.isNotNullOrBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_zip_town)?.let { tvStoreZipTown ->
                        val zipTownText = context.getString(R.string.native_shopping_pdp_reserve_store_zip_town)
                            .formatWithMap(mapOf(
                                StringResourceTokenConstants.PRODUCT_FCFS_STORE_ZIPCODE to addressWS.postalCode,
                                StringResourceTokenConstants.PRODUCT_FCFS_STORE_TOWN to addressWS.town
                            )
                        )
                        tvStoreZipTown.text = zipTownText
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_zip_town)?.visibility = View.VISIBLE
                    // The accessibility text is built from the postal code alone. It does not
                    // include the town.
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_zip_town)?.contentDescription = addressWS.postalCode.formatSpacingNumbers()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_zip_town)?.visibility = View.GONE
                }

                if (storeWS.formattedDistance.isNotNullOrBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_distance_town)?.let { tvStoreDistanceTown ->
                        val distanceText = context.getString(R.string.native_shopping_pdp_reserve_store_distance)
                            .formatWithMap(mapOf(
                                StringResourceTokenConstants.PRODUCT_FCFS_STORE_DISTANCE to storeWS.formattedDistance?.uppercase(Locale.getDefault())
                            ))
                        tvStoreDistanceTown.text = distanceText
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_distance_town)?.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_store_distance_town)?.visibility = View.GONE
                }
            } ?: run {
                itemView.findViewById<AppCompatTextView>(R.id.tv_store_display_name)?.text = null
                itemView.findViewById<AppCompatTextView>(R.id.tv_store_address)?.visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_store_zip_town)?.visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_store_distance_town)?.visibility = View.GONE
                itemView.setOnClickListener(null)
            }

            // Only these two build flavors can show a banner logo. Every other flavor always hides
            // the logo view.
            if (BuildConfig.FLAVOR == "flca" || BuildConfig.FLAVOR == "pelvarel") {
                // The classification's dba value selects both the drawable and its spoken
                // description from BannerLogoUtil.
                storeWS.classification?.dba?.let { banner ->
                    itemView.findViewById<AppCompatImageView>(R.id.iv_store_logo).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_store_logo).setImageDrawable(BannerLogoUtil.getBannerLogo(context, banner))
                    itemView.findViewById<AppCompatImageView>(R.id.iv_store_logo).contentDescription = BannerLogoUtil.getBannerContentDescription(context, banner)
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_store_logo).visibility = View.GONE
            }
        }
    }
}
