/*
 * Binds a list of StoreWS search results into recycled rows of one store-list layout, deciding per
 * row which address text, availability labels, cart buttons, reservation checkbox and my-store
 * controls to show. Mode flags are read once from the optional Bundle and from context checks at
 * construction, and each bind walks the address first, then the ISA availability panel, then
 * either the reservation-checkbox flow or the my-store and detail flow. Callers replace data with
 * updateStoreSearchData, or change stores in place and call notifyStoreDataSetChanged; both
 * recount reserved stores before redrawing. Clicks go to StoreLocatorItemClickListener, with
 * product and cart values read from the same bundle at click time.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.BannerLogoUtil
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

/**
 * The context supplies the inflater, resources, locale, shared preferences and the isBopis,
 * isMyStore and isShopStoreInventory checks. The bundle is kept, not only read for flags, because
 * click handlers read product id, SKU, size, quantity and cart entry number from it when a button
 * is tapped.
 */
class StoreListResultsRecyclerViewAdapter(
    private val context: Context,
    private val bundle: Bundle?,
    private val storeLocatorItemClickListener: StoreLocatorItemClickListener
) : RecyclerView.Adapter<StoreListResultsRecyclerViewAdapter.ViewHolder>() {

    /**
     * Every mode flag is a val read once at construction, so changing the bundle later does not
     * change how rows are laid out. Bundle.getBoolean returns false for a missing key; a null
     * bundle yields null, which goes through nullSafe.
     */
    private val isAppReservationFlow = bundle?.getBoolean("IsAppReservationFlow").nullSafe()
    private val isISAVersion = bundle?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY").nullSafe()
    private val isSingleStoreInventory = bundle?.getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY").nullSafe()
    private val fromCart = bundle?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()
    private val fromPreferences = bundle?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val resources = context.resources
    /**
     * Used as the locale for uppercasing the state code and the distance text.
     */
    private val localeEncode = LocaleUtils.getLocaleEncode(context)
    /**
     * Read on every bind in my-store mode to compare the preferred store id with each row's store
     * number.
     */
    private val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
    private val isBopis = context.isBopis()
    private val isMyStore = context.isMyStore()
    /**
     * Public and replaceable. Checkbox clicks also change isStoreReserved on its entries in place.
     */
    var stores = emptyList<StoreWS>()
    /**
     * Computed from the still-empty list, so it starts at 0 and only reflects real data after
     * updateStoreSearchData or notifyStoreDataSetChanged runs. Only entries whose isStoreReserved
     * is exactly true are counted, so null counts as not reserved.
     */
    private var reservedStoreCount = stores.filter {
        it.isStoreReserved == true
    }.size

    /**
     * One row per store, with no headers or extra view types.
     */
    override fun getItemCount(): Int {
        return stores.count()
    }

    /**
     * Call this after changing stores or their isStoreReserved flags directly. The recount keeps
     * the limit of three correct: for example, if two stores arrive already reserved, the count
     * becomes 2 and only one more checkbox can be checked.
     */
    fun notifyStoreDataSetChanged() {
        reservedStoreCount = stores.filter {
            it.isStoreReserved == true
        }.size
        // Redraws every row with no diffing, so each visible row is bound again from the current
        // list.
        notifyDataSetChanged()
    }

    /**
     * stores now refers to the list passed in, so later checkbox clicks mark entries of that same
     * list as reserved or not.
     */
    fun updateStoreSearchData(storeSearchData: List<StoreWS>) {
        stores = storeSearchData
        reservedStoreCount = storeSearchData.filter {
            it.isStoreReserved == true
        }.size
        notifyStoreDataSetChanged()
    }

    /**
     * Rows are recycled, so each branch sets the visibility of every view it uses; a view left
     * untouched keeps whatever the previous store shown in that row set. The title is not cleared
     * when the display name is blank, so it can show an earlier store's value.
     */
    override fun onBindViewHolder(holder: ViewHolder, row: Int) {
        // The row index from RecyclerView selects the store, and the click lambdas below capture
        // both this store and the index.
        val storeWS = stores[row]

        if (storeWS.displayName.isNotNullOrBlank()) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_title).text = storeWS.displayName
        }

        // A null address clears all address fields in the else branch below, so a recycled row
        // does not keep the previous store's address.
        if (storeWS.address != null) {
            if (storeWS.address?.line1.isNotNullOrBlank()) {
                // Title-cased for display. A blank line1 clears the text instead of leaving the
                // old value.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_street_address).text = storeWS.address?.line1.toTitleCase()
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_street_address).text = ""
            }

            // The full city, state and zip format needs all three fields. When only the region is
            // missing, it falls back to city and zip. When the city or zip is missing, neither
            // format is used and the text is cleared.
            if (storeWS.address?.town.isNotNullOrBlank() && storeWS.address?.region?.isocodeShort.isNotNullOrBlank() && storeWS.address?.postalCode.isNotNullOrBlank()) {
                // Example: town "springfield", isocodeShort "il", postal "62701". The town goes
                // through toTitleCase, the state is uppercased with localeEncode to "IL", and the
                // zip is passed unchanged into the template's CITY, STATE and ZIP_CODE tokens.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text = resources.getString(R.string.generic_city_state_zipcode).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CITY to storeWS.address?.town.toTitleCase(),
                        StringResourceTokenConstants.STATE to storeWS.address?.region?.isocodeShort?.uppercase(localeEncode).ifNull(),
                        StringResourceTokenConstants.ZIP_CODE to storeWS.address?.postalCode.ifNull()
                    )
                )
                // The spoken description differs from the visible text. It uses the region's full
                // name instead of the short code and runs the zip through formatSpacingNumbers, so
                // screen readers get a separate string.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription = "${storeWS.address?.town} ${storeWS.address?.region?.name} ${storeWS.address?.postalCode.formatSpacingNumbers()}"
            } else if (storeWS.address?.town.isNotNullOrBlank() && storeWS.address?.postalCode.isNotNullOrBlank()) {
                // City-and-zip fallback, used when the region's short code is blank but town and
                // postal code are both present.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text = resources.getString(R.string.generic_city_zip).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CITY to storeWS.address?.town.ifNull(),
                        StringResourceTokenConstants.ZIP_CODE to storeWS.address?.postalCode.ifNull()
                    )
                )
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription = "${storeWS.address?.town} ${storeWS.address?.postalCode.formatSpacingNumbers()}"
            } else {
                // Clears the content description as well as the text, so a recycled row is not
                // read aloud with the previous store's location.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text = ""
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription = null
            }

            if (storeWS.formattedDistance.isNotNullOrBlank()) {
                // The distance text is uppercased with localeEncode and shown only when present.
                // Otherwise the view is hidden rather than left empty.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).text = storeWS.formattedDistance.toString().uppercase(localeEncode)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).visibility = View.GONE
            }
        } else {
            // With no address at all, the street, city and state text are emptied and the distance
            // view is hidden.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_street_address).text = ""
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text = ""
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription = null
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).visibility = View.GONE
        }

        // The ISA version shows a per-store availability panel instead of a navigation arrow. The
        // arrow is hidden here before any other choice is made.
        if (isISAVersion) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_right_arrow).visibility = View.GONE
            // storePickUpAllowed picks between the available cases below and the unavailable case
            // in the outer else.
            if (storeWS.storePickUpAllowed.nullSafe()) {
                // The code may contain "-today" anywhere, for example "pickup-today". With BOPIS
                // the row shows the same-day timeframe and the add-to-cart button; without BOPIS
                // it shows only the plain available label.
                if (storeWS.deliveryMode?.code?.contains("-today").nullSafe()) {
                    if (isBopis) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.GONE
                    }
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.GONE
                } else if (storeWS.deliveryMode?.code?.endsWith("-standard").nullSafe() && isBopis) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).text = resources.getString(R.string.generic_bopis_available_5_6_days)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.GONE
                } else if (storeWS.deliveryMode == null) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.GONE
                } else {
                    // Any other delivery code marks the store unavailable in store, even though
                    // pickup is allowed.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text = resources.getString(R.string.store_locator_unavailable_in_store)
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.GONE
                }
                // Ship to home is never offered when pickup is allowed, whatever the delivery
                // code.
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.GONE

                // When the locator was opened from the cart, the button edits the existing cart
                // entry instead of adding a new one. Bundle.getLong and getInt return 0 for a
                // missing key, and every bundle value is null if the bundle is null.
                if (fromCart) {
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).text = resources.getString(R.string.store_locator_update_cart)
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).setOnClickListener {
                        storeLocatorItemClickListener.editProductInCart(
                            bundle?.getLong("CART_ENTRY_NUMBER"),
                            storeWS,
                            bundle?.getString("product_id"),
                            bundle?.getInt("PRODUCT_QTY_KEY"),
                            bundle?.getString("PRODUCT_SIZE_KEY"),
                            bundle?.getString("PRODUCT_SKU_KEY")
                        )
                    }
                } else {
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).text = resources.getString(R.string.generic_add_to_cart)
                    // The add-to-cart listener is attached only when both the product id and the
                    // SKU are in the bundle.
                    val productId = bundle?.getString("product_id")
                    val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                    if (productId != null && productSku != null) {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).setOnClickListener {
                            storeLocatorItemClickListener.addProductToCart(
                                storeWS,
                                productId,
                                bundle?.getInt("PRODUCT_QTY_KEY"),
                                productSku
                            )
                        }
                    }
                }
            } else {
                // Pickup is not allowed here. With BOPIS, the row can offer ship to home as the
                // alternative.
                if (isBopis) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text = resources.getString(R.string.store_locator_bopis_unavailable)

                    // Ship to home is offered only when the locator is not limited to one store's
                    // inventory.
                    if (isSingleStoreInventory.not()) {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.VISIBLE

                        if (fromCart) {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).text = resources.getString(R.string.store_locator_update_ship_to_home)
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).setOnClickListener {
                                // A null store tells the listener the item ships to home rather
                                // than to a pickup store.
                                storeLocatorItemClickListener.editProductInCart(
                                    bundle?.getLong("CART_ENTRY_NUMBER"),
                                    null,
                                    bundle?.getString("product_id"),
                                    bundle?.getInt("PRODUCT_QTY_KEY"),
                                    bundle?.getString("PRODUCT_SIZE_KEY"),
                                    bundle?.getString("PRODUCT_SKU_KEY")
                                )
                            }
                        } else {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).text = resources.getString(R.string.store_locator_ship_to_home)
                            // The nested lets attach the ship-to-home listener only when both the
                            // product id and the SKU are present.
                            bundle?.getString("product_id")?.let { productId ->
                                bundle?.getString("PRODUCT_SKU_KEY")?.let { productSku ->
                                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).setOnClickListener {
                                        storeLocatorItemClickListener.addProductToCart(
                                            null,
                                            productId,
                                            bundle?.getInt("PRODUCT_QTY_KEY"),
                                            productSku
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.GONE
                    }
                } else {
                    // Without BOPIS the row shows only the in-store unavailable message, with no
                    // ship-to-home choice.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text = resources.getString(R.string.store_locator_unavailable_in_store)
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.GONE
                }
                // Both unavailable sub-branches end here: the unavailable label is shown and every
                // available label and the cart button are hidden.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility = View.GONE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.GONE
            }
        } else {
            // Outside the ISA version, all availability and cart controls are hidden and the arrow
            // shows that the row opens details.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility = View.GONE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility = View.GONE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_right_arrow).visibility = View.VISIBLE
        }

        // In the reservation flow, the selection checkbox replaces the set-store and my-store
        // controls. Tapping anywhere on the row body calls performClick on the checkbox, so it
        // toggles and runs the same listener as a direct tap.
        if (isAppReservationFlow) {
            holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
            holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_right_arrow).visibility = View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_list_item_body).setOnClickListener {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).performClick()
            }
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).visibility = View.VISIBLE

            // Per-store banner logos only apply to the flca and pelvarel builds; this build is footaction
            if ("footaction" == "flca" || "footaction" == "pelvarel") {
                stores[row].classification?.let { classification ->
                    classification.dba?.let { dba ->
                        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).setImageDrawable(BannerLogoUtil.getBannerLogo(context, dba))
                        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).contentDescription = BannerLogoUtil.getBannerContentDescription(context, dba)
                    }
                }
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).visibility = View.VISIBLE
            }

            // The checked state and its spoken label are restored from the model on each bind,
            // because recycled checkboxes keep the previous store's state.
            if (storeWS.isStoreReserved.nullSafe()) {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).isChecked = true
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).contentDescription = resources.getString(R.string.store_locator_store_selected_ally)
            } else {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).isChecked = false
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).contentDescription = resources.getString(R.string.store_locator_store_unselected_ally)
            }

            // CompoundButton toggles before its click listener runs, so isChecked is already the
            // new state. For example, with reservedStoreCount at 3, checking a fourth store
            // unchecks it again, calls reservedStoreMaxReached and leaves the count at 3.
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).setOnClickListener { view ->
                if (view is AppCompatCheckBox && view.isChecked) {
                    // At most three stores can be reserved at once
                    if (reservedStoreCount < 3) {
                        // The flag is written to the list entry so that rebinding keeps the check
                        // and the listener receives the updated list.
                        stores[row].isStoreReserved = true
                        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).contentDescription = resources.getString(R.string.store_locator_store_selected_ally)
                        reservedStoreCount += 1
                        storeLocatorItemClickListener.reservedStoreDataChanged(stores, row)
                    } else {
                        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).isChecked = false
                        storeLocatorItemClickListener.reservedStoreMaxReached()
                    }
                } else {
                    // Unchecking clears the flag, lowers the count and reports the change with the
                    // same row index.
                    stores[row].isStoreReserved = false
                    holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).contentDescription = resources.getString(R.string.store_locator_store_unselected_ally)
                    reservedStoreCount -= 1
                    storeLocatorItemClickListener.reservedStoreDataChanged(stores, row)
                }
            }
        } else {
            // In my-store mode, the row either marks itself as the preferred store or offers a
            // button to make it the preferred store.
            if (isMyStore) {
                holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.GONE
                // The preferred store id is read from shared preferences on each bind, so it
                // reflects a store set since the last redraw once the row is bound again.
                if (webServiceSharedPrefManager.getPreferredStoreId() == storeWS.storeNumber) {
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
                    holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.VISIBLE
                    // Shop-store appears only for the preferred store, outside the ISA version,
                    // and when isShopStoreInventory holds for the context.
                    if (isISAVersion.not() && isAppReservationFlow.not() && context.isShopStoreInventory()) {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).setOnClickListener {
                            storeLocatorItemClickListener.shopStoreInventory(
                                storeWS.name
                            )
                        }
                    }
                } else {
                    holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).visibility = View.GONE
                    // The set-store listener is attached only when the store has a number, and it
                    // passes the row index so the caller can locate the row.
                    storeWS.storeNumber?.let {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).setOnClickListener {
                            storeLocatorItemClickListener.setMyStoreClicked(
                                fromPreferences,
                                storeWS,
                                row
                            )
                        }
                    }
                }
            } else {
                // Outside both reservation and my-store modes, only the divider is shown. No
                // store-selection controls appear.
                holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
                holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE
            }
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_right_arrow).visibility = View.VISIBLE
            // A tap on the row body opens details and passes the 1-based position, so the first
            // row sends 1. setOnClickListener replaces the reservation flow's body listener on
            // recycled rows.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_list_item_body).setOnClickListener {
                storeLocatorItemClickListener.onDetailClicked(
                    bundle,
                    storeWS,
                    row + 1
                )
            }
            // The reservation checkbox is hidden whenever the reservation flow is off.
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_resi_select_store).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row gets the right layout parameters, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        val v = inflater.inflate(R.layout.recycler_view_item_store_list, parent, false)
        return ViewHolder(v)
    }

    /**
     * Holds no view references, so every bind looks up each view with findViewById on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
