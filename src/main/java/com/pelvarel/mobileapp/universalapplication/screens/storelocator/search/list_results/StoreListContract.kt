/*
 * Declares the two sides of the store list screen. The view receives store results, either as
 * SCoreStoreWS arrays or as StoreWS lists, and clears them, reports failed cart adds and edits,
 * and closes itself. The presenter subscribes to the locator's observable data and sends cart and
 * analytics requests.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS

interface StoreListContract {
    interface View : BaseContract.View {
        fun updateSCoreData(stores: Array<SCoreStoreWS>)
        fun updateData(stores: List<StoreWS>)
        fun clearListData()
        fun onProductAddToCartFailure(message: String)
        fun onEditCartProductFailure(message: String)
        fun dismissActivity()
    }

    interface Presenter : BaseContract.Presenter {
        fun subscribe(data: MutableLiveData<StoreLocatorObservableData>?)
        /**
         * Callers that omit the argument pass false.
         */
        fun subscribeToData(subscribe: Boolean = false)
        fun editCartEntry(cartEditWS: CartEditWS)
        fun addCartEntry(cartAddWS: CartAddWS, productId: String)
        fun addCCoreCartEntry(cartAddWS: CartAddWS, productId: String, message: String)
        fun sendPreferredStoreAnalytics(callId: String?, context: Context)
    }
}
