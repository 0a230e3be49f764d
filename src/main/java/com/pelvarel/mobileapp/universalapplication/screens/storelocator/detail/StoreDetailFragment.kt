/*
 * Shows one store's detail screen in the store locator: name, address, phone, distance, a single
 * map marker, preferred-store controls and, when opened for a product, in-store availability with
 * add-to-cart or ship-to-home actions. A presenter supplied through setPresenter drives it.
 * onViewCreated asks for the last known location and subscribes the presenter to view data. Once
 * the map is both ready and loaded, onMapLoaded subscribes it to map data, and the presenter then
 * calls back into setupStoreData, drawMapMarker, animateMarker and zoomToMarker. Each callback has
 * a StoreWS and an SCoreStoreWS overload, and the store type found in the arguments decides which
 * set of UI branches runs. Cart actions show a progress dialog and hand a request to the
 * presenter, whose failure callbacks dismiss it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.MapMarkerUtils
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CITY
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STATE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ZIP_CODE
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout

import io.realm.Realm

import java.util.HashMap
import java.util.Objects

import kotlin.NotImplementedError

import timber.log.Timber

/**
 * Acts as the presenter's view, receives the map's ready and loaded callbacks, and handles the
 * store-row callbacks (call, directions, detail) for both store models.
 */
class StoreDetailFragment : BaseFragment(), StoreDetailContract.View, OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, StoreLocatorItemClickListener {

    /**
     * Set only in onMapLoaded. isMapReady also needs googleMap to be non-null, so drawing,
     * animating and zooming are all skipped until both map callbacks have run.
     */
    private var isMapLoaded = false

    companion object {

        /**
         * Fallback position when the arguments carry no NUMBER_IN_LIST entry; it is passed to the
         * presenter as the store's number in the list.
         */
        private const val DEFAULT_ITEM = 1
        /**
         * Initial value of productQty, kept only until the arguments are read. Reading them
         * replaces it, and a missing quantity key also reads back as 0.
         */
        private const val NOT_SET = 0
        /**
         * Bundle keys written by newInstance and read back in setStoreDataFromBundle and
         * setStoreDataFromBundleSCore.
         */
        private const val NUMBER_IN_LIST = "numberInList"
        private const val S_CORE_STORE = "sCorestore"
        private const val STORE = "store"

        /**
         * Builds the fragment's arguments from either store model plus the list position. Extras
         * are added last, and Bundle.putAll overwrites keys that already exist, so an extras
         * bundle holding a "store" or "numberInList" key replaces the value passed here. The
         * product, cart, ISA and where-to-buy flags read later all arrive through extras.
         */
        public fun newInstance(extras: Bundle?, store: StoreWS?, sCoreStore:SCoreStoreWS?, numberInList: Int): StoreDetailFragment {

            val bundle = Bundle().apply {
                putParcelable(S_CORE_STORE, sCoreStore)
                putParcelable(STORE, store)
                putInt(NUMBER_IN_LIST, numberInList)
            }

            if (extras != null) {
                bundle.putAll(extras)
            }

            val fragment = StoreDetailFragment()

            fragment.arguments = bundle

            return fragment
        }

    }

    override fun reservedStoreDataChanged(stores: List<StoreWS>, from: Int) {
        // No implementation for store locator
    }

    override fun reservedStoreMaxReached() {
        // No implementation for store locator
    }

    /**
     * Read with Bundle.getLong, which returns 0 for a missing key, so it is non-null after the
     * arguments are read whenever arguments exist.
     */
    private var cartEntryNumber: Long? = null

    /**
     * Chooses between the update-cart labels with editProductInCart / editSCoreProductInCart and
     * the add labels with addProductToCart / addSCoreProductToCart.
     */
    private var fromCart = false

    /**
     * Assigned in onMapReady and set back to null in onDestroy. Every map call goes through a safe
     * call, so it does nothing while this is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * When false, every availability and cart widget is hidden, and the shop-store button is
     * allowed to appear for the preferred store.
     */
    private var isISAVersion = false

    /**
     * When true and the product can't be picked up, the ship-to-home button is hidden instead of
     * offered.
     */
    private var isSingleStoreInventory = false

    /**
     * Holds the one marker this screen draws. Once it is set, animateMarker animates it instead of
     * drawing a new one.
     */
    private var mapMarker: Marker? = null

    /**
     * Pixel height of the last marker bitmap. zoomToMarker uses it as top map padding, and while
     * it is still 0 no padding is applied.
     */
    private var markerHeight = 0f

    private var productId: String? = null

    /**
     * Filled with Bundle.getInt, so a missing quantity becomes 0 rather than null.
     */
    private var productQty: Int? = NOT_SET

    private var productSize: String? = null

    private var productSku: String? = null

    /**
     * Assigned only in setPresenter. Every call through it is a safe call, so presenter work asked
     * for before that is skipped silently.
     */
    private var storeDetailPresenter: StoreDetailContract.Presenter? = null

    /**
     * Set in onAttach from the hosting context. Toolbar setup, call/directions handling and
     * preferred-store notifications all go through it.
     */
    private var storeLocatorActivityCallbacks: StoreLocatorActivityCallbacks? = null


