/*
 * Presents store search results as a list and lets the user add or edit a cart entry for a chosen
 * store. subscribe keeps the shared LiveData, and subscribeToData then attaches an observer that
 * sends each search result to the view as an sCore list or a plain list, or clears the list on an
 * error. The cart methods hand requests to CartManager. Their callbacks dismiss the progress
 * dialog and close the screen on success, or show the error text on failure. subscribe must run
 * before subscribeToData, or the observer is never attached.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

import timber.log.Timber

class StoreListPresenter(application: Application, view: StoreListContract.View) : BasePresenter<StoreListContract.View>(application), StoreListContract.Presenter {

    /**
     * Stays null until subscribe runs, and while it is null the safe calls in subscribeToData
     * attach nothing.
     */
    private var observableData: MutableLiveData<StoreLocatorObservableData>? = null
    /**
     * Set by subscribeToData and read by updateData to pick which store list the view gets.
     */
    private var isAppReservationFlow = false

    init {
        setView(view, this)
    }

    override fun subscribe(observableData: MutableLiveData<StoreLocatorObservableData>?) {
        super.subscribe()

        this.observableData = observableData
    }

    /**
     * Each call registers a new observer on the same LiveData. Events other than STORE_SEARCH and
     * ERRORS fall into the empty else branch and are ignored.
     */
    override fun subscribeToData(isAppReservationFlow: Boolean) {
        val storeObserver = Observer<StoreLocatorObservableData> { storeLocatorObservableData ->

            when (storeLocatorObservableData.dataChangeType) {
                StoreLocatorObservableData.DataChangeType.STORE_SEARCH -> {
                    updateData(storeLocatorObservableData.storeSearchResults)
                }
                StoreLocatorObservableData.DataChangeType.ERRORS -> {
                    // The error may be null, in which case a null message is logged.
                    Timber.e(storeLocatorObservableData.error?.displayMessage())
                    // Clearing on error keeps results from an earlier search from staying on
                    // screen.
                    view.clearListData()
                }
                else -> {}
            }
        }

        // Assigned before observing, because LiveData may deliver an already-set value as soon as
        // an observer is added, and updateData reads this flag.
        this.isAppReservationFlow = isAppReservationFlow

        // Unit tests observe without a lifecycle owner
        when (ManifestUtils.isUnitTest(applicationContext)) {
            false -> {
                // Tied to the view's lifecycle, so updates stop when that owner is destroyed.
                observableData?.observe(view.lifecycleOwner, storeObserver)
            }
            true -> {
                observableData?.observeForever(storeObserver)
            }
        }
    }

    private fun updateData(storeFinderSearchPage: StoreFinderSearchPageWS?) {
        // sCore data is used only when isStoresCore is true and this is not the reservation flow.
        // For example, stores core true with reservation true falls through to the plain list.
        val sCoreStores = applicationContext.isStoresCore().and(!isAppReservationFlow)
        if (sCoreStores) {
            // A null page or a null list skips the view update, leaving the previous data shown.
            val stores = storeFinderSearchPage?.sCoreStores
            // An empty sCore list is still passed on, as is an empty plain list below, so no old
            // stores stay shown.
            if (stores != null) {
                view.updateSCoreData(stores)
            }
        } else {
            val stores = storeFinderSearchPage?.stores
            if (stores != null) {
                view.updateData(stores)
            }
        }
    }

    /**
     * Converts the generic add request into an sCore one. The productSku and productSize
     * parameters supply the item, not cartAddWS.
     */
    override fun addCCoreCartEntry(cartAddWS: CartAddWS, productSku: String, productSize: String) {
        // The request path is logged before the cart call is made.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem".getOriginalUrl())

        // A pickup store selects "PICK" and passes that store. Without one, "SHIP" is sent with no
        // store. The quantity becomes text, so 2 is sent as "2".
        val cCoreCartAddWS = if (cartAddWS.pickupStore != null) {
            CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(),
                    cartAddWS.entryType, null, "PICK", cartAddWS.pickupStore)
        } else {
            CCoreCartAddWS(productSku, productSize, null, cartAddWS.productQuantity.toString(),
                    cartAddWS.entryType, null, "SHIP", null)
        }

        CartManager.getInstance()
            .addCCoreCartEntry(applicationContext, cCoreCartAddWS, productSku, object : CallFinishedCallback<CCoreCartWS> {

            // For an unauthenticated failure this presenter does nothing, and the progress dialog
            // is left up. If displayMessage is null, the dialog is dismissed but no failure text
            // is shown.
            override fun onFailure(error: WebServiceError) {
                val isUnauthenticated = isUnauthenticatedFailure(error)
                if (!isUnauthenticated) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let {
                        view.onProductAddToCartFailure(it)
                    }
                }
            }

            override fun onSuccess(result: CCoreCartWS) {
                // The dialog is dismissed before the screen is closed, and the add-to-cart event
                // is recorded only after success.
                view.dismissProgressDialog()
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }
        })
    }

    /**
     * Sends cartAddWS unchanged, with the same failure handling as the sCore path.
     */
    override fun addCartEntry(cartAddWS: CartAddWS, productSku: String) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().addCartEntry(applicationContext, cartAddWS, productSku, object : CallFinishedCallback<Cart> {

            override fun onFailure(error: WebServiceError) {
                val isUnauthenticated = isUnauthenticatedFailure(error)
                if (!isUnauthenticated) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let {
                        view.onProductAddToCartFailure(it)
                    }
                }
            }

            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }
        })
    }

    /**
     * On success the screen closes, but unlike the add methods no add-to-cart event is recorded.
     * Failures use the edit-specific message.
     */
    override fun editCartEntry(cartEditWS: CartEditWS) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().editCartEntry(applicationContext, cartEditWS, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                val isUnauthenticated = isUnauthenticatedFailure(error)
                if (!isUnauthenticated) {
                    view.dismissProgressDialog()
                    error.displayMessage()?.let {
                        view.onEditCartProductFailure(it)
                    }
                }
            }

            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                view.dismissActivity()
            }
        })
    }

    /**
     * A non-blank id tracks one event code and anything else tracks the other, so null, "" and "
     * " all take the else branch. The Context passed in is used here instead of
     * applicationContext.
     */
    override fun sendPreferredStoreAnalytics(preferredStoreId: String?, context: Context) {
        val dataMap = HashMap<String, String>()
        if (preferredStoreId.isNotNullOrBlank()) {
            dataMap["&&events"] = "event185"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", dataMap)
        } else {
            dataMap["&&events"] = "event186"
            AppAnalytics.getInstance(context).trackEvent("my-store-action", dataMap)
        }
    }
}
