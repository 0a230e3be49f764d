/*
 * Shows store search results as list rows, one store per row, and turns each row's clicks into
 * calls on the StoreLocatorItemClickListener. App flags come from the Context and mode flags come
 * from the launch Bundle. All of them are read once, when the adapter is built. Product and
 * cart-entry values are read from the Bundle when a row is bound or clicked. The list starts empty
 * and fills only through updateStoreSearchData. onBindViewHolder fills the address text first,
 * then picks the availability views and cart buttons by mode and delivery code, and finally sets
 * the preferred-store controls.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results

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
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemStoreListBinding
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class SCoreStoreListAdapter(
    context: Context,
    private val bundle: Bundle?,
    private val storeLocatorItemClickListener: StoreLocatorItemClickListener
) : RecyclerView.Adapter<SCoreStoreListAdapter.ViewHolder>() {

    /**
     * Holds only the generated binding, so onBindViewHolder reaches each row view through
     * holder.binding.
     */
    class ViewHolder(val binding: RecyclerViewItemStoreListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty, so getItemCount is 0 until updateStoreSearchData supplies results.
     */
    private var stores: Array<SCoreStoreWS> = arrayOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val resources: Resources = context.resources
    /**
     * Used as the locale for uppercasing the state code and the distance text.
     */
    private val localeEncode = LocaleUtils.getLocaleEncode(context)
    /**
     * Queried on every bind for the preferred store id, so a changed preferred store shows up on
     * the next rebind.
     */
    private val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)

    /**
     * These flags are vals, so a change after construction is not seen until a new adapter is
     * built.
     */
    private val isBopis = context.isBopis()
    private val isMyStore = context.isMyStore()
    private val isShopStoreInventory = context.isShopStoreInventory()
    /**
     * Bundle.getBoolean reads a missing key as false, so a Bundle without a mode key leaves that
     * mode off.
     */
    private val isISAVersion: Boolean = bundle?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY").nullSafe()
    private val isSingleStoreInventory: Boolean = bundle?.getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY").nullSafe()
    private val fromCart: Boolean = bundle?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()
    private val fromPreferences: Boolean = bundle?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()

    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * Keeps the caller's array itself rather than a copy, and redraws every row, because the whole
     * result set is replaced.
     */
    fun updateStoreSearchData(storeSearchData: Array<SCoreStoreWS>) {
        stores = storeSearchData
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val scoreStore = stores[position]
        // Fields that are null or blank clear their view, so a recycled row does not keep the
        // previous store's text.
        if (scoreStore.storeName.isNotNullOrBlank()) {
            // The title is numbered from 1. Position 0 shows as store 1, which matches the number
            // passed to onDetailClicked.
            binding.tvStoreTitle.text = resources.getString(R.string.store_locator_store_name).formatWithMap(mapOf(
                    StringResourceTokenConstants.STORE_NUMBER to (position + 1).toString(),
                    StringResourceTokenConstants.STORE_NAME to scoreStore.storeName.ifNull()))
        } else {
            binding.tvStoreTitle.text = ""
        }
        if (scoreStore.addressLine1.isNotNullOrBlank()) {
            binding.tvStoreStreetAddress.text = scoreStore.addressLine1.toTitleCase()
        } else {
            binding.tvStoreStreetAddress.text = ""
        }

        when {
            // Order matters: a full city, state and zip is tried before city and zip. With no city
            // or no zip, the text is cleared.
            scoreStore.city.isNotNullOrBlank() && scoreStore.state.isNotNullOrBlank() && scoreStore.zipCode.isNotNullOrBlank() -> {
                // Shows a title-cased city, an uppercased state code and the zip code, filled into
                // the resource string's tokens.
                binding.tvCityState.text = resources.getString(R.string.generic_city_state_zipcode).formatWithMap(mapOf(
                        StringResourceTokenConstants.CITY to scoreStore.city?.toTitleCase().ifNull(),
                        StringResourceTokenConstants.STATE to scoreStore.state?.uppercase(localeEncode).ifNull(),
                        StringResourceTokenConstants.ZIP_CODE to scoreStore.zipCode.ifNull()))
                // The spoken description uses stateName rather than the uppercased state code
                // shown on screen.
                binding.tvCityState.contentDescription = "${scoreStore.city} ${scoreStore.stateName} ${scoreStore.zipCode.formatSpacingNumbers()}"
            }
            scoreStore.city.isNotNullOrBlank() && scoreStore.zipCode.isNotNullOrBlank() -> {
                binding.tvCityState.text = resources.getString(R.string.generic_city_zip).formatWithMap(mapOf(
                        StringResourceTokenConstants.CITY to scoreStore.city?.toTitleCase().ifNull(),
                        StringResourceTokenConstants.ZIP_CODE to scoreStore.zipCode.ifNull()))
                binding.tvCityState.contentDescription = "${scoreStore.city} ${scoreStore.zipCode.formatSpacingNumbers()}"
            }
            else -> {
                binding.tvCityState.text = ""
                // Cleared to null so that a recycled row does not announce the previous store's
                // address.
                binding.tvCityState.contentDescription = null
            }
        }

        if (scoreStore.formattedDistance.isNotNullOrBlank()) {
            // formattedDistance is uppercased with the app locale before it is shown.
            binding.tvDistance.text = scoreStore.formattedDistance.toString().uppercase(localeEncode)
        } else {
            binding.tvDistance.text = ""
        }

        when {
            // Availability and cart buttons are only worked out in the ISA version. Otherwise the
            // else branch hides them.
            isISAVersion -> {
                // For an eligible store, the delivery mode code picks the branch. "pickup-today"
                // takes the first branch and "pickup-standard" the second. A code that contains
                // "-today" and also ends with "-standard" takes the first branch, because it is
                // tested first.
                if (scoreStore.eligibleForBopis.nullSafe()) {
                    when {
                        scoreStore.deliveryMode?.code != null && scoreStore.deliveryMode?.code?.contains("-today") == true -> {
                            when {
                                // With isBopis, a same-day store shows the today timeframe and the
                                // add-to-cart button. Otherwise only the plain available text
                                // shows.
                                isBopis  -> {
                                    binding.tvAvailableTodayTimeframe.visibility = View.VISIBLE
                                    binding.tvAvailableTimeframe.visibility = View.GONE
                                    binding.tvAvailable.visibility = View.GONE
                                    binding.btnAddToCart.visibility = View.VISIBLE
                                }
                                else -> {
                                    binding.tvAvailable.visibility = View.VISIBLE
                                    binding.tvAvailableTodayTimeframe.visibility = View.GONE
                                    binding.tvAvailableTimeframe.visibility = View.GONE
                                    binding.btnAddToCart.visibility = View.GONE
                                }
                            }
                            binding.tvUnavailable.visibility = View.GONE
                        }
                        scoreStore.deliveryMode?.code != null && scoreStore.deliveryMode?.code?.endsWith("-standard") == true -> {
                            when {
                                isBopis -> {
                                    // A standard-mode store in BOPIS shows the longer pickup
                                    // timeframe string and still offers add-to-cart.
                                    binding.tvAvailableTimeframe.text = resources.getString(R.string.generic_bopis_available_5_6_days)
                                    binding.tvAvailableTimeframe.visibility = View.VISIBLE
                                    binding.tvAvailableTodayTimeframe.visibility = View.GONE
                                    binding.tvAvailable.visibility = View.GONE
                                    binding.btnAddToCart.visibility = View.VISIBLE
                                    binding.tvUnavailable.visibility = View.GONE
                                }
                                else -> {
                                    // Without isBopis, a standard-mode store is shown as
                                    // unavailable and has no cart buttons.
                                    binding.tvUnavailable.text = resources.getString(R.string.store_locator_unavailable_in_store)
                                    binding.btnShipToHome.visibility = View.GONE
                                    binding.tvUnavailable.visibility = View.VISIBLE
                                    binding.tvAvailableTimeframe.visibility = View.GONE
                                    binding.tvAvailableTodayTimeframe.visibility = View.GONE
                                    binding.tvAvailable.visibility = View.GONE
                                    binding.btnAddToCart.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                            binding.tvUnavailable.text = resources.getString(R.string.store_locator_unavailable_in_store)
                            binding.btnShipToHome.visibility = View.GONE
                            binding.tvUnavailable.visibility = View.VISIBLE
                            binding.tvAvailableTimeframe.visibility = View.GONE
                            binding.tvAvailableTodayTimeframe.visibility = View.GONE
                            binding.tvAvailable.visibility = View.GONE
                            binding.btnAddToCart.visibility = View.GONE
                        }
                    }

                    // Ship-to-home is hidden for every eligible store, whichever delivery branch
                    // ran above.
                    binding.btnShipToHome.visibility = View.GONE

                    // When the screen was opened from the cart, the button rewrites the existing
                    // entry with this store instead of adding a new one.
                    if (fromCart) {
                        binding.btnAddToCart.text = resources.getString(R.string.store_locator_update_cart)
                        binding.btnAddToCart.setOnClickListener { editEntryInCart(scoreStore) }
                    } else {
                        binding.btnAddToCart.text = resources.getString(R.string.generic_add_to_cart)
                        val productId = bundle?.getString("product_id")
                        val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                        val productSize = bundle?.getString("PRODUCT_SIZE_KEY")
                        // The add listener is attached only when the Bundle holds the product id,
                        // SKU and size. The quantity is read as an Int, and Bundle.getInt gives 0
                        // for a missing key.
                        if (productId != null && productSku != null && productSize != null) {
                            binding.btnAddToCart.setOnClickListener {
                                storeLocatorItemClickListener.addSCoreProductToCart(
                                    scoreStore,
                                    productId,
                                    bundle?.getInt("PRODUCT_QTY_KEY"),
                                    productSku,
                                    productSize
                                )
                            }
                        }
                    }
                } else {
                    // For a store not eligible for BOPIS, only BOPIS mode offers ship-to-home as
                    // an alternative.
                    when {
                        isBopis -> {
                            binding.tvUnavailable.text = resources.getString(R.string.store_locator_bopis_unavailable)
                            // In single-store inventory mode there is no ship-to-home fallback, so
                            // the button stays hidden.
                            if (!isSingleStoreInventory) {
                                binding.btnShipToHome.visibility = View.VISIBLE
                                // From the cart, the button edits the entry with no store, so it
                                // becomes ship-to-home.
                                if (fromCart) {
                                    binding.btnShipToHome.text = resources.getString(R.string.store_locator_update_ship_to_home)
                                    binding.btnShipToHome.setOnClickListener { editEntryInCart(null) }
                                } else {
                                    binding.btnShipToHome.text = resources.getString(R.string.store_locator_ship_to_home)
                                    val productId = bundle?.getString("product_id")
                                    val productSku = bundle?.getString("PRODUCT_SKU_KEY")
                                    val productSize = bundle?.getString("PRODUCT_SIZE_KEY")
                                    if (productId != null && productSku != null && productSize != null) {
                                        binding.btnShipToHome.setOnClickListener {
                                            // Passing a null store adds the product with no pickup
                                            // store.
                                            storeLocatorItemClickListener.addSCoreProductToCart(
                                                null,
                                                productId,
                                                bundle?.getInt("PRODUCT_QTY_KEY"),
                                                productSku,
                                                productSize
                                            )
                                        }
                                    }
                                }
                            } else {
                                binding.btnShipToHome.visibility = View.GONE
                            }
                        }
                        else -> {
                            binding.tvUnavailable.text = resources.getString(R.string.store_locator_unavailable_in_store)
                            binding.btnShipToHome.visibility = View.GONE
                        }
                    }
                    // These run for every ineligible store, so the unavailable text always shows
                    // and the pickup views and add-to-cart are always hidden.
                    binding.tvUnavailable.visibility = View.VISIBLE
                    binding.tvAvailableTimeframe.visibility = View.GONE
                    binding.tvAvailableTodayTimeframe.visibility = View.GONE
                    binding.tvAvailable.visibility = View.GONE
                    binding.btnAddToCart.visibility = View.GONE
                }
            }
            else -> {
                // Outside the ISA version, none of the availability or cart controls apply.
                binding.tvUnavailable.visibility = View.GONE
                binding.tvAvailableTimeframe.visibility = View.GONE
                binding.tvAvailableTodayTimeframe.visibility = View.GONE
                binding.btnAddToCart.visibility = View.GONE
                binding.btnShipToHome.visibility = View.GONE
            }
        }

        when {
            // Preferred-store controls only exist on the my-store screen. Otherwise the divider
            // shows instead.
            isMyStore -> {
                binding.viewDivider.visibility = View.GONE
                // A 5-character preferred store id also matches store numbers ending with it
                if (webServiceSharedPrefManager.getPreferredStoreId() != scoreStore.storeNumber &&
                        (webServiceSharedPrefManager.getPreferredStoreId()?.length.checkForNull() != 5 ||
                                !scoreStore.storeNumber?.endsWith(webServiceSharedPrefManager.getPreferredStoreId().ifNull()).nullSafe())) {
                    // This store is not the preferred one, so it offers "set store". For example,
                    // a preferred id "12345" matches store number "0012345" by suffix and skips
                    // this branch.
                    binding.clgMyStore.visibility = View.GONE
                    binding.btnSetStore.visibility = View.VISIBLE
                    binding.btnShopStore.visibility = View.GONE
                    binding.btnSetStore.setOnClickListener {
                        // Passes the 0-based position here, while onDetailClicked receives
                        // position + 1.
                        storeLocatorItemClickListener.setMyStoreSCoreClicked(
                            fromPreferences,
                            scoreStore,
                            position
                        )
                    }
                } else {
                    // This is the current preferred store, so the my-store group replaces the set
                    // button.
                    binding.btnSetStore.visibility = View.GONE
                    binding.clgMyStore.visibility = View.VISIBLE
                    // Shopping the store's inventory is offered only outside the ISA version and
                    // when the context enables it.
                    if (!isISAVersion && isShopStoreInventory) {
                        binding.btnShopStore.visibility = View.VISIBLE
                        binding.btnShopStore.setOnClickListener { storeLocatorItemClickListener.shopStoreInventory(scoreStore.storeNumber) }
                    }
                }
            }
            else -> {
                binding.viewDivider.visibility = View.VISIBLE
                binding.btnSetStore.visibility = View.GONE
                binding.clgMyStore.visibility = View.GONE
            }
        }
        // These run on every bind, whatever mode is active: the arrow is always shown, the
        // checkbox is always hidden and the row body always opens the details.
        binding.ivRightArrow.visibility = View.VISIBLE
        binding.clListItemBody.setOnClickListener {
            storeLocatorItemClickListener.onDetailClicked(bundle, scoreStore, position + 1)
        }
        binding.cbResiSelectStore.visibility = View.GONE
    }

    /** Edits the cart entry that the locator was opened for: picked up at [store], or shipped home when it is null. */
    private fun editEntryInCart(store: SCoreStoreWS?) {
        // Values are read from the Bundle when the button is clicked. Bundle.getLong gives 0 for a
        // missing entry number, and a null Bundle passes null for every value.
        storeLocatorItemClickListener.editSCoreProductInCart(
            bundle?.getLong("CART_ENTRY_NUMBER"),
            store,
            bundle?.getString("product_id"),
            bundle?.getInt("PRODUCT_QTY_KEY"),
            bundle?.getString("PRODUCT_SIZE_KEY"),
            bundle?.getString("PRODUCT_SKU_KEY")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes attachToRoot as false, because RecyclerView attaches the row itself.
        val binding = RecyclerViewItemStoreListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