    /**
     * Clears everything on the map before adding, so at most one marker exists at a time. It
     * returns null, and draws nothing, when there is no activity, the map isn't ready or the
     * scaled bitmap can't be made. A successful draw also records the bitmap height for
     * zoomToMarker.
     */
    private fun drawMarker(mapMarkerResourceId: Int, markerNumber:String, latLng: LatLng, scale: Float): Marker? {

        val activity = validatedActivity

        if (activity != null && isMapReady()) {

            googleMap?.clear()

            val bmp = MapMarkerUtils.getScaledBitmap(
                    activity,
                    mapMarkerResourceId,
                    markerNumber,
                    20,
                    scale)

            if (bmp != null) {

                // Saved before the marker is added so that a later zoomToMarker can pad the top of
                // the map by this many pixels.
                markerHeight = bmp.height.toFloat()

                return googleMap?.addMarker(MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bmp)))
            }
        }

        return null
    }

    /**
     * Replaces the app bar's CoordinatorLayout behaviour with a fresh one whose drag callback
     * always returns true, so the bar can be dragged directly. It reads the fragment's view, so it
     * runs from onViewCreated.
     */
    private fun enableAppBarLayoutDrag() {

        if (!isAttached()) return

        val appBarLayout = view?.findViewById<AppBarLayout>(R.id.appbar_store_detail)

        val params = appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams

        val behavior = AppBarLayout.Behavior()

        // Allow the app bar to be dragged directly
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
        })

        params.behavior = behavior

    }

    /**
     * Called from onMapReady. Without location permissions it leaves the map unchanged; with them
     * it shows the user's position but hides the built-in my-location button.
     */
    private fun enableMyLocationOnMap() {

        val activity = validatedActivity ?: return

        if (!LocationUtils.haveLocationPermissions(activity)) return

        googleMap?.isMyLocationEnabled = true

        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    /**
     * Builds the plain-text address that onShareStore sends. Up to three lines are produced:
     * display name, street line, then "city, state zip" or "city zip". For a store with name,
     * line1, town, region short code and postal code, the result is three lines with no trailing
     * newline after the last. With no activity or a null store it returns an empty string.
     */
    private fun getFormattedAddress(store: StoreWS?): String {

        val formattedAddress = StringBuilder()

        validatedActivity?.also { activity ->

            if (store == null) return formattedAddress.toString()

            if (store.displayName.isNotNullOrBlank()) {

                formattedAddress
                        .append(store.displayName.toTitleCase())
                        .append("\n")

            }

            if (store.address?.line1.isNotNullOrBlank()) {

                formattedAddress
                        .append(store.address?.line1.toTitleCase())
                        .append("\n")

            }

            // The state form needs town, region short code and postal code all non-blank. Without
            // the region it falls back to city and zip. With a blank town or postal code no third
            // line is written at all.
            if (store.address?.town.isNotNullOrBlank() &&
                    store.address?.region?.isocodeShort.isNotNullOrBlank() &&
                    store.address?.postalCode.isNotNullOrBlank()) {

                formattedAddress.append(
                        getString(R.string.generic_city_state_zipcode)
                                .formatWithMap(mapOf(
                                        CITY to store.address?.town.toTitleCase(),
                                        STATE to store.address?.region?.isocodeShort
                                                ?.uppercase(LocaleUtils.getLocaleEncode(activity)).ifNull(),
                                        ZIP_CODE to store.address?.postalCode.ifNull())))

            } else if (store.address?.town.isNotNullOrBlank() && store.address?.postalCode.isNotNullOrBlank()) {

                formattedAddress.append(
                        getString(R.string.generic_city_zip)
                                .formatWithMap(mapOf(
                                        CITY to store.address?.town.toTitleCase(),
                                        ZIP_CODE to store.address?.postalCode.ifNull())))
            }

        }

        return formattedAddress.toString()
    }

    /**
     * Same three-line layout as getFormattedAddress, but built from the flat SCoreStoreWS fields.
     * The state is upper-cased in the activity's locale.
     */
    private fun getFormattedAddressSCore(store: SCoreStoreWS?): String {

        val formattedAddress = StringBuilder()

        validatedActivity?.also { activity ->

            if (store == null) return formattedAddress.toString()

            if (store.storeName.isNotNullOrBlank()) {

                formattedAddress
                        .append(store.storeName.toTitleCase())
                        .append("\n")

            }

            if (store.addressLine1.isNotNullOrBlank()) {

                formattedAddress
                        .append(store.addressLine1.toTitleCase())
                        .append("\n")

            }

            if (store.city.isNotNullOrBlank() &&
                    store.state.isNotNullOrBlank() &&
                    store.zipCode.isNotNullOrBlank()) {

                formattedAddress.append(
                        getString(R.string.generic_city_state_zipcode)
                                .formatWithMap(mapOf(
                                        CITY to store.city.toTitleCase(),
                                        STATE to store.state
                                                ?.uppercase(LocaleUtils.getLocaleEncode(activity)).ifNull(),
                                        ZIP_CODE to store.zipCode.ifNull())))

            } else if (store.city.isNotNullOrBlank() && store.zipCode.isNotNullOrBlank()) {

                formattedAddress.append(
                        getString(R.string.generic_city_zip)
                                .formatWithMap(mapOf(
                                        CITY to store.city.toTitleCase(),
                                        ZIP_CODE to store.zipCode.ifNull())))
            }

        }

        return formattedAddress.toString()
    }

    /**
     * Both halves are needed: googleMap arrives in onMapReady, but tiles and markers are only used
     * after onMapLoaded has set isMapLoaded.
     */
    private fun isMapReady() = googleMap != null && isMapLoaded

    /**
     * Sends the store-detail page view with whichever of store id, city, zip code and state are
     * present. A state name is added only when it is not blank. The SCore fields are used only
     * when the stores-core flag is on and an SCoreStoreWS is passed; otherwise the StoreWS address
     * is read, which is null on the SCore path.
     */
    private fun sendStoreIdPageViewAnalytic(storeId: String?, address: AddressWS?, sCoreStore:SCoreStoreWS? = null) {
        val activity = validatedActivity ?: return

        val customAttributes = HashMap<String, String>()
        storeId?.let {
            customAttributes["attr-store-id"] = it
        }
        // Both conditions must hold. When the SCore store is passed but the stores-core flag is
        // off, the else branch runs with a null address and only the store id is sent.
        if (isStoresCore(activity) && sCoreStore != null) {
            sCoreStore.city?.let {
                customAttributes["attr-store-city"] = it
            }
            sCoreStore.zipCode?.let {
                customAttributes["attr-store-zipcode"] = it
            }
            sCoreStore.stateName?.let {
                if (it.isNotBlank()) {
                    customAttributes["attr-store-state"] = it
                }
            }
        } else {
            address?.town?.let {
                customAttributes["attr-store-city"] = it
            }

            address?.postalCode?.let {
                customAttributes["attr-store-zipcode"] = it
            }

            address?.region?.name?.let {
                if (it.isNotBlank()) {
                    customAttributes["attr-store-state"] = it
                }
            }
        }
        AppAnalytics.getInstance(activity).trackPageView("store_locator_details", customAttributes)
    }


    /**
     * Reads the product and cart context from the arguments, then shows the StoreWS availability
     * state. The set-store and my-store controls are always hidden on this path. With ISA on, the
     * widgets follow pickup permission and the delivery-mode code; with ISA off, every
     * availability and cart widget is hidden.
     */
    private fun setStoreDataFromBundle() {

        if (arguments != null) {

            // getInt with DEFAULT_ITEM, so a missing position becomes 1. The value is never null
            // here.
            val numberInList: Int? = arguments?.getInt(NUMBER_IN_LIST, DEFAULT_ITEM)


            val store = arguments?.getParcelable<StoreWS>(STORE)

            // These keys arrive through the extras merged in newInstance. A missing boolean key
            // reads as false.
            isISAVersion = arguments
                    ?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY")
                    .nullSafe()

            isSingleStoreInventory = arguments?.
                    getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY")
                    .nullSafe()

            productSku = arguments?.getString("PRODUCT_SKU_KEY")

            productSize = arguments?.getString("PRODUCT_SIZE_KEY")

            productId = arguments?.getString("product_id")

            productQty = arguments?.getInt("PRODUCT_QTY_KEY")

            fromCart = arguments?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()

            val fromPreferences = arguments?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()

            cartEntryNumber = arguments?.getLong("CART_ENTRY_NUMBER")

            // Nothing on screen changes unless a StoreWS was passed. The product fields above are
            // still stored either way.
            if (store != null) {

                sendStoreIdPageViewAnalytic(store.name, store.address)

                // Hands the store to the presenter, which later calls back setupStoreData and the
                // map methods for it.
                storeDetailPresenter?.setStoreData(store, numberInList.checkForNull())

                validatedActivity?.let {

                    isMyStore(it)

                    view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                    view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = GONE

                    view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = GONE

                    // Only the ISA (in-store availability) flow shows availability. Its branches
                    // always leave exactly one of the available, today, timeframe and unavailable
                    // texts visible, except a non-BOPIS store that allows pickup and has a
                    // "-standard" mode, where none of them are set.
                    if (isISAVersion.nullSafe()) {

                        // Pickup allowed: availability wording depends on the delivery-mode code,
                        // then the add-to-cart button is wired up below.
                        if (store.storePickUpAllowed.nullSafe()) {

                            // A code containing "-today" means same-day pickup. BOPIS builds show
                            // the today timeframe and an add-to-cart button; other builds show
                            // only "available".
                            if (store.deliveryMode?.code?.contains("-today").nullSafe()) {

                                if (isBopis(it)) {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = VISIBLE

                                } else {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                }

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                            } else if (store.deliveryMode?.code?.endsWith("-standard").nullSafe() && isBopis(it)) {

                                // A code ending in "-standard" shows the 5–6-day pickup text with
                                // add-to-cart, but only in BOPIS builds. Otherwise control falls
                                // to the else branch below.
                                view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.text = getString(R.string.generic_bopis_available_5_6_days)

                                view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = VISIBLE

                                view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = VISIBLE

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                            } else {

                                // No delivery mode at all still counts as available, with no
                                // timeframe and no cart button. A non-null mode that matched
                                // neither suffix shows the unavailable-in-store text.
                                if (store.deliveryMode == null) {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                                } else {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_unavailable_in_store)

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                }
                            }

                            // Ship-to-home is never offered when pickup is allowed.
                            view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE

                            // Coming from the cart turns the button into "update cart". The
                            // listener re-sends the stored cart entry with this store's name, and
                            // editProductInCart does nothing unless all five values are non-null.
                            if (fromCart) {

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.text = getString(R.string.store_locator_update_cart)

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.setOnClickListener { editProductInCart(cartEntryNumber, store, productId, productQty, productSize, productSku) }


                            } else {

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.text = getString(R.string.generic_add_to_cart)

                                val id = productId
                                val sku = productSku

                                // The add listener is attached only when both product id and SKU
                                // exist. Otherwise the button keeps whatever listener it already
                                // had.
                                if (id != null && sku != null) {
                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.setOnClickListener { addProductToCart(store, id, productQty, sku) }
                                }
                            }
                        } else {

                            // Pickup not allowed. BOPIS builds show the BOPIS-unavailable text
                            // and, unless single-store inventory is on, a ship-to-home button.
                            // Other builds show only the unavailable-in-store text.
                            if (isBopis(it)) {

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_bopis_unavailable)

                                if (!isSingleStoreInventory) {

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = VISIBLE

                                    if (fromCart) {

                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.text = getString(R.string.store_locator_update_ship_to_home)

                                        // A null store in the edit request sends the cart entry
                                        // with no store name.
                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.setOnClickListener { editProductInCart(cartEntryNumber, null, productId, productQty, productSize, productSku) }

                                    } else {

                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.text = getString(R.string.store_locator_ship_to_home)

                                        val id = productId
                                        val sku = productSku

                                        if (id != null && sku != null) {
                                            // A null store in addProductToCart sends a CartAddWS
                                            // with no store name.
                                            view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.setOnClickListener { addProductToCart(null, id, productQty, sku) }
                                        }
                                    }
                                } else {

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                                }
                            } else {

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_unavailable_in_store)

                                view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                            }

                            // After either sub-branch the unavailable text is visible and all
                            // available texts and the add-to-cart button are hidden.
                            view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = VISIBLE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                            view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE
                        }
                    } else {

                        // Non-ISA entry: the screen shows only store details, so every product
                        // widget is hidden.
                        view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                        view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                        view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                        view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Opens the product search for this store's inventory, keyed by the StoreWS name.
     */
    private fun shopStoreInventoryFromBundle(store: StoreWS) {

        val activity = validatedActivity ?: return

        startActivity(ProductSearchFragment.shopStoreInventoryIntent(
                activity, store.name))
    }

    /**
     * Sets the preferred store from a StoreWS with no list index.
     */
    private fun setMyStoreFromBundle(fromPreferences: Boolean, store: StoreWS) {
        setMyStoreClicked(fromPreferences, store, null)
    }

    /**
     * SCoreStoreWS version of setStoreDataFromBundle. It also shows the preferred-store controls
     * when the my-store feature is on, and uses productAvailable in place of storePickUpAllowed.
     * Its add and edit actions send the store number and, for adds, the product size.
     */
    private fun setStoreDataFromBundleSCore() {

        if (arguments != null) {

            val numberInList: Int? = arguments?.getInt(NUMBER_IN_LIST, DEFAULT_ITEM)


            val store = arguments?.getParcelable<SCoreStoreWS>(S_CORE_STORE)

            isISAVersion = arguments
                    ?.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY")
                    .nullSafe()

            isSingleStoreInventory = arguments?.
                    getBoolean("STORE_LOCATOR_SINGLE_STORE_INVENTORY")
                    .nullSafe()

            productSku = arguments?.getString("PRODUCT_SKU_KEY")

            productSize = arguments?.getString("PRODUCT_SIZE_KEY")

            productId = arguments?.getString("product_id")

            productQty = arguments?.getInt("PRODUCT_QTY_KEY")

            fromCart = arguments?.getBoolean("STORE_LOCATOR_FROM_CART").nullSafe()

            val fromPreferences = arguments?.getBoolean("STORE_LOCATOR_FROM_PREFERENCES").nullSafe()

            cartEntryNumber = arguments?.getLong("CART_ENTRY_NUMBER")

            if (store != null) {

                // Uses the store name as the analytics id and passes the SCore store so city, zip
                // and state come from its flat fields.
                sendStoreIdPageViewAnalytic(store.storeName, null , store)

                validatedActivity?.let {

                    // Unlike the StoreWS path, the presenter gets the store only when an activity
                    // is available.
                    storeDetailPresenter?.setStoreData(store, numberInList.checkForNull())

                    // Preferred-store controls appear only with the my-store feature on. Otherwise
                    // all three are hidden.
                    if (isMyStore(it)) {

                        // The store counts as "mine" if its number equals the saved preferred id,
                        // or if the saved id is 5 characters long and the store number ends with
                        // it. For example, a saved "01234" matches a store number "0001234", which
                        // shows the my-store badge instead of the set-store button.
                        if (WebServiceSharedPrefManager(it).getPreferredStoreId() != store.storeNumber &&
                                !(WebServiceSharedPrefManager(it).getPreferredStoreId()?.length
                                        .checkForNull() == 5 &&
                                        store.storeNumber
                                                ?.endsWith
                                                (WebServiceSharedPrefManager(it).getPreferredStoreId().ifNull())
                                                .nullSafe())) {

                            view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = VISIBLE

                            view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = GONE

                            view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = GONE

                            // The click saves this SCore store as preferred; fromPreferences
                            // decides whether the activity finishes with RESULT_OK afterwards.
                            view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.setOnClickListener {
                                setMyStoreSCoreClicked(fromPreferences, store, null)
                            }

                        } else {

                            view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                            view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = VISIBLE

                            view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = VISIBLE

                            // Already the preferred store: the shop-store shortcut is offered only
                            // outside the ISA flow and when the shop-store-inventory feature is
                            // on.
                            if (!isISAVersion && isShopStoreInventory(it)) {

                                view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = VISIBLE

                                view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.setOnClickListener { view ->
                                    shopStoreInventoryFromBundleSCore(store)
                                }
                            }
                        }
                    } else {

                        view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                        view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = GONE

                        view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = GONE
                    }

                    // Availability rules mirror the StoreWS path: a "-today" code, a "-standard"
                    // code in BOPIS builds, a null delivery mode, or unavailable.
                    if (isISAVersion.nullSafe()) {

                        if (store.productAvailable.nullSafe()) {

                            if (store.deliveryMode?.code?.contains("-today").nullSafe()) {

                                if (isBopis(it)) {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = VISIBLE

                                } else {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                }

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                            } else if (store.deliveryMode?.code?.endsWith("-standard").nullSafe() && isBopis(it)) {

                                view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.text = getString(R.string.generic_bopis_available_5_6_days)

                                view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = VISIBLE

                                view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = VISIBLE

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                            } else {

                                if (store.deliveryMode == null) {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                                } else {

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_unavailable_in_store)

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                                }
                            }

                            view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE

                            if (fromCart) {

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.text = getString(R.string.store_locator_update_cart)

                                // Editing from the cart sends the store number rather than a name.
                                // The same five-value check applies inside editSCoreProductInCart.
                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.setOnClickListener { editSCoreProductInCart(cartEntryNumber, store, productId, productQty, productSize, productSku) }


                            } else {

                                view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.text = getString(R.string.generic_add_to_cart)

                                val id = productId
                                val sku = productSku

                                if (id != null && sku != null) {
                                    // Size may be null in the arguments; ifNull converts it before
                                    // the call, and addSCoreProductToCart chooses the cart
                                    // backend.
                                    view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.setOnClickListener { addSCoreProductToCart(store, id, productQty, sku, productSize.ifNull()) }
                                }
                            }
                        } else {

                            if (isBopis(it)) {

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_bopis_unavailable)

                                if (!isSingleStoreInventory) {

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = VISIBLE

                                    if (fromCart) {

                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.text = getString(R.string.store_locator_update_ship_to_home)

                                        // Ship-to-home uses the StoreWS methods with a null store,
                                        // since no store is attached to the entry.
                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.setOnClickListener { editProductInCart(cartEntryNumber, null, productId, productQty, productSize, productSku) }

                                    } else {

                                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.text = getString(R.string.store_locator_ship_to_home)

                                        val id = productId
                                        val sku = productSku

                                        if (id != null && sku != null) {
                                            view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.setOnClickListener { addProductToCart(null, id, productQty, sku) }
                                        }
                                    }
                                } else {

                                    view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                                }
                            } else {

                                view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.text = getString(R.string.store_locator_unavailable_in_store)

                                view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                            }

                            view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = VISIBLE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_available)?.visibility = GONE

                            view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE
                        }
                    } else {

                        view?.findViewById<AppCompatTextView>(R.id.tv_unavailable)?.visibility = GONE

                        view?.findViewById<AppCompatTextView>(R.id.tv_available_timeframe)?.visibility = GONE

                        view?.findViewById<AppCompatTextView>(R.id.tv_available_today_timeframe)?.visibility = GONE

                        view?.findViewById<AppCompatButton>(R.id.btn_add_to_cart)?.visibility = GONE

                        view?.findViewById<AppCompatButton>(R.id.btn_ship_to_home)?.visibility = GONE
                    }
                }
            }
        }
    }



    /**
     * Same as shopStoreInventoryFromBundle but keyed by the SCore store number.
     */
    private fun shopStoreInventoryFromBundleSCore(store: SCoreStoreWS) {

        val activity = validatedActivity ?: return

        startActivity(ProductSearchFragment.shopStoreInventoryIntent(
                activity, store.storeNumber))
    }

    /**
     * Creates the MapView and requests the GoogleMap, then resumes the view immediately. onCreate
     * and onResume are the only MapView lifecycle calls made here.
     */
    private fun setupGoogleMap(savedInstanceState: Bundle?) {

        // Throws NullPointerException if the layout has no mv_store_detail view.
        val mapView = Objects.requireNonNull<MapView>(view?.findViewById(R.id.mv_store_detail))
        // The map arrives asynchronously through onMapReady, which then registers onMapLoaded.
        mapView.also { it.getMapAsync(this) }

        // Temporarily relax the thread policy while the map view is created
        with (StrictMode.getThreadPolicy()) {

            // Builder(this) starts from a copy of the current policy, and permitAll lifts every
            // restriction for the MapView's onCreate only.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(this)
                .permitAll()
                .build())

            try {

                mapView.run {

                    onCreate(savedInstanceState)

                    // Without Play services the map view shows the standard unavailable message
                    // instead of an empty map.
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {

                        // Replaces the map with the standard Play-services-unavailable message on
                        // devices where availability is anything other than SUCCESS.
                        DeferredLifecycleHelper.showGooglePlayUnavailableMessage(mapView)

                    }
                }
            } finally {

                // Restores the saved policy in finally, so a throwing onCreate still leaves the
                // thread's original policy in place.
                StrictMode.setThreadPolicy(this)
            }
        }

        // Looks the view up again instead of reusing mapView. It resolves to the same view when
        // the layout holds a single mv_store_detail.
        view?.findViewById<MapView>(R.id.mv_store_detail)?.onResume()
    }

    /**
     * Installs the toolbar through the host activity, hides the toolbar's first child and makes
     * the status bar transparent. The app bar listener in onViewCreated later changes both as the
     * bar collapses and expands.
     */
    private fun setupToolbarAndStatusBar() {

        // Needed for onCreateOptionsMenu to be called, which inflates the share item.
        setHasOptionsMenu(true)

        storeLocatorActivityCallbacks?.setupToolbar(requireView().findViewById(R.id.toolbar_store_detail), true)

        try {

            val child = view?.findViewById<Toolbar>(R.id.toolbar_store_detail)?.getChildAt(0)

            // The first toolbar child starts fully transparent; ViewUtil.setAlphaToolbarTitle
            // later sets the title alpha as the app bar changes state.
            child?.alpha = 0f
        } catch (e: NullPointerException) {

            Timber.e("no child at index 0: %s", e.message)
        }

        activity?.window?.statusBarColor = Color.TRANSPARENT
        // View.VISIBLE is 0 here, so this clears all system UI flags, including the
        // light-status-bar flag.
        activity?.window?.decorView?.systemUiVisibility = View.VISIBLE
    }

    /**
     * Starts an add-to-cart through the presenter. A null productId does nothing, and no dialog is
     * shown. The store's name becomes the store in the request, and a null store (ship to home)
     * leaves it null. The progress dialog stays up until the presenter reports back;
     * onProductAddToCartFailure is the dismissal visible here.
     */
    override fun addProductToCart(store: StoreWS?, productId: String?, productQty: Int?, productSku: String) {

        if (!isAttached()) return

        if (productId != null) {

            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))

            val cartAddWS = CartAddWS(
                    productId,
                    productQty.checkForNull(),
                    store?.name,
                    eddEligible = null,
                    pickupDateEarliest = null,
                    pickupDateLatest = null
            )

            storeDetailPresenter?.addCartEntry(cartAddWS, productSku)
        }
    }

    /**
     * SCore variant of addProductToCart that sends the store number and chooses the cart backend.
     * If the activity is gone after the dialog is shown, no request is sent.
     */
    override fun addSCoreProductToCart(store: SCoreStoreWS?, productId: String?, productQty: Int?, productSku: String, productSize:String) {

        if (!isAttached()) return

        if (productId != null) {

            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))

            val cartAddWS = CartAddWS(
                    productId,
                    productQty.checkForNull(),
                    store?.storeNumber,
                    eddEligible = null,
                    pickupDateEarliest = null,
                    pickupDateLatest = null
            )

            validatedActivity?.let {

                // Cart-core builds use the presenter's addCCoreCartEntry, which also takes the
                // size. Others use the same addCartEntry as the StoreWS path.
                if (isCartCore(it)) {
                    storeDetailPresenter?.addCCoreCartEntry(cartAddWS, productSku, productSize.ifNull())
                } else {
                    storeDetailPresenter?.addCartEntry(cartAddWS, productSku)
                }
            }
        }
    }

    /**
     * Only draws when the map is ready. The first call draws the marker, scaled 1.0 when selected
     * and 0.7 otherwise; later calls hand the existing marker to MapMarkerUtils.animateMarker with
     * the selection state. For example, index 3 and unselected first draws a 0.7-scale marker
     * labelled "3".
     */
    override fun animateMarker(store: StoreWS?, index: Int, isSelected: Boolean) {

        val activity = validatedActivity ?: return

        if (isMapReady()) {

            val sequence = index.toString()

            val marker = mapMarker

            if (marker != null) {

                MapMarkerUtils.animateMarker( activity,
                        R.drawable.map_marker_search,
                        marker,
                        index,
                        (isSelected))

            } else {

                val scale = if (isSelected) 1.0f else 0.7f

                // The pair is (longitude, latitude), so `second` is latitude, which LatLng takes
                // first. A missing coordinate skips drawing.
                with(store?.geoPoint?.longitude to store?.geoPoint?.latitude) {

                    if (first != null && second != null) {

                        mapMarker = drawMarker(R.drawable.map_marker_search,
                                sequence,
                                LatLng(second!!.toDouble(), first!!.toDouble()),
                                scale)
                    }
                }
            }
        }
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    override fun dismissActivity() {

        if (!isAttached()) return

        activity?.finish()
    }

    /**
     * Draws the store's marker at full scale, labelled with the index, once the map is ready.
     * Because drawMarker clears the map, this replaces any earlier marker.
     */
    override fun drawMapMarker(store: StoreWS?, index: Int) {

        if (!isAttached()) return

        if (!isMapReady()) return

        with (store?.geoPoint?.longitude to store?.geoPoint?.latitude) {

            if (first != null && second != null) {

                mapMarker = drawMarker(R.drawable.map_marker_search,
                        index.toString(),
                        LatLng(second!!.toDouble(), first!!.toDouble()),
                        1.0f)
            }
        }

    }

    /**
     * Sends a cart edit only when entry number, product id, quantity, size and SKU are all
     * non-null; otherwise it does nothing and shows no dialog. A null store clears the store name
     * in the request. The Long entry number is narrowed with toInt, which keeps only the low 32
     * bits.
     */
    override fun editProductInCart(cartEntryNumber: Long?, store: StoreWS?, productId: String?, productQty: Int?, productSize: String?, productSku: String?) {

        if (!isAttached()) return

        if (cartEntryNumber != null && productId != null && productQty != null && productSize != null && productSku != null) {

            showProgressDialogWithMessage(getString(R.string.generic_updating_cart))

            val cartEditWS = CartEditWS(cartEntryNumber.toInt(), productId, productQty, store?.name, productSize, productSku, null)

            storeDetailPresenter?.editCartEntry(cartEditWS)
        }
    }

    /**
     * Same as editProductInCart but identifies the store by its store number.
     */
    override fun editSCoreProductInCart(cartEntryNumber: Long?, store: SCoreStoreWS?, productId: String?, productQty: Int?, productSize: String?, productSku: String?) {

        if (!isAttached()) return

        if (cartEntryNumber != null && productId != null && productQty != null && productSize != null && productSku != null) {

            showProgressDialogWithMessage(getString(R.string.generic_updating_cart))

            val cartEditWS = CartEditWS(cartEntryNumber.toInt(), productId, productQty, store?.storeNumber, productSize, productSku, null)

            storeDetailPresenter?.editCartEntry(cartEditWS)
        }
    }

    /**
     * The host must implement StoreLocatorActivityCallbacks. Otherwise attaching fails with a
     * ClassCastException that names the context.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        storeLocatorActivityCallbacks = try {

            context as StoreLocatorActivityCallbacks

        } catch (e: ClassCastException) {

            throw ClassCastException("$context must implement StoreLocatorActivityCallbacks")
        }
    }

    /**
     * Builds the presenter with this view; the fragment does not keep the returned object, so
     * storeDetailPresenter is filled only through setPresenter. The subscribe call runs only if
     * that has already happened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        application?.let {

            StoreDetailPresenter(it, this)
        }

        // Gives the presenter the host's observable store stream; the matching unSubscribe is in
        // onDestroy.
        storeDetailPresenter?.subscribe(storeLocatorActivityCallbacks?.observableStores)
    }

    /**
     * Holds the share item, handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.fragment_store_detail_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_store_detail, container, false)

    /**
     * Releases presenter subscriptions and the map. Turning off my-location can throw
     * SecurityException, which is caught and logged so that googleMap is still cleared.
     */
    override fun onDestroy() {

        super.onDestroy()

        storeDetailPresenter?.unSubscribe()

        try {
            googleMap?.isMyLocationEnabled = false
        } catch (e: SecurityException) {
            Timber.e("we don't have the permission to turn this off?")
        }

        googleMap = null
    }

    /**
     * Puts back the app's status bar colour that setupToolbarAndStatusBar and the app bar listener
     * replaced.
     */
    override fun onDestroyView() {

        super.onDestroyView()

        activity?.apply {

            window?.statusBarColor = getColor(R.color.color_status_bar)

            // Dark status bar icons are requested only when the status bar colour equals one of
            // the two light colours. Otherwise the flags set while this view was shown are left as
            // they are.
            if (getColor(R.color.color_status_bar) == getColor(R.color.color_primary_active_light)
                    || getColor(R.color.color_status_bar) == getColor(R.color.background_light)) {

                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onDetailClicked(bundle: Bundle?, store: StoreWS?, index: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Directions and calls are handled by the host activity through its callbacks.
     */
    override fun onDirectionsClicked(store: StoreWS?) {

        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(store)
    }

    /**
     * Dismisses the progress dialog shown by the edit methods and shows the error in an alert with
     * an empty title.
     */
    override fun onEditCartProductFailure(errorMessage: String) {

        if (!isAttached()) return

        dismissProgressDialog()

        showAlert("", errorMessage, getString(R.string.generic_ok))
    }

    /**
     * Second half of the map's readiness: from here on, isMapReady is true and the presenter can
     * push marker and zoom calls. The flag tells the presenter whether a where-to-buy store was
     * passed.
     */
    override fun onMapLoaded() {

        isMapLoaded = true

        storeDetailPresenter?.subscribeToMapData(arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
    }

    /**
     * Keeps the map, turns on the location layer if permitted, hides the toolbar and zoom
     * controls, and waits for onMapLoaded before anything is drawn.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap

        enableMyLocationOnMap()

        googleMap.uiSettings?.isMapToolbarEnabled = false

        googleMap.uiSettings?.isZoomControlsEnabled = false

        googleMap.setOnMapLoadedCallback(this)
    }

    /**
     * The share item is consumed (returns true) even when no activity is available; every other
     * item returns false and falls through to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.menu_share -> {

                validatedActivity?.let {

                    AppAnalytics.getInstance(it).trackEvent("button-share-store")

                    // The presenter decides which store to share and calls onShareStore for the
                    // matching type.
                    storeDetailPresenter?.shareStore(arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
                }

                true
            }

            else -> {

                false
            }
        }
    }

    override fun onPhoneClicked(store: StoreWS?) {

        storeLocatorActivityCallbacks?.handleStoreCallClick(store)
    }

    /**
     * Dismisses the dialog from the add methods and shows the error with an empty title.
     */
    override fun onProductAddToCartFailure(errorMessage: String) {

        if (!isAttached()) return

        dismissProgressDialog()

        showAlert("", errorMessage, getString(R.string.generic_ok))
    }

    /**
     * Shares the formatted address as plain text through the system chooser. A null store or
     * missing activity shares an empty string.
     */
    override fun onShareStore(store: StoreWS?) {

        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.type = "text/plain"

        sharingIntent.putExtra(Intent.EXTRA_TEXT, getFormattedAddress(store))

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.store_locator_store_detail_share_store_via)))
    }

    /**
     * Setup order: toolbar and status bar, location request and view-data subscription, then store
     * widgets from the arguments, the app bar state listener, drag behaviour and finally the map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupToolbarAndStatusBar()

        // All four outcomes subscribe the presenter to view data; only a received location is
        // passed on, while errors and denied permissions pass null.
        baseActivity?.let {

            LocationUtils.getInstance().requestLastLocationImmediate(it, object : LocationUtils.OnLocationResultCallback{

                override fun onError(error: String) {

                    storeDetailPresenter?.subscribeToViewData(null, arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
                }

                override fun onLocationReceived(location: Location) {

                    storeDetailPresenter?.subscribeToViewData(location, arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
                }

                override fun onPermissionDenied() {

                    storeDetailPresenter?.subscribeToViewData(null, arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
                }

                override fun onPermissionDeniedForever() {

                    storeDetailPresenter?.subscribeToViewData(null, arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") != null)
                }
            })
        }

        val activity = validatedActivity

        if (activity != null) {

            // With the stores-core flag on, the SCore store from the arguments drives the screen
            // unless a where-to-buy StoreWS was passed. Without the flag, the StoreWS path always
            // runs.
            val isISA = isStoresCore(activity)

            if (isISA) {

                if (arguments?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE") == null) {
                    setStoreDataFromBundleSCore()
                } else {
                    setStoreDataFromBundle()
                }
            } else {
                setStoreDataFromBundle()
            }

            // Changes title visibility and status bar look as the app bar moves between collapsed
            // and expanded. The state is compared by enum name, ignoring case.
            view.findViewById<AppBarLayout>(R.id.appbar_store_detail)?.addOnOffsetChangedListener(object : StoreDetailAppBarStateChangeListener() {

                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {

                    if (state.name.equals(State.COLLAPSED.name, ignoreCase = true)) {

                        // Collapsed: toolbar title alpha 0, transparent status bar, and all system
                        // UI flags cleared.
                        ViewUtil.setAlphaToolbarTitle(this@StoreDetailFragment.view?.findViewById(R.id.toolbar_store_detail), 0)

                        this@StoreDetailFragment.activity?.window?.statusBarColor = Color.TRANSPARENT
                        this@StoreDetailFragment.activity?.window?.decorView?.systemUiVisibility = View.VISIBLE

                    } else if (state.name.equals(State.EXPANDED.name, ignoreCase = true)) {

                        ViewUtil.setAlphaToolbarTitle(this@StoreDetailFragment.view?.findViewById(R.id.toolbar_store_detail), 1)

                        // Expanded: icons stay light only when the scrim colour equals the dark
                        // active colour; any other scrim gets dark status bar icons.
                        if (activity.getColor(R.color.store_color_status_bar_scrim) == activity.getColor(R.color.color_primary_active_dark)) {

                            this@StoreDetailFragment.activity?.window?.decorView?.systemUiVisibility = View.VISIBLE
                        } else {

                            this@StoreDetailFragment.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                }
            })
        }

        // Runs after the listener is attached. The map is set up last because getMapAsync needs
        // the view already inflated.
        enableAppBarLayoutDrag()

        setupGoogleMap(savedInstanceState)
    }

    /**
     * Makes a StoreWS the preferred store. Analytics first receive the previously saved id. A
     * signed-in user gets a server call whose success saves the returned store; a signed-out
     * user's store is saved locally straight away. Both paths swap the set-store button for the
     * my-store badge, notify the host, and finish with RESULT_OK when opened from preferences.
     */
    override fun setMyStoreClicked(fromPreferences: Boolean, store: StoreWS, index: Int?) {

        val activity = validatedActivity

        if (activity != null) {

            context?.let {

                // Reads the saved id before it is replaced, so the analytics event carries the old
                // preferred store.
                storeDetailPresenter?.sendPreferredStoreAnalytics(
                        WebServiceSharedPrefManager(activity).getPreferredStoreId(), it)
            }

            if (WebService.isAuthenticated(activity)) {

                UserWebService.setPreferredStore(
                    activity,
                    SetPreferredStoreWS(store.storeNumber),
                        object : CallFinishedCallback<PreferredStoreWS> {

                            override fun onSuccess(result: PreferredStoreWS) {

                                validatedActivity?.let {

                                    // The store id returned by the server, not the tapped store
                                    // number, is written to shared preferences and to Realm.
                                    val preferredStore = result
                                            .let { webService ->
                                                WebServiceSharedPrefManager(activity).setPreferredStoreId(webService.storeId)

                                               PreferredStoreTransactions.convertFromWS(webService)
                                            }

                                    PreferredStoreTransactions
                                            .save(Realm.getDefaultInstance(), preferredStore)

                                    view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                                    view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = VISIBLE

                                    if (!isISAVersion && isShopStoreInventory(it)) {

                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = VISIBLE

                                        // This listener launches the product search for the new
                                        // preferred store and finishes the activity.
                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.setOnClickListener {
                                            validatedActivity?.let { activity ->

                                                startActivity(ProductSearchFragment.shopStoreInventoryIntent(
                                                        activity, preferredStore.storeId))
                                                activity.finish()

                                            }
                                        }
                                    }


                                    // Both host callbacks run on every successful save, whether or
                                    // not the screen came from preferences.
                                    storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()

                                    storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                                    // From preferences, the activity returns RESULT_OK with an
                                    // empty Intent and closes.
                                    if (fromPreferences) {

                                        it.setResult(Activity.RESULT_OK, Intent())

                                        it.finish()
                                    }
                                }
                            }

                            // Errors are shown only while attached and only when the error
                            // supplies a display message. The screen state is left unchanged.
                            override fun onFailure(error: WebServiceError) {

                                if (validatedActivity != null) {

                                    error.displayMessage()?.let {

                                        showErrorDialog(it)
                                    }
                                }
                            }
                        })
            } else {

                // Signed-out path: the preferred store is built from the StoreWS address fields,
                // with the fifth field null and the region's short code last.
                val preferredStore = PreferredStoreWS(store.storeNumber,
                        store.displayName,
                        store.address?.phone,
                        store.address?.line1,
                        null,
                        store.address?.town,
                        store.address?.region?.name,
                        store.address?.country?.name,
                        store.address?.postalCode,
                        store.address?.region?.isocodeShort)

                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStore.storeId)



                PreferredStoreTransactions.save(Realm.getDefaultInstance(), PreferredStoreTransactions.convertFromWS(preferredStore))

                view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = VISIBLE

                view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = VISIBLE

                // The shop-store button is made visible here, but this branch attaches no click
                // listener to it.
                if (!isISAVersion && isShopStoreInventory(activity)) {

                    view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = VISIBLE
                }

                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()

                storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                if (fromPreferences) {

                    activity.setResult(Activity.RESULT_OK, Intent())

                    activity.finish()
                }
            }
        }
    }

    /**
     * SCoreStoreWS version of setMyStoreClicked, with the same signed-in and signed-out paths.
     * Analytics receive the activity directly, without the context check.
     */
    override fun setMyStoreSCoreClicked(fromPreferences: Boolean, store: SCoreStoreWS, index: Int?) {

        val activity = validatedActivity

        if (activity != null) {

            storeDetailPresenter?.sendPreferredStoreAnalytics(
                    WebServiceSharedPrefManager(activity).getPreferredStoreId(), activity)

            if (WebService.isAuthenticated(activity)) {

                UserWebService.setPreferredStore(
                    activity,
                    SetPreferredStoreWS(store.storeNumber),
                        object : CallFinishedCallback<PreferredStoreWS> {

                            override fun onSuccess(result: PreferredStoreWS) {

                                validatedActivity?.let { it ->

                                    val preferredStore = result
                                            .let { webService ->
                                                WebServiceSharedPrefManager(activity).setPreferredStoreId(webService.storeId)

                                               PreferredStoreTransactions.convertFromWS(webService)
                                            }

                                    PreferredStoreTransactions
                                            .save(Realm.getDefaultInstance(), preferredStore)

                                    view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                                    view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = VISIBLE

                                    view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = VISIBLE

                                    if (!isISAVersion && isShopStoreInventory(it)) {

                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = VISIBLE

                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.setOnClickListener {
                                            validatedActivity?.let { activity ->

                                                startActivity(ProductSearchFragment.shopStoreInventoryIntent(
                                                        activity, preferredStore.storeId))
                                                activity.finish()

                                            }
                                        }
                                    }


                                    storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()

                                    storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                                    if (fromPreferences) {

                                        it.setResult(Activity.RESULT_OK, Intent())

                                        it.finish()
                                    }
                                }
                            }

                            override fun onFailure(error: WebServiceError) {

                                if (validatedActivity != null) {

                                    error.displayMessage()?.let {

                                        showErrorDialog(it)
                                    }
                                }
                            }
                        })
            } else {

                // Built from the flat SCore fields: state name in the region slot and the state
                // code last.
                val preferredStore = PreferredStoreWS(store.storeNumber,
                        store.storeName,
                        store.phone,
                        store.addressLine1,
                        null,
                        store.city,
                        store.stateName,
                        store.countryName,
                        store.zipCode,
                        store.state)

                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStore.storeId)



                PreferredStoreTransactions.save(Realm.getDefaultInstance(), PreferredStoreTransactions.convertFromWS(preferredStore))

                view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = GONE

                view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = VISIBLE

                view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = VISIBLE

                if (!isISAVersion && isShopStoreInventory(activity)) {

                    view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = VISIBLE
                }

                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()

                storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                if (fromPreferences) {

                    activity.setResult(Activity.RESULT_OK, Intent())

                    activity.finish()
                }
            }
        }
    }

    /**
     * Throws ClassCastException when given a presenter that does not implement
     * StoreDetailContract.Presenter.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {

        this.storeDetailPresenter = presenter as StoreDetailContract.Presenter
    }

    /**
     * Fills the store details and wires the call and directions rows. It does nothing without an
     * activity or store. The street line and distance are written only when present, so views keep
     * their earlier text otherwise.
     */
    override fun setupStoreData(store: StoreWS?) {

        val activity = validatedActivity

        if (activity != null && store != null) {

            view?.findViewById<LinearLayout>(R.id.ll_call)?.setOnClickListener { onPhoneClicked(store) }

            view?.findViewById<LinearLayout>(R.id.ll_directions)?.setOnClickListener { onDirectionsClicked(store) }

            view?.findViewById<AppCompatTextView>(R.id.tv_phone_number)?.text = formatPhoneNumber(store.address?.phone)

            view?.findViewById<AppCompatTextView>(R.id.tv_store_display_name)?.text = store.displayName.toTitleCase()

            if (store.address?.line1.isNotNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.tv_store_street_address)?.text = store.address?.line1.toTitleCase()
            }

            view?.findViewById<Toolbar>(R.id.toolbar_store_detail)?.title = store.displayName.toTitleCase()

            // Same rules as getFormattedAddress's last line. This when has no else, so a store
            // missing town or postal code leaves tv_city_state unchanged.
            when {

                    store.address?.town.isNotNullOrBlank() &&
                            store.address?.region?.isocodeShort.isNotNullOrBlank() &&
                            store.address?.postalCode.isNotNullOrBlank()

                            -> view?.findViewById<AppCompatTextView>(R.id.tv_city_state)?.text = getString(R.string.generic_city_state_zipcode)
                            .formatWithMap(mapOf(
                                    CITY to store.address?.town.toTitleCase(),
                                    STATE to store.address?.region?.isocodeShort
                                            ?.uppercase(LocaleUtils.getLocaleEncode(activity)).ifNull(),
                                    ZIP_CODE to store.address?.postalCode.ifNull()))

                    store.address?.town.isNotNullOrBlank() && store.address?.postalCode.isNotNullOrBlank()

                    -> view?.findViewById<AppCompatTextView>(R.id.tv_city_state)?.text = getString(R.string.generic_city_zip)
                    .formatWithMap(mapOf(
                            CITY to store.address?.town.toTitleCase(),
                            ZIP_CODE to store.address?.postalCode.ifNull()))
            }

            store.formattedDistance?.let {

                // The distance text is upper-cased in the activity's locale.
                view?.findViewById<AppCompatTextView>(R.id.tv_distance)?.text = it.toString().uppercase(LocaleUtils.getLocaleEncode(activity))
            }

        }


    }
    override fun shopStoreInventory(s:String?) {}

    /**
     * Centres the camera on the store instantly at zoom 18 with no tilt or bearing. When a marker
     * has been drawn, its height is applied as top padding first. Nothing happens before the map
     * is ready or without both coordinates.
     */
    override fun zoomToMarker(store: StoreWS?) {

        if (!isAttached()) return

        if (!isMapReady()) return

        with(store?.geoPoint?.longitude to store?.geoPoint?.latitude) {

            if (first != null && second != null) {

                val cameraPosition = CameraPosition(LatLng(second!!.toDouble(), first!!.toDouble()),
                        18f,

                        0f,
                        0f)

                // Padding stays in effect on the map for later camera moves.
                if (markerHeight != 0f) googleMap?.setPadding(0, markerHeight.toInt(), 0, 0)

                googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    override fun onDetailClicked(bundle: Bundle?, store: SCoreStoreWS?, index: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onDirectionsClicked(store: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(store)
    }

    override fun onPhoneClicked(store: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreCallClick(store)
    }

    /**
     * Same as the StoreWS onShareStore, with the address built from the flat SCore fields.
     */
    override fun onShareStore(store: SCoreStoreWS?) {

        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.type = "text/plain"

        sharingIntent.putExtra(Intent.EXTRA_TEXT, getFormattedAddressSCore(store))

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.store_locator_store_detail_share_store_via)))
    }

    /**
     * SCore variant of drawMapMarker. Coordinates come from the store's own longitude and latitude
     * fields instead of a geo point.
     */
    override fun drawMapMarker(store: SCoreStoreWS?, index: Int) {

        if (!isAttached()) return

        if (!isMapReady()) return

        // First is longitude and second latitude, matching the StoreWS overloads.
        with (store?.longitude to store?.latitude) {

            if (first != null && second != null) {

                mapMarker = drawMarker(R.drawable.map_marker_search,
                        index.toString(),
                        LatLng(second!!.toDouble(), first!!.toDouble()),
                        1.0f)
            }
        }
    }

    /**
     * Same first-draw-then-animate behaviour as the StoreWS animateMarker, with 0.7 scale for
     * unselected markers.
     */
    override fun animateMarker(store: SCoreStoreWS?, index: Int, isSelected: Boolean) {
        val activity = validatedActivity ?: return

        if (isMapReady()) {

            val sequence = index.toString()

            val marker = mapMarker

            if (marker != null) {

                MapMarkerUtils.animateMarker(activity,
                        R.drawable.map_marker_search,
                        marker,
                        index,
                        (isSelected))

            } else {

                val scale = if (isSelected) 1.0f
                else 0.7f

                with(store?.longitude to store?.latitude) {

                    if (first != null && second != null) {

                        mapMarker = drawMarker(R.drawable.map_marker_search,
                                sequence,
                                LatLng(second!!.toDouble(), first!!.toDouble()),
                                scale)
                    }
                }
            }
        }
    }

    /**
     * Same zoom-18 instant move and marker-height padding as the StoreWS zoomToMarker.
     */
    override fun zoomToMarker(store: SCoreStoreWS?) {
        if (!isAttached()) return

        if (!isMapReady()) return

        with(store?.longitude to store?.latitude) {

            if (first != null && second != null) {

                val cameraPosition = CameraPosition(LatLng(second!!.toDouble(), first!!.toDouble()),
                        18f,

                        0f,
                        0f)

                if (markerHeight != 0f) googleMap?.setPadding(0, markerHeight.toInt(), 0, 0)

                googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    /**
     * SCore version of setupStoreData, reading phone, name, street line, city, state and zip from
     * the store's flat fields.
     */
    override fun setupStoreData(store: SCoreStoreWS?) {
        val activity = validatedActivity

        if (activity != null && store != null) {

            view?.findViewById<LinearLayout>(R.id.ll_call)?.setOnClickListener { onPhoneClicked(store) }

            view?.findViewById<LinearLayout>(R.id.ll_directions)?.setOnClickListener { onDirectionsClicked(store) }

            view?.findViewById<AppCompatTextView>(R.id.tv_phone_number)?.text = formatPhoneNumber(store.phone)

            view?.findViewById<AppCompatTextView>(R.id.tv_store_display_name)?.text = store.storeName.toTitleCase()

            if (store.addressLine1.isNotNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.tv_store_street_address)?.text = store.addressLine1.toTitleCase()
            }

            view?.findViewById<Toolbar>(R.id.toolbar_store_detail)?.title = store.storeName.toTitleCase()

            // With city, state and zip the state form is used; with city and zip only, the short
            // form. Otherwise the label is left as it was.
            when {

                store.city.isNotNullOrBlank() &&
                        store.state.isNotNullOrBlank() &&
                        store.zipCode.isNotNullOrBlank()

                -> view?.findViewById<AppCompatTextView>(R.id.tv_city_state)?.text = getString(R.string.generic_city_state_zipcode)
                    .formatWithMap(mapOf(
                            CITY to store.city.toTitleCase(),
                            STATE to store.state
                                    ?.uppercase(LocaleUtils.getLocaleEncode(activity)).ifNull(),
                            ZIP_CODE to store.zipCode.ifNull()))

                store.city.isNotNullOrBlank() && store.zipCode.isNotNullOrBlank()

                -> view?.findViewById<AppCompatTextView>(R.id.tv_city_state)?.text = getString(R.string.generic_city_zip)
                    .formatWithMap(mapOf(
                            CITY to store.city.toTitleCase(),
                            ZIP_CODE to store.zipCode.ifNull()))
            }

            // Written only when the store carries a formatted distance, so the label otherwise
            // keeps its layout text.
            store.formattedDistance?.let {

                view?.findViewById<AppCompatTextView>(R.id.tv_distance)?.text = it.toString().uppercase(LocaleUtils.getLocaleEncode(activity))
            }

        }
    }
}
