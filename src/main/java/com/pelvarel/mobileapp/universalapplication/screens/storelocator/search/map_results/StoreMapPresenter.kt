/*
 * Drives the store map results screen from shared store-locator LiveData: when a search result
 * arrives, it takes either the stores-core list or the plain store list, sends it to the view as
 * list rows and markers, and selects the first entry. Marker selection is tracked in a MarkerSet
 * held in the companion object, so every presenter instance shares it and it outlives any one of
 * them. storeSelected compares the requested index with that MarkerSet to decide which markers to
 * zoom and animate. subscribe must run before subscribeToData, because the observer is attached to
 * the LiveData that subscribe stores. The cart methods forward add and edit requests to
 * CartManager and close the screen on success.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData.DataChangeType
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

import timber.log.Timber

class StoreMapPresenter(application: Application, view: StoreMapContract.View) : BasePresenter<StoreMapContract.View>(application), StoreMapContract.Presenter {

    /**
     * Set by subscribeToData; when true, the plain stores list is used even if isStoresCore is
     * true, in both updateData and storeSelected.
     */
    private var isAppReservationFlow: Boolean = false
    /**
     * Stays null until subscribe is called; while null, subscribeToData attaches nothing and
     * storeSelected returns without any view calls.
     */
    private var observableData: MutableLiveData<StoreLocatorObservableData>? = null

    /**
     * Records the given store as the selected marker, if a marker set exists.
     */
    private fun setSelectedMarker(store: StoreWS?, position: Int) {
        // A null store is ignored, and nothing is recorded while selectedMarkerSet is null;
        // storeSelected creates the set before calling this.
        store?.run {
            selectedMarkerSet?.set(this, position)
        }
    }

    private fun setSelectedMarker(sCoreStore: SCoreStoreWS?, position: Int) {
        sCoreStore?.run {
            selectedMarkerSet?.set(this, position)
        }
    }

    /**
     * Handles a null page, or a null list on it, by doing nothing at all, whereas an empty list
     * clears the map.
     */
    private fun updateData(storeFinderSearchPageWS: StoreFinderSearchPageWS?) {
        // Same branch condition as storeSelected, so the list shown here and the list indexed
        // there are always the same one.
        if (isStoresCore(applicationContext) && !isAppReservationFlow) {
            storeFinderSearchPageWS?.run {
                sCoreStores?.run {
                    if (isNotEmpty()) {
                        view.updateSCoreData(asList())
                        view.updateSCoreMarkers(asList(), this[0].storeNumber)
                        //Need to deselect in map any previous selected store
                        selectedMarkerSet = null
                        storeSelected(index = 0)
                        // A NullPointerException from the view is logged at debug level and not
                        // rethrown, so the map and marker updates above are kept.
                        try {
                            // selects first store in list
                            view.selectStoreInList(storeIndex = 0)
                        } catch (ex: NullPointerException) {
                            Timber.d("No store for this index")
                        }
                    } else {
                        view.clearMapData()
                    }
                }
            }
        } else {
            storeFinderSearchPageWS?.run {
                stores?.run {
                    if (isNotEmpty()) {
                        view.updateData(this)
                        // Markers are keyed to the first store's name here, while the stores-core
                        // branch above passes the first store's storeNumber.
                        view.updateMarkers(this, this[0].name)
                        //Need to deselect in map any previous selected store
                        selectedMarkerSet = null
                        storeSelected(index = 0)
                        try {
                            // selects first store in list
                            view.selectStoreInList(storeIndex = 0)
                        } catch (ex: NullPointerException) {
                            Timber.d("No store for this index")
                        }
                    } else {
                        view.clearMapData()
                    }
                }
            }
        }
    }

    override fun addCCoreCartEntry(cartAddWS: CartAddWS, productSku: String, productSize: String) {
        // The request is logged with RiskifiedUtils before the cart call is made.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem".getOriginalUrl())
        // A non-null pickupStore makes a "PICK" entry carrying that store; otherwise the entry is
        // "SHIP" with no store. The quantity is sent as text, e.g. 2 becomes "2".
        val ccoreCartAddWS = cartAddWS.pickupStore?.let { CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(), cartAddWS.entryType, null, "PICK", it) }
                ?: CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(), cartAddWS.entryType, null, "SHIP", null)
        CartManager.getInstance().addCCoreCartEntry(applicationContext, ccoreCartAddWS, productSku, object : CallFinishedCallback<CCoreCartWS> {
            override fun onFailure(error: WebServiceError) {
                // When isUnauthenticatedFailure returns true, the progress dialog is left up and
                // no message is shown; otherwise a null display message still dismisses the dialog
                // but shows nothing.
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let { view.onProductAddToCartFailure(it) }
                }
            }

            override fun onSuccess(result: CCoreCartWS) {
                view.dismissProgressDialog()
                // Success closes the activity and then reports the SKU to UrbanAirshipAutoPilot;
                // editCartEntry below skips that report.
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }
        })
    }

    override fun addCartEntry(cartAddWS: CartAddWS, productSku: String) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().addCartEntry(applicationContext, cartAddWS, productSku, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let { view.onProductAddToCartFailure(it) }
                }
            }

            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }
        })
    }

    override fun editCartEntry(cartEditWS: CartEditWS) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().editCartEntry(applicationContext, cartEditWS, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let { view.onEditCartProductFailure(it) }
                }
            }

            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
            }
        })
    }

    override fun sendPreferredStoreAnalytics(storeId: String?, context: Context) {
        val analyticsMap = HashMap<String, String>()
        // A non-blank id sends event185 and a null or blank id sends event186, both under the same
        // "my-store-action" event name.
        if (storeId.isNotNullOrBlank()) {
            analyticsMap["&&events"] = "event185"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", analyticsMap)
        } else {
            analyticsMap["&&events"] = "event186"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", analyticsMap)
        }
    }

    override fun subscribe(observableData: MutableLiveData<StoreLocatorObservableData>?) {
        super.subscribe()
        this.observableData = observableData
    }

    override fun subscribeToData(isAppReservationFlow: Boolean) {
        val observer = Observer<StoreLocatorObservableData> { data ->
            data?.run {
                // Only STORE_SEARCH and ERRORS are acted on; any other change type is ignored.
                when (dataChangeType) {
                    DataChangeType.STORE_SEARCH -> updateData(storeSearchResults)
                    DataChangeType.ERRORS -> {
                        Timber.e(error?.displayMessage())
                        view.clearMapData()
                        // The result is not used here; the call is made for whatever handling
                        // isUnauthenticatedFailure does itself.
                        isUnauthenticatedFailure(error)
                    }
                    else -> {}
                }
            }
        }

        // Assigned before the observer is attached, because LiveData can deliver a value at once
        // when observing starts, and updateData reads this flag.
        this.isAppReservationFlow = isAppReservationFlow

        // In unit tests the observer is attached with observeForever, so it does not depend on the
        // view's lifecycle; otherwise it is bound to view.lifecycleOwner.
        when (ManifestUtils.isUnitTest(applicationContext)) {
            true -> observableData?.observeForever(observer)
            else -> observableData?.observe(view.lifecycleOwner, observer)
        }
    }

    /**
     * Reads the current LiveData value instead of taking the stores as a parameter, so it indexes
     * the same results that updateData last displayed.
     */
    override fun storeSelected(index: Int) {
        var store: StoreWS? = null
        var sCoreStore: SCoreStoreWS? = null
        val storeSearchResults = observableData?.value?.storeSearchResults
        if (storeSearchResults != null) {
            try {
                if (isStoresCore(applicationContext) && !isAppReservationFlow) {
                    sCoreStore = storeSearchResults.sCoreStores?.get(index)
                    // First selection: zoom out to all markers and animate only the chosen one.
                    // Later selections zoom to the new marker and animate both it and the previous
                    // one.
                    if (selectedMarkerSet == null) {
                        view.zoomToAllMarkers()
                        view.animateMarker(sCoreStore = sCoreStore, position = index, selected = false)
                        selectedMarkerSet = MarkerSet()
                    } else {
                        // Example: if position 2 is recorded and index 5 arrives, the view zooms
                        // to 5, animates 5 with false, animates 2 with true, and then 5 is
                        // recorded. When the same index arrives again, no view call is made.
                        if (selectedMarkerSet!!.position != index) {
                            view.zoomToMarker(sCoreStore = sCoreStore, position = index)
                            view.animateMarker(sCoreStore = sCoreStore, position = index, selected = false)
                            view.animateMarker(sCoreStore = selectedMarkerSet!!.selectedSCoreStore, position = selectedMarkerSet!!.position, selected = true)
                        }
                    }
                    setSelectedMarker(sCoreStore, index)
                } else {
                    // A null stores list leaves store null; when it is passed on, any
                    // NullPointerException is caught below.
                    store = storeSearchResults.stores?.get(index)
                    if (selectedMarkerSet == null) {
                        view.zoomToAllMarkers()
                        view.animateMarker(store, index, false)
                        selectedMarkerSet = MarkerSet()
                    } else {
                        if (selectedMarkerSet!!.position != index) {
                            view.zoomToMarker(store, index)
                            view.animateMarker(store, index, false)
                            view.animateMarker(selectedMarkerSet?.selectedStore, selectedMarkerSet!!.position, true)
                        }
                    }

                    setSelectedMarker(store, index)
                }
            } catch (ex: NullPointerException) {
                Timber.d("No store for this index:%s", ex.message)
            } catch (ex: IndexOutOfBoundsException) {
                Timber.d("No store for this index:%s", ex.message)
            }
        }
    }

    init {
        // Registers the view and this presenter with BasePresenter when the presenter is
        // constructed.
        setView(view, this)
    }

    companion object {
        /**
         * This MarkerSet helps to keep the selected marker independent of the outside world.
         *
         * selectedStore: holds the selected store information
         * position: holds the last position of the selected marker
         */
        private var selectedMarkerSet: MarkerSet? = null

    }

    /**
     * This class helps to keep the selected marker independent of the outside world.
     */
    class MarkerSet {
        /**
         * Each set overload writes only its own store field, so after switching between the two
         * store types the other field keeps its old value.
         */
        var selectedStore: StoreWS? = null
            private set

        var selectedSCoreStore: SCoreStoreWS? = null
            private set

        /**
         * -1 matches no valid list index until set is first called.
         */
        var position: Int = -1
            private set

        private var lastMarkerImage: Int = 0

        /**
         * Sets the selected store
         *
         * @param storeWS  Holds the information of a store.
         * @param position Current position of the selected marker.
         */
        fun set(storeWS: StoreWS, position: Int) {
            this.selectedStore = storeWS
            this.position = position
            // Picks the reserved marker drawable when isStoreReserved.nullSafe() is true, and the
            // normal search marker otherwise.
            lastMarkerImage = if (storeWS.isStoreReserved.nullSafe()) R.drawable.map_marker_search_reserved else R.drawable.map_marker_search
        }

        /**
         * Sets the selected store
         *
         * @param storeWS  Holds the information of a store.
         * @param position Current position of the selected marker.
         */
        fun set(storeWS: SCoreStoreWS, position: Int) {
            this.selectedSCoreStore = storeWS
            this.position = position
            // Stores-core stores always get the normal search marker drawable.
            lastMarkerImage = R.drawable.map_marker_search
        }
    }
}
