/*
 * Binds a nullable list of stores into rows showing a numbered display name, an address line, a
 * postal code and town line, and a distance. Each of these texts is filled from a string resource
 * template through formatWithMap. Fields whose source values are blank are hidden. A row is
 * clickable only when its address has a first line, and the click hands the store and its
 * one-based number to the header action listener. A separate step decides whether to show a banner
 * logo taken from the store's classification.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemLaunchStoreBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.universalapplication.utils.BannerLogoUtil
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.StoreWS

class UpcomingPDPStoreAdapter(
    val context: Context,
    var storeList: List<StoreWS>?,
    private val onWhereToBuyClickedListener: OnHeaderActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * A null list yields zero rows, so onBindViewHolder never indexes into it.
     */
    override fun getItemCount() = storeList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storeWS = storeList?.get(position)
        // onCreateViewHolder only creates this adapter's ViewHolder, so this check passes for
        // every row it binds.
        if (holder is ViewHolder) {
            val binding = holder.binding
            // A store with a null address clears its name and hides the other fields of its row.
            storeWS?.let { store ->
                store.address?.let { storeAddress ->
                    with(binding) {
                        // Rows are numbered from one: the store at position 0 is shown with the
                        // order token "1" before its display name.
                        if (store.displayName.isNotNullOrBlank()) {
                            tvStoreDisplayName.text =
                                context.getString(R.string.native_shopping_pdp_reserve_store_display_name)
                                    .formatWithMap(
                                        mapOf(
                                            StringResourceTokenConstants.PRODUCT_FCFS_STORE_NUMBER_ORDER to (position + 1).toString(),
                                            StringResourceTokenConstants.PRODUCT_FCFS_STORE_DISPLAY_NAME to store.displayName
                                        )
                                    )
                        }
                        if (storeAddress.line1.isNotNullOrBlank()) {
                            tvStoreAddress.text = storeAddress.line1
                            // The click reports the same one-based number that the name shows; for
                            // example, position 2 is passed as 3.
                            holder.itemView.setOnClickListener {
                                onWhereToBuyClickedListener.onWhereToBuyStoreSelected(store, position + 1)
                            }
                            tvStoreAddress.visibility = View.VISIBLE
                        } else {
                            // Holders are reused, so a listener left by an earlier store must be
                            // removed when this store has no first address line.
                            holder.itemView.setOnClickListener(null)
                            tvStoreAddress.visibility = View.GONE
                        }
                        // Either value alone is enough to show this line; the other one is still
                        // passed to the template as it is.
                        if (storeAddress.postalCode.isNotNullOrBlank() || storeAddress.town.isNotNullOrBlank()) {
                            tvStoreZipTown.text =
                                context.getString(R.string.native_shopping_pdp_reserve_store_zip_town)
                                    .formatWithMap(
                                        mapOf(
                                            StringResourceTokenConstants.PRODUCT_FCFS_STORE_ZIPCODE to storeAddress.postalCode,
                                            StringResourceTokenConstants.PRODUCT_FCFS_STORE_TOWN to storeAddress.town
                                        )
                                    )
                            tvStoreZipTown.visibility = View.VISIBLE
                            // The spoken description is built from the postal code alone, not from
                            // the displayed text that includes the town.
                            tvStoreZipTown.contentDescription = storeAddress.postalCode.formatSpacingNumbers()
                        } else {
                            tvStoreZipTown.visibility = View.GONE
                        }
                        // The distance is uppercased before it is placed into the template.
                        if (store.formattedDistance.isNotNullOrBlank()) {
                            tvStoreDistanceTown.text =
                                context.getString(R.string.native_shopping_pdp_reserve_store_distance)
                                    .formatWithMap(
                                        mapOf(
                                            StringResourceTokenConstants.PRODUCT_FCFS_STORE_DISTANCE
                                                    to store.formattedDistance?.uppercase()
                                        )
                                    )
                            tvStoreDistanceTown.visibility = View.VISIBLE
                        } else {
                            tvStoreDistanceTown.visibility = View.GONE
                        }
                    }
                } ?: with(binding) {
                    // With no address, the name is cleared and the other text fields and the click
                    // listener are removed, so nothing from a reused row shows through.
                    tvStoreDisplayName.text = null
                    tvStoreAddress.visibility = View.GONE
                    tvStoreZipTown.visibility = View.GONE
                    tvStoreDistanceTown.visibility = View.GONE
                    holder.itemView.setOnClickListener(null)
                }
            }
            // Store banner logos are only shown for the pelvarel and flca banners
            val brandCode = "footaction"
            // With brandCode set to "footaction", neither comparison matches, so every row takes
            // the else branch and hides the logo.
            if (brandCode == "pelvarel" || brandCode == "flca") {
                storeWS?.let { store ->
                    store.classification?.dba?.let { dba ->
                        binding.ivStoreLogo.visibility = View.VISIBLE
                        // The logo and its description both come from the classification's dba
                        // value.
                        binding.ivStoreLogo.setImageDrawable(BannerLogoUtil.getBannerLogo(context, dba))
                        binding.ivStoreLogo.contentDescription = BannerLogoUtil.getBannerContentDescription(context, dba)
                    }
                }
            } else {
                binding.ivStoreLogo.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLaunchStoreBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Holds the row binding so onBindViewHolder can reach its views directly.
     */
    class ViewHolder(val binding: ItemLaunchStoreBinding) : RecyclerView.ViewHolder(binding.root)
}
