/*
 * Sets the contract between the store locator activity and the fragments and actions it hosts:
 * delivering search results, starting searches, acting on a chosen store, and ending with a
 * result. Each store action has overloads for StoreWS and SCoreStoreWS.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivityCallbacks
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.google.android.gms.maps.model.LatLng

interface StoreLocatorActivityCallbacks : BaseActivityCallbacks {
    /**
     * The position defaults to null when callers omit it.
     */
    fun updateStoreData(stores: List<StoreWS>, position: Int? = null)
    fun updateSCoreStoresData(stores: List<SCoreStoreWS>, position: Int? = null)
    fun setNotifyPreferredStoreChanged()
    fun setPreferredStorePosition(position: Int?)

    /**
     * Nullable because the implementation reads it from an object created in onCreate.
     */
    val observableStores: MutableLiveData<StoreLocatorObservableData>?
    val lastSearchTerm: String?

    fun handleStoreSearch(location: LatLng?, country: String?, region: String?, radius: Int, postalCode: String?)
    /**
     * titleRes names the string shown in the search field; the five-argument overload uses a
     * generic current-location label.
     */
    fun handleStoreSearch(location: LatLng?, country: String?, region: String?, radius: Int, postalCode: String?, titleRes: Int)
    fun handleStoreSearch(term: String?, country: String?, region: String?, radius: Int, postalCode: String?)

    fun handleStoreCallClick(store: StoreWS?)
    fun handleStoreCallClick(store: SCoreStoreWS?)

    fun handleStoreDetailClick(fromFragment: Bundle?, store: StoreWS?, position: Int, activity: BaseActivity?, extra: Int)
    fun handleStoreDetailClick(fromFragment: Bundle?, store: SCoreStoreWS?, position: Int, activity: BaseActivity?, extra: Int)

    fun handleStoreDirectionsClick(store: StoreWS?)
    fun handleStoreDirectionsClick(store: SCoreStoreWS?)

    /**
     * Ends the screen and returns this list as the activity result.
     */
    fun handleDoneSelectedStoreClick(selectedStoreList: MutableList<StoreWS>?)
    fun handleFinishPreferredStoreChangeForResult()

    var searchTitle: String?

}
