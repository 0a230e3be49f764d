/*
 * Binds a list of store search results into map result cards and sends user actions on each card
 * to a StoreLocatorItemClickListener. The hosting screen supplies the stores through
 * setStoreSearchDataList and then calls notifyStoreDataSetChanged, which recounts reserved stores
 * and rebinds every row. Flags read once from the constructor Bundle and from Context extensions
 * select which sections a card shows: the pickup and availability block, the reservation select
 * and unselect buttons, or the preferred-store controls. The reservation buttons change the
 * isStoreReserved flag on the shared StoreWS objects and keep a running reserved count. That count
 * limits how many stores can be reserved at once.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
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
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.BannerLogoUtil
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CITY
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STATE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STORE_NAME
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STORE_NUMBER
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ZIP_CODE
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.ScalingRecyclerView
import timber.log.Timber

/**
 * The Bundle is kept as a field because click listeners read product id, SKU, quantity, size and
 * cart entry number from it when they fire, not when the row is bound.
 */
class StoreMapResultsRecyclerViewAdapter(
    private val context: Context,
    private val bundle: Bundle?,
    private val storeLocatorItemClickListener: StoreLocatorItemClickListener
) :
    RecyclerView.Adapter<StoreMapResultsRecyclerViewAdapter.ViewHolder>(), ScalingRecyclerView.OnScalingRecyclerViewListener {

    /**
     * This list is shared with the listener: reservation clicks change its elements in place and
     * pass the whole list back through reservedStoreDataChanged.
     */
    var stores: List<StoreWS> = listOf()
    /**
     * Written only by onViewScaling, together with the snapped index below.
     */
    private var scalingFactor = 1f
    private var indexCurrentViewSnapped = 0
    /**
     * The presentation flags below are read once at construction. A change to the Bundle or to the
     * Context settings after that does not reach this adapter.
     */
    private var isAppReservationFlow = bundle?.getBoolean("IsAppReservationFlow").nullSafe()
    private var isISAVersion = bundle?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY").nullSafe()
    private val isSingleStoreInventory = bundle?.getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY").nullSafe()
    private var fromCart = bundle?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()
    private var fromPreferences = bundle?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()
    /**
     * Used by onCreateViewHolder to inflate each card.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val resources = context.resources
    /**
     * Locale passed to uppercase() for the state code and the distance text, so case conversion
     * follows the app locale and not the device default.
     */
    private val localeEncode = LocaleUtils.getLocaleEncode(context)

    // Preferences Manager
    private val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
    private val isBopis = context.isBopis()
    private val isMyStore = context.isMyStore()
    /**
     * Count of stores whose isStoreReserved is true. The select button checks it against the limit
     * of three.
     */
    private var reservedStoreCount: Int
    init {
        // The list is still empty during construction, so this always starts at 0.
        // notifyStoreDataSetChanged recounts once real data is set.
        reservedStoreCount = stores.filter { it.isStoreReserved == true }.size
    }

    /**
     * Row count follows the current list reference, which setStoreSearchDataList can replace at
     * any time.
     */
    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * Call this after setStoreSearchDataList. It recomputes the reserved count from the new list
     * before rebinding, so the three-store limit starts from the reservations already in the data.
     */
    fun notifyStoreDataSetChanged(){
        reservedStoreCount = stores.filter { it.isStoreReserved == true }.size
        notifyDataSetChanged()
    }

    /**
     * Called by ScalingRecyclerView when the snapped item or its scale changes. It stores both
     * values and rebinds every row with notifyDataSetChanged, so each call rebinds the whole list.
     */
    override fun onViewScaling(indexCurrentViewSnapped: Int, scalingFactor: Float) {
        Timber.d("scaling factor is $scalingFactor")
        this.indexCurrentViewSnapped = indexCurrentViewSnapped
        this.scalingFactor = scalingFactor
        notifyDataSetChanged()
    }

    /**
     * Only swaps the list reference. It does not notify the RecyclerView or recount reservations,
     * so notifyStoreDataSetChanged has to follow it.
     */
    fun setStoreSearchDataList(searchStoreData: List<StoreWS>) {
        stores = searchStoreData
    }

    /**
     * Every view lookup here goes through findViewById on each bind, because ViewHolder caches
     * nothing. Each branch sets visibility on every view it controls because recycled cards keep
     * the state of their previous store.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = stores[position]

        if (data.displayName.isNotNullOrBlank()) {
            // The title carries a one-based number taken from the row position, so position 0 is
            // shown as store 1. onDetailClicked receives the same one-based number.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_title).text =
                resources.getString(R.string.store_locator_store_name).formatWithMap(
                    mapOf(
                        STORE_NUMBER to (position + 1).toString(),
                        STORE_NAME to data.displayName.ifNull()
                    )
                )
        }

        // Clear the address fields before filling them, so a recycled card does not show the
        // previous store's address when this store lacks one or has no address at all.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_street_address).text = ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text = ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription = null
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).text = ""

        // When address is null, street, city line and distance all stay empty from the reset
        // above. Distance is only shown for stores that have an address.
        if (data.address != null) {
            if (data.address?.line1.isNotNullOrBlank()) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_store_street_address).text =
                    data.address?.line1.toTitleCase()
            }

            when {
                (data.address?.town.isNotNullOrBlank() && data.address?.region?.isocodeShort.isNotNullOrBlank() && data.address?.postalCode.isNotNullOrBlank()) -> {
                    // This branch is chosen only when town, short region code and postal code are
                    // all non-blank. For example, town "springfield", code "il" and postal "62701"
                    // fill CITY with the title-cased town, STATE with "IL" and ZIP_CODE with
                    // "62701".
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text =
                        resources.getString(R.string.generic_city_state_zipcode)
                            .formatWithMap(
                                mapOf(
                                    CITY to data.address?.town.toTitleCase(),
                                    STATE to data.address?.region?.isocodeShort?.uppercase(
                                        localeEncode
                                    ).ifNull(),
                                    ZIP_CODE to data.address?.postalCode.ifNull()
                                )
                            )

                    // The spoken description uses the region's full name, where the visible text
                    // uses the short code, and it passes the postal code through
                    // formatSpacingNumbers.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription =
                        "${data.address?.town} ${data.address?.region?.name} ${data.address?.postalCode.formatSpacingNumbers()}"
                }

                (data.address?.town.isNotNullOrBlank() && data.address?.postalCode.isNotNullOrBlank()) -> {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).text =
                        resources.getString(R.string.generic_city_zip).formatWithMap(
                            mapOf(
                                CITY to data.address?.town.toTitleCase(),
                                ZIP_CODE to data.address?.postalCode.ifNull()
                            )
                        )

                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_city_state).contentDescription =
                        "${data.address?.town} ${data.address?.postalCode.formatSpacingNumbers()}"
                }
            }

            // formattedDistance is shown as is, only uppercased with the app locale.
            if (data.formattedDistance.isNotNullOrBlank()) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_distance).text =
                    data.formattedDistance.toString().uppercase(localeEncode)
            }
        }

        // The pickup block is filled in only when the Bundle flag is set. Otherwise the else
        // branch at the end hides all five pickup views.
        if (isISAVersion) {
            when {
                (data.storePickUpAllowed.nullSafe()) -> {
                    // Branch order matters. A code containing "-today" is checked first. A code
                    // ending in "-standard" matches only under BOPIS. Any other non-null delivery
                    // mode, including a standard code when BOPIS is off, falls to the unavailable
                    // branch.
                    when {
                        (data.deliveryMode?.code?.contains("-today").nullSafe()) -> {
                            // With BOPIS enabled, same-day pickup shows the today timeframe and
                            // the add-to-cart button. Without it, only the plain available label
                            // is shown and the cart button is hidden.
                            if (isBopis) {
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                                    View.GONE
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                                    View.GONE
                                holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                                    View.VISIBLE
                            } else {
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                                    View.GONE
                                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                                    View.GONE
                                holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                                    View.GONE
                            }

                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                                View.GONE
                        }

                        // The standard-delivery BOPIS case sets the fixed standard timeframe text
                        // from resources and keeps the cart button visible.
                        data.deliveryMode?.code?.endsWith("-standard").nullSafe() && isBopis -> {
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).text =
                                resources.getString(R.string.generic_bopis_available_5_6_days)
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                                View.GONE
                        }

                        // Pickup is allowed but no delivery mode came back, so the card shows only
                        // the available label, with no timeframe and no cart action.
                        data.deliveryMode == null -> {
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                                View.GONE
                        }

                        else -> {
                            // Pickup is allowed, but the delivery mode matched neither pattern, so
                            // the card shows the in-store unavailable message.
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text =
                                resources.getString(R.string.store_locator_unavailable_in_store)
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                                View.GONE
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                                View.GONE
                        }
                    }
                    // Ship-to-home is hidden for every pickup-allowed store, whatever the delivery
                    // mode branch above decided.
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                        View.GONE
                    // The cart button's label and listener are set here even when a branch above
                    // has hidden the button.
                    if (fromCart) {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).text =
                            resources.getString(R.string.store_locator_update_cart)
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart)
                            .setOnClickListener {
                                // Edits an existing cart entry and moves it to this store. Bundle
                                // getters return 0 for a missing long or int key and null for a
                                // missing string, and every value is null when the Bundle itself
                                // is null.
                                storeLocatorItemClickListener.editProductInCart(
                                    bundle?.getLong("CART_ENTRY_NUMBER"),
                                    data,
                                    bundle?.getString("product_id"),
                                    bundle?.getInt("PRODUCT_QTY_KEY"),
                                    bundle?.getString("PRODUCT_SIZE_KEY"),
                                    bundle?.getString("PRODUCT_SKU_KEY")
                                )
                            }
                    } else {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).text =
                            resources.getString(R.string.generic_add_to_cart)
                        // Product id and SKU are read at bind time. The add listener is attached
                        // only when both are present.
                        val productId = bundle?.getString("product_id")
                        val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                        if (productId != null && productSku != null) {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart)
                                .setOnClickListener {
                                    // Quantity is read from the Bundle when the button is clicked,
                                    // not when the row is bound.
                                    storeLocatorItemClickListener.addProductToCart(
                                        data,
                                        productId,
                                        bundle?.getInt("PRODUCT_QTY_KEY"),
                                        productSku
                                    )
                                }
                        }
                    }
                }

                else -> {
                    // Store pickup is not allowed here. Under BOPIS the card offers ship-to-home
                    // instead, unless the Bundle marks single-store inventory.
                    if (isBopis) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text =
                            resources.getString(R.string.store_locator_bopis_unavailable)
                        if (!isSingleStoreInventory) {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                                View.VISIBLE
                            if (fromCart) {
                                holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).text =
                                    resources.getString(R.string.store_locator_update_ship_to_home)
                                holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home)
                                    .setOnClickListener {
                                        // Passes null as the store, so the cart entry is changed
                                        // to shipping rather than to a pickup location.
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
                                holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).text =
                                    resources.getString(R.string.store_locator_ship_to_home)
                                val productId =
                                    bundle?.getString("product_id")
                                val productSku =
                                    bundle?.getString("PRODUCT_SKU_KEY")
                                if (productId != null && productSku != null) {
                                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home)
                                        .setOnClickListener {
                                            // A null store adds the product for shipping. The same
                                            // product id and SKU checks as the pickup add apply.
                                            storeLocatorItemClickListener.addProductToCart(
                                                null,
                                                productId,
                                                bundle?.getInt("PRODUCT_QTY_KEY"),
                                                productSku
                                            )
                                        }
                                }
                            }
                        } else {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                                View.GONE
                        }
                    } else {
                        // Outside BOPIS, an unavailable store only gets the in-store unavailable
                        // message and no ship-to-home option.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).text =
                            resources.getString(R.string.store_locator_unavailable_in_store)
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                            View.GONE
                    }

                    // Both BOPIS and non-BOPIS unavailable cards end with the same visibility:
                    // only the unavailable label is shown.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                        View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                        View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available).visibility =
                        View.GONE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                        View.GONE
                }
            }
        } else {
            // Outside the pickup flow none of the availability or cart views apply, so all five
            // are hidden on every bind.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unavailable).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_timeframe).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_add_to_cart).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_ship_to_home).visibility =
                View.GONE
        }

        // The reservation flow replaces the preferred-store controls with the select and unselect
        // buttons, so set-store and the my-store group are hidden.
        if (isAppReservationFlow) {
            holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
            holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE

            // For the two named build flavors, the banner logo and its description come from
            // BannerLogoUtil, keyed by the store's classification dba. When dba is null the logo's
            // visibility is left as it was.
            if (BuildConfig.FLAVOR == "flca" ||
                    BuildConfig.FLAVOR == "pelvarel") {

                data.classification?.dba?.let {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).contentDescription =
                        BannerLogoUtil.getBannerContentDescription(context, it)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo)
                            .setImageDrawable(BannerLogoUtil.getBannerLogo(context, it))
                }
            } else {
                // Other flavors only make the logo view visible and do not set an image here.
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner_logo).visibility = View.VISIBLE
            }

            // Exactly one of select and unselect is shown, based on the store's current reserved
            // flag.
            if (data.isStoreReserved.nullSafe()) {
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).visibility = View.GONE
            } else {
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).visibility = View.GONE
            }

            // The listener captures the bind-time position and indexes stores with it when
            // clicked. Reservation is capped at three: with a count of 2 a click reserves the
            // store and the count becomes 3, and the next select click calls
            // reservedStoreMaxReached instead.
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).setOnClickListener {
                if (reservedStoreCount < 3) {
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).visibility = View.GONE
                    // Marks the shared StoreWS object itself, so the flag survives rebinding and
                    // is seen by the listener that receives the list.
                    stores[position].isStoreReserved = true
                    reservedStoreCount++
                    storeLocatorItemClickListener.reservedStoreDataChanged(stores,position)
                } else {
                    storeLocatorItemClickListener.reservedStoreMaxReached()
                }
            }

            // Unselect has no limit check. It clears the flag, decrements the count and reports
            // the changed list with the same position.
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).setOnClickListener {
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).visibility = View.GONE
                stores[position].isStoreReserved = false
                reservedStoreCount--
                storeLocatorItemClickListener.reservedStoreDataChanged(stores,position)
            }
        } else {
            // Outside the reservation flow the preferred-store controls appear only when the
            // my-store feature is enabled in Context.
            if (isMyStore) {
                holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.GONE
                when {
                    // A row counts as the preferred store when its storeNumber equals the id
                    // stored in shared preferences.
                    webServiceSharedPrefManager.getPreferredStoreId() == data.storeNumber -> {
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
                        holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.VISIBLE
                        // The shop-this-store button is shown only in the plain locator (not the
                        // ISA pickup version) and when store inventory shopping is enabled.
                        // Nothing in this branch hides it otherwise.
                        if (!isISAVersion
                           && !isAppReservationFlow
                           && context.isShopStoreInventory()) {
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).visibility = View.VISIBLE
                            holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).setOnClickListener {
                                // Passes the store's name field, not its number or display name.
                                storeLocatorItemClickListener.shopStoreInventory(data.name)
                            }
                        }
                    }

                    else -> {
                        // Rows that are not the preferred store show the set-store button and hide
                        // the my-store group and the shop button.
                        holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_shop_store).visibility = View.GONE
                        holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).setOnClickListener {
                            // fromPreferences is passed along so the listener knows which screen
                            // opened the locator. The position passed is zero-based, unlike the
                            // title number.
                            storeLocatorItemClickListener.setMyStoreClicked(
                                        fromPreferences,
                                        data,
                                position
                            )

                        }
                    }
                }
            } else {
                // Without the my-store feature, the divider is shown and both preferred-store
                // controls are hidden.
                holder.itemView.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
                holder.itemView.findViewById<Group>(R.id.clg_my_store).visibility = View.GONE
            }

            // Tapping the card body opens details with the original Bundle and the same one-based
            // number shown in the title.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_map_item_body).setOnClickListener {
                storeLocatorItemClickListener.onDetailClicked(bundle, data, position + 1)
            }

            // Reservation buttons are hidden in every non-reservation card, so a recycled
            // reservation card does not keep them.
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_select).visibility = View.GONE
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_resi_unselect).visibility = View.GONE
        }
    }

    /**
     * Every row uses the same card layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            inflater.inflate(
                R.layout.recycler_view_item_store_map, parent,
                false
            )
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        return ViewHolder(view)
    }

    /**
     * Holds only the item view. onBindViewHolder finds each child view by id on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
