/*
 * Shows one store's details on a map and in the view, and adds or edits cart entries from the same
 * screen. subscribe creates the observableStoreData LiveData. setStoreData wraps the chosen store
 * in a StoreDetailData and posts it there. The observers from subscribeToMapData and
 * subscribeToViewData then draw the marker and fill the view. Every step on observableStoreData
 * uses a safe call, so calls made before subscribe do nothing. Whether the SCoreStoreWS or the
 * StoreWS variant is read depends on isStoresCore and the isFromGLP flag, and each caller must
 * pass the same flag.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail

import android.app.Application
import android.content.Context
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

import timber.log.Timber

class StoreDetailPresenter(application: Application, view: StoreDetailContract.View) : BasePresenter<StoreDetailContract.View>(application),
        StoreDetailContract.Presenter {

    /**
     * Stays null until subscribe creates it. Each StoreDetailData set here carries either a
     * StoreWS or an SCoreStoreWS, and the other is null.
     */
    var observableStoreData: MutableLiveData<StoreDetailData>? = null
    /**
     * Supplied by the caller in subscribe and replaced on every call. In this file it is only
     * observed, to log errors in subscribeToViewData.
     */
    private var observableStoreSearchData: MutableLiveData<StoreLocatorObservableData>? = null

    init {
        setView(view, this)
    }

    /**
     * Sends one "my-store-action" event, and its code depends on whether preferredNumber has
     * non-blank text. For example, "12" sends event185, while null or "  " sends event186.
     */
    override fun sendPreferredStoreAnalytics(preferredNumber: String?, context: Context) {
        val homeScreenAction = HashMap<String, String>()

        if (preferredNumber.isNotNullOrBlank()) {
            homeScreenAction["&&events"] = "event185"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", homeScreenAction)
        } else {
            homeScreenAction["&&events"] = "event186"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", homeScreenAction)
        }
    }

    /**
     * Puts the classic StoreWS into the wrapper with sCoreStoreWS null. markerImage becomes the
     * wrapper's storeNumber, which the map observer passes to drawMapMarker.
     */
    override fun setStoreData(storeData: StoreWS, markerImage : Int) {
        observableStoreData?.value = StoreDetailData(storeData, null, markerImage)
    }

    private fun setViewData(storeWS: StoreWS) {
        view.setupStoreData(storeWS)
    }

    private fun setViewData(storeWS: com.pelvarel.mobileapp.webservice.models.SCoreStoreWS) {
        view.setupStoreData(storeWS)
    }

    /**
     * Logs the request path first, then builds the aggregation-service body. When
     * cartAddWS.pickupStore is set, the fulfilment is "PICK" with that store. Otherwise it is
     * "SHIP" with no store. The quantity is sent as a string, so 2 becomes "2".
     */
    override fun addCCoreCartEntry(cartAddWS: CartAddWS, productSku : String, productSize : String) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem".getOriginalUrl())
        val cCoreCartAdd : CCoreCartAddWS ?
        if (cartAddWS.pickupStore != null)
            cCoreCartAdd =  CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(),
                                            cartAddWS.entryType, null, "PICK", cartAddWS.pickupStore)
        else
            cCoreCartAdd =  CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(),
                                            cartAddWS.entryType, null, "SHIP", null)

        CartManager.getInstance().addCCoreCartEntry(applicationContext, cCoreCartAdd, productSku, object : CallFinishedCallback<CCoreCartWS> {
            override fun onSuccess(result: CCoreCartWS) {
                view.dismissProgressDialog()
                // Success closes the screen outright and then reports the add with the given SKU.
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }

            override fun onFailure(error: WebServiceError) {
                // An unauthenticated failure leaves the progress dialog and the view untouched.
                // For any other failure the dialog is dismissed. If displayMessage is null, the
                // return skips onProductAddToCartFailure, so the user gets no message.
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    view.onProductAddToCartFailure(error.displayMessage() ?: return)
                }
            }
        })
    }

    /**
     * Same flow as addCCoreCartEntry, but it sends cartAddWS unchanged to the classic cart
     * endpoint. The returned Cart is not used.
     */
    override fun addCartEntry(cartAddWS: CartAddWS, productSku : String) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().addCartEntry(applicationContext, cartAddWS, productSku, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }

            override fun onFailure(error: WebServiceError) {
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    view.onProductAddToCartFailure(error.displayMessage() ?: return)
                }
            }
        })
    }

    /**
     * Uses the same success and failure handling as adding, except that success sends no
     * add-to-cart event.
     */
    override fun editCartEntry(cartEditWS: CartEditWS) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().editCartEntry(applicationContext, cartEditWS, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
            }

            override fun onFailure(error: WebServiceError) {
                if (!isUnauthenticatedFailure(error)) {
                    view.dismissProgressDialog()
                    view.onEditCartProductFailure(error.displayMessage() ?: return)
                }
            }
        })
    }

    /**
     * Overload for the stores-core model. It leaves storeWS null, so only observers that read
     * sCoreStoreWS react.
     */
    override fun setStoreData(sCoreStoreData: SCoreStoreWS, markerImage : Int) {
        observableStoreData?.value = StoreDetailData(null, sCoreStoreData, markerImage)
    }

    /**
     * The SCoreStoreWS variant is shared only in stores-core mode when not coming from GLP; in
     * every other case StoreWS is shared. If no value has been set, the view receives null.
     */
    override fun shareStore(isFromGLP : Boolean) {
        if (observableStoreData != null) {
            try {
                if (isStoresCore(applicationContext) && !isFromGLP) {
                    view.onShareStore(observableStoreData?.value?.sCoreStoreWS)
                } else {
                    view.onShareStore(observableStoreData?.value?.storeWS)
                }
            } catch (e: NullPointerException) {
                val errorMessage = "Store detail data was null"

                Timber.e(errorMessage)
            }
        }
    }

    /**
     * Reuses an existing LiveData on later calls, so a store set before re-subscribing is still
     * there for new observers.
     */
    override fun subscribe(observableStoreSearchData: MutableLiveData<StoreLocatorObservableData>?) {
        super.subscribe()

        if (observableStoreData == null) {
            observableStoreData = MutableLiveData()
        }

        this.observableStoreSearchData = observableStoreSearchData
    }

    /**
     * Uses the same variant rule as shareStore. The view is passed it.storeNumber, which is the
     * markerImage given to setStoreData.
     */
    override fun subscribeToMapData(isFromGLP: Boolean) {
        val observer: Observer<StoreDetailData>?
        if (isStoresCore(applicationContext) && !isFromGLP) {
            observer = Observer {
                view.drawMapMarker(it.sCoreStoreWS, it.storeNumber)
                view.zoomToMarker(it.sCoreStoreWS)
            }
        } else
            observer = Observer {
                view.drawMapMarker(it.storeWS, it.storeNumber)
                view.zoomToMarker(it.storeWS)
            }

        // Unit tests have no lifecycle owner, so the observer is attached permanently there.
        // Elsewhere it is bound to the view's lifecycle and detached with it.
        if (ManifestUtils.isUnitTest(applicationContext)) {
            observableStoreData?.observeForever(observer)
        }
        else
            observableStoreData?.observe(view.lifecycleOwner, observer)
    }

    /**
     * The location parameter is not read here.
     */
    override fun subscribeToViewData(location: Location?, isFromGLP: Boolean) {
        val observer: Observer<StoreDetailData>?
        if (isStoresCore(applicationContext) && !isFromGLP) {
            observer = Observer {
                // A value without the chosen variant is ignored. For example, a StoreWS set while
                // in stores-core mode leaves the view unchanged.
                it?.sCoreStoreWS?.let {
                    setViewData(it)
                }
            }
        } else
            observer = Observer {
                it?.storeWS?.let {
                    setViewData(it)
                }
            }

        // Logs the display message only for ERRORS changes. Every other change on the search data
        // logs the generic message.
        val observerError = Observer<StoreLocatorObservableData> {
            if (it?.dataChangeType == StoreLocatorObservableData.DataChangeType.ERRORS) {
                val error = it.error;
                val errorMessage = error?.displayMessage();
                Timber.e(errorMessage)
            } else {
                val errorMessage = "Error while subscribeToViewData"
                Timber.e(errorMessage)
            }
        }

        if (ManifestUtils.isUnitTest(applicationContext)) {
            observableStoreData?.observeForever(observer)
            observableStoreSearchData?.observeForever(observerError)
        } else {
            observableStoreData?.observe(view.lifecycleOwner, observer)
            observableStoreSearchData?.observe(view.lifecycleOwner, observerError)
        }
    }


    /**
     * Holds one store, with one of the two models filled by setStoreData and the other null.
     */
    class StoreDetailData(
        val storeWS: StoreWS?,
        val sCoreStoreWS: com.pelvarel.mobileapp.webservice.models.SCoreStoreWS?,
        storeNumber: Int
    ) {
        /**
         * Init always overwrites this default with the constructor's storeNumber argument.
         */
        var storeNumber = NOT_IN_LIST
        private var mLastMarkerImage: Int;

        init {
            this.storeNumber = storeNumber
            mLastMarkerImage = R.drawable.map_marker_search
        }

        companion object {
            private const val NOT_IN_LIST = -1
        }
    }

}
