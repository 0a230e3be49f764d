/*
 * Defines the presenter and view interfaces for the map form of the store results. The presenter
 * shares its cart, analytics and subscription calls with the list screen, and adds storeSelected.
 * The view gets sCore and plain variants for data, markers, zooming and animation.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS

interface StoreMapContract {

    interface Presenter : BaseContract.Presenter {
        fun storeSelected(storeIndex: Int)
        fun addCartEntry(cartAddWS: CartAddWS, productSku: String)
        fun editCartEntry(cartEditWS: CartEditWS)
        fun addCCoreCartEntry(cartAddWS: CartAddWS, productSku: String, productSize: String)
        fun sendPreferredStoreAnalytics(preferredStoreId: String?, context: Context)
        fun subscribe(observableData: MutableLiveData<StoreLocatorObservableData>?)
        /**
         * If the flag is omitted, callers get the non-reservation behaviour.
         */
        fun subscribeToData(isAppReservationFlow: Boolean = false)
    }

    interface View : BaseContract.View {
        fun selectStoreInList(storeIndex: Int)
        fun updateData(storeList: List<StoreWS>)
        fun updateSCoreData(storeList: List<SCoreStoreWS>)
        fun clearMapData()
        fun onProductAddToCartFailure(message: String)
        fun onEditCartProductFailure(message: String)
        /**
         * Overloaded by argument type, so a null literal argument needs an explicit type to pick
         * one.
         */
        fun zoomToMarker(store: StoreWS?, storeIndex: Int)
        fun zoomToMarker(sCoreStore: SCoreStoreWS?, position: Int)
        fun zoomToAllMarkers()
        fun updateMarkers(safeStores: List<StoreWS>?, iconKey: String?)
        /**
         * Takes a call-source string, while the plain variant takes an icon key.
         */
        fun updateSCoreMarkers(markersSafeStores: List<SCoreStoreWS>?, intentExtraCallSource: String?)
        fun animateMarker(storeWS: StoreWS?, index: Int, clearZoom: Boolean)
        fun animateMarker(sCoreStore: SCoreStoreWS?, position: Int, selected: Boolean)
        fun dismissActivity()
    }
}
