/*
 * Defines the view and presenter sides of the store detail screen on top of BaseContract. The
 * presenter is given a store and its position through setStoreData. It then drives the view to
 * fill in store data, draw, zoom and animate map markers, share the store, and report cart add or
 * edit failures. Each store-facing view call has overloads for StoreWS and SCoreStoreWS. Updates
 * reach the presenter through the MutableLiveData of StoreLocatorObservableData passed to
 * subscribe.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS

interface StoreDetailContract {
    interface View : BaseContract.View {
        fun setupStoreData(store: StoreWS?)
        fun drawMapMarker(store: StoreWS?, index: Int)
        fun zoomToMarker(store: StoreWS?)
        fun animateMarker(store: StoreWS?, index: Int, add: Boolean)

        fun setupStoreData(store: SCoreStoreWS?)
        fun drawMapMarker(store: SCoreStoreWS?, index: Int)
        fun zoomToMarker(store: SCoreStoreWS?)
        fun animateMarker(store: SCoreStoreWS?, index: Int, add: Boolean)

        fun onShareStore(store: StoreWS?)
        fun onShareStore(store: SCoreStoreWS?)

        fun dismissActivity()

        fun onProductAddToCartFailure(message: String)
        fun onEditCartProductFailure(message: String)
    }

    interface Presenter : BaseContract.Presenter {
        fun setStoreData(store: StoreWS, position: Int)
        fun setStoreData(store: SCoreStoreWS, position: Int)

        fun shareStore(countrySelected: Boolean = false)
        fun sendPreferredStoreAnalytics(type: String?, context: Context)
        /**
         * isSCoreBopisEnabled defaults to false, so callers must pass true to opt in.
         */
        fun subscribeToViewData(location: Location?, isSCoreBopisEnabled: Boolean = false)
        fun subscribeToMapData(isSCoreBopisEnabled: Boolean = false)
        fun addCartEntry(cartAdd: CartAddWS, locator: String)
        fun addCCoreCartEntry(cartAdd: CartAddWS, type: String, locator: String)
        fun editCartEntry(cartEdit: CartEditWS)
        /**
         * The live data parameter is nullable, so an implementation must cope with receiving none.
         */
        fun subscribe(storeDetailData: MutableLiveData<StoreLocatorObservableData>?)
    }
}
