/*
 * Shows store search results as map cards in a RecyclerView and sends the user's taps on each card
 * to a StoreLocatorItemClickListener. The store list is replaced through setStoreSearchDataList,
 * which does not redraw anything; rows change only after notifyStoreDataSetChanged or
 * onViewScaling calls notifyDataSetChanged. Each bind combines three inputs to decide which
 * availability labels and buttons appear: flags read once from the launching Bundle, feature
 * checks on the Context, and the store's own fields. The Bundle is also kept so that click
 * handlers can read the product and cart-entry values when a button is pressed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemStoreMapBinding
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CITY
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STATE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STORE_NAME
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STORE_NUMBER
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ZIP_CODE
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.ScalingRecyclerView
import timber.log.Timber
import java.util.Locale

/**
 * Context is used only during construction, to get the inflater, resources, locale, preference
 * manager and feature flags. The Bundle is kept and read again when rows are bound and clicked.
 */
class StoreMapResultsSCoreRecyclerViewAdapter(
    context: Context,
    private val bundle: Bundle?,
    private val storeLocatorItemClickListener: StoreLocatorItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ScalingRecyclerView.OnScalingRecyclerViewListener {
    /**
     * onBindViewHolder binds only holders of this type and skips any other holder.
     */
    class ViewHolder(val binding: RecyclerViewItemStoreMapBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These flags are read once, here, so a later change to the Bundle has no effect on them;
     * Bundle.getBoolean returns false for a missing key.
     */
    private var isISAVersion: Boolean = bundle?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY").nullSafe()
    private val isSingleStoreInventory: Boolean = bundle?.getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY").nullSafe()
    private var fromCart: Boolean = bundle?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()
    private var fromPreferences: Boolean = bundle?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()
    /**
     * onViewScaling writes this value together with scalingFactor.
     */
    private var indexCurrentViewSnapped: Int = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Public and replaced as a whole; getItemCount and onBindViewHolder index into it by adapter
     * position.
     */
    var stores: List<SCoreStoreWS> = listOf()
    private var scalingFactor: Float = 1f
    private val resources: Resources = context.resources
    /**
     * Used as the locale when uppercasing the state code and the distance text.
     */
    private val localeEncode: Locale = LocaleUtils.getLocaleEncode(context)
    private val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
    /**
     * Feature checks are computed once per adapter. isBopis gates the pickup labels and the
     * ship-to-home button, isMyStore gates the set-store and my-store controls, and
     * isShopStoreInventory gates the shop-store button.
     */
    private val isBopis = context.isBopis()
    private val isMyStore = context.isMyStore()
    private val isShopStoreInventory = context.isShopStoreInventory()

    override fun getItemCount(): Int = stores.size

    /**
     * Redraws every row; call it after setStoreSearchDataList so that the new list appears.
     */
    fun notifyStoreDataSetChanged() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.apply {
                val store = stores[position]
                if (store.storeName.isNotNullOrBlank()) {
                    // The title numbers stores from 1, so position 0 fills STORE_NUMBER with "1"
                    // and the second card with "2".
                    tvStoreTitle.text = resources.getString(R.string.store_locator_store_name).formatWithMap(mapOf(
                        STORE_NUMBER to (position + 1).toString(),
                        STORE_NAME to store.storeName.ifNull()
                    ))
                }
                if (store.addressLine1.isNotNullOrBlank()) {
                    tvStoreStreetAddress.text = store.addressLine1.toTitleCase()
                }
                // Chooses a template: city, state and zip use the full template; city and zip
                // without a state use the shorter one; any other mix leaves tvCityState as it is.
                // The spoken description uses stateName, not the state code shown on screen.
                if (store.city.isNotNullOrBlank() && store.state.isNotNullOrBlank() && store.zipCode.isNotNullOrBlank()) {
                    tvCityState.text = resources.getString(R.string.generic_city_state_zipcode).formatWithMap(
                        mapOf(
                            CITY to store.city.toTitleCase(),
                            STATE to store.state?.uppercase(localeEncode).ifNull(),
                            ZIP_CODE to store.zipCode.ifNull()
                        )
                    )
                    tvCityState.contentDescription = store.city + " " + store.stateName + " " +
                            store.zipCode.formatSpacingNumbers()
                } else if (store.city.isNotNullOrBlank() && store.zipCode.isNotNullOrBlank()) {
                    tvCityState.text = resources.getString(R.string.generic_city_zip).formatWithMap(
                        mapOf(
                        CITY to store.city.toTitleCase(), ZIP_CODE to store.zipCode.ifNull()
                    ))
                    tvCityState.contentDescription = store.city + " " + store.zipCode.formatSpacingNumbers()
                }
                if (store.formattedDistance.isNotNullOrBlank()) {
                    tvDistance.text = store.formattedDistance.toString().uppercase(localeEncode)
                }

                // The availability section is filled only in the ISA version; otherwise every
                // availability and cart control is hidden further down.
                if (isISAVersion) {
                    if (store.eligibleForBopis.nullSafe()) {
                        // The order of the checks matters. A delivery code containing "-today"
                        // wins whether or not BOPIS is on, for example "pickup-today". A code
                        // ending in "-standard" counts only when isBopis is set. Any other code,
                        // such as "x-standard" with BOPIS off, falls to the unavailable branch.
                        when {
                            //Available As Soon As Today
                            store.deliveryMode?.code?.contains("-today").nullSafe() -> {
                                // With BOPIS, same-day stock shows the today timeframe and the
                                // cart button; without it, only the plain available label shows
                                // and the cart button is hidden.
                                if (isBopis) {
                                    tvAvailableTodayTimeframe.visibility = View.VISIBLE
                                    tvAvailableTimeframe.visibility = View.GONE
                                    tvAvailable.visibility = View.GONE
                                    btnAddToCart.visibility = View.VISIBLE
                                } else {
                                    tvAvailable.visibility = View.VISIBLE
                                    tvAvailableTodayTimeframe.visibility = View.GONE
                                    tvAvailableTimeframe.visibility = View.GONE
                                    btnAddToCart.visibility = View.GONE
                                }
                                tvUnavailable.visibility = View.GONE
                            }
                            // Available in 5-6 days
                            store.deliveryMode?.code?.endsWith("-standard").nullSafe() && isBopis -> {
                                tvAvailableTimeframe.text =
                                    resources.getString(R.string.generic_bopis_available_5_6_days)
                                tvAvailableTimeframe.visibility = View.VISIBLE
                                tvAvailableTodayTimeframe.visibility = View.GONE
                                tvAvailable.visibility = View.GONE
                                btnAddToCart.visibility = View.VISIBLE
                                tvUnavailable.visibility = View.GONE
                            }
                            else -> {
                                tvUnavailable.text = resources.getString(R.string.store_locator_unavailable_in_store)
                                btnShipToHome.visibility = View.GONE
                                tvUnavailable.visibility = View.VISIBLE
                                tvAvailableTimeframe.visibility = View.GONE
                                tvAvailableTodayTimeframe.visibility = View.GONE
                                tvAvailable.visibility = View.GONE
                                btnAddToCart.visibility = View.GONE
                            }
                        }
                        // Eligible stores never show ship-to-home; this runs after the when so
                        // that it holds for every branch.
                        btnShipToHome.visibility = View.GONE
                        // Coming from the cart, the button updates the existing entry. Otherwise
                        // it adds the product, and the listener is attached only when the Bundle
                        // holds the product id, SKU and size. The quantity is read when the button
                        // is clicked, and getInt gives 0 if the key is missing.
                        if (fromCart) {
                            btnAddToCart.text = resources.getString(R.string.store_locator_update_cart)
                            btnAddToCart.setOnClickListener { editEntryInCart(store) }
                        } else {
                            btnAddToCart.text = resources.getString(R.string.generic_add_to_cart)
                            val productId = bundle?.getString("product_id")
                            val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                            val productSize = bundle?.getString("PRODUCT_SIZE_KEY")
                            if (productId != null && productSku != null && productSize != null) {
                                btnAddToCart.setOnClickListener {
                                    storeLocatorItemClickListener.addSCoreProductToCart(selectedStore = store,
                                        productId = productId,
                                        qty = bundle?.getInt("PRODUCT_QTY_KEY"),
                                        sku = productSku,
                                        size = productSize)
                                }
                            }
                        }
                    } else {
                        // For a store that cannot take pickup, BOPIS builds offer ship-to-home
                        // unless the locator shows a single store's inventory. The cart edit or
                        // add is then made with no store selected.
                        if (isBopis) {
                            tvUnavailable.text = resources.getString(R.string.store_locator_bopis_unavailable)
                            if (!isSingleStoreInventory) {
                                btnShipToHome.visibility = View.VISIBLE
                                if (fromCart) {
                                    btnShipToHome.text =
                                        resources.getString(R.string.store_locator_update_ship_to_home)
                                    btnShipToHome.setOnClickListener { editEntryInCart(null) }
                                } else {
                                    btnShipToHome.text = resources.getString(R.string.store_locator_ship_to_home)
                                    val productId = bundle?.getString("product_id")
                                    val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                                    val productSize = bundle?.getString("PRODUCT_SIZE_KEY")
                                    if (productId != null && productSku != null && productSize != null) {
                                        btnShipToHome.setOnClickListener {
                                            // The first argument is the selected store, passed as
                                            // null because this is the ship-to-home path.
                                            storeLocatorItemClickListener.addSCoreProductToCart(null,
                                                productId = productId,
                                                qty = bundle?.getInt("PRODUCT_QTY_KEY"),
                                                sku = productSku,
                                                size = productSize)
                                        }
                                    }
                                }
                            } else {
                                btnShipToHome.visibility = View.GONE
                            }
                        } else {
                            tvUnavailable.text = resources.getString(R.string.store_locator_unavailable_in_store)
                            btnShipToHome.visibility = View.GONE
                        }
                        // These visibilities apply to both ineligible sub-branches: only the
                        // unavailable label stays visible.
                        tvUnavailable.visibility = View.VISIBLE
                        tvAvailableTimeframe.visibility = View.GONE
                        tvAvailableTodayTimeframe.visibility = View.GONE
                        tvAvailable.visibility = View.GONE
                        btnAddToCart.visibility = View.GONE
                    }
                } else {
                    // Outside the ISA version, the availability labels and both cart buttons are
                    // hidden so that no pickup action can be taken.
                    tvUnavailable.visibility = View.GONE
                    tvAvailableTimeframe.visibility = View.GONE
                    tvAvailableTodayTimeframe.visibility = View.GONE
                    btnAddToCart.visibility = View.GONE
                    btnShipToHome.visibility = View.GONE
                }

                // The divider is shown only when the My Store feature is off; when it is on, the
                // row shows either a set-store button or the my-store badge instead.
                if (isMyStore) {
                    viewDivider.visibility = View.GONE
                    // A 5-character preferred store id also matches a store number ending with it
                    if (webServiceSharedPrefManager.getPreferredStoreId() != store.storeNumber
                        && !(webServiceSharedPrefManager.getPreferredStoreId()?.length.checkForNull() == 5
                                && store.storeNumber?.endsWith(webServiceSharedPrefManager.getPreferredStoreId().ifNull())
                                .nullSafe())) {
                        // The row is treated as a store other than the preferred one only when
                        // neither match holds. For example, preferred id "01234" matches store
                        // number "01234" exactly, and also "0001234" through the five-character
                        // suffix rule, so both show the badge. The set-store callback receives
                        // fromPreferences, the store and its 0-based position.
                        clgMyStore.visibility = View.GONE
                        btnSetStore.visibility = View.VISIBLE
                        btnShopStore.visibility = View.GONE
                        btnSetStore.setOnClickListener {
                            storeLocatorItemClickListener.setMyStoreSCoreClicked(fromPreferences, store, position)
                        }
                    } else {
                        // The preferred store gets the badge, and in the non-ISA version with
                        // shop-inventory enabled it also gets a button that opens that store's
                        // inventory by store number.
                        btnSetStore.visibility = View.GONE
                        clgMyStore.visibility = View.VISIBLE
                        if (!isISAVersion && isShopStoreInventory) {
                            btnShopStore.visibility = View.VISIBLE
                            btnShopStore.setOnClickListener {
                                storeLocatorItemClickListener.shopStoreInventory(selectedStoreNumber = store.storeNumber)
                            }
                        }
                    }
                } else {
                    viewDivider.visibility = View.VISIBLE
                    btnSetStore.visibility = View.GONE
                    clgMyStore.visibility = View.GONE
                }

                // Tapping the card body opens details and passes the 1-based number that also
                // appears in the title.
                clMapItemBody.setOnClickListener {
                    storeLocatorItemClickListener.onDetailClicked(bundle, store, position + 1)
                }
                // Both of these buttons are hidden on every card this adapter binds.
                btnResiSelect.visibility = View.GONE
                btnResiUnselect.visibility = View.GONE
            }
        }
    }

    /**
     * Called by ScalingRecyclerView while the list scales around the snapped item. It stores the
     * index and factor, logs the factor and redraws all rows.
     */
    override fun onViewScaling(indexCurrentViewSnapped: Int, scalingFactor: Float) {
        Timber.d("scaling factor is $scalingFactor")
        this.indexCurrentViewSnapped = indexCurrentViewSnapped
        this.scalingFactor = scalingFactor
        notifyDataSetChanged()
    }

    /**
     * Replaces the list without notifying; follow it with notifyStoreDataSetChanged.
     */
    fun setStoreSearchDataList(searchStoreData: List<SCoreStoreWS>) {
        stores = searchStoreData
    }

    /** Edits the cart entry that the locator was opened for: picked up at [store], or shipped home when it is null. */
    private fun editEntryInCart(store: SCoreStoreWS?) {
        // Every value is read from the Bundle at click time, so it reflects the Bundle's contents
        // at that moment; getLong and getInt give 0 for missing keys.
        storeLocatorItemClickListener.editSCoreProductInCart(cartEntryNumber = bundle?.getLong("CART_ENTRY_NUMBER"),
            selectedStore = store,
            productId = bundle?.getString("product_id"),
            qty = bundle?.getInt("PRODUCT_QTY_KEY"),
            size = bundle?.getString("PRODUCT_SIZE_KEY"),
            sku = bundle?.getString("PRODUCT_SKU_KEY"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves the view unattached, because RecyclerView adds it
        // to the parent itself.
        return ViewHolder(RecyclerViewItemStoreMapBinding.inflate(inflater, parent, false))
    }
}
