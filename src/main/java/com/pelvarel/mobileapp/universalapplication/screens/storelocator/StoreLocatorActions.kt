/*
 * Carries out the store locator's user actions: opening turn-by-turn navigation or the dialer for
 * a store, showing its detail fragment, running store searches and saving recent searches and
 * locations. Most actions come in a StoreWS and an SCoreStoreWS version, which differ only in
 * where the store, coordinates and phone are read from. Searches and search state are handed to
 * the StoreLocatorObservableWebRequests instance, while recent items are written through the Realm
 * the caller passes in. Outside intents are checked with resolveActivity first, and when no app
 * can handle one an alert is shown instead.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail.StoreDetailFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.MostRecentLocationTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchTransactions
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm

class StoreLocatorActions(private val context: Context) {
    
    /**
     * Fetched once when this object is built; when it is null, every search call and getter below
     * does nothing or yields null.
     */
    private val storeLocatorObservableWebRequests: StoreLocatorObservableWebRequests? = StoreLocatorObservableWebRequests.getInstance()

    fun clickDirections(ws: StoreWS?) {
        // Interpolating nullable values writes the text null, so a missing geoPoint gives
        // google.navigation:q=null,null.
        val uri = Uri.parse("google.navigation:q=${ws?.geoPoint?.latitude},${ws?.geoPoint?.longitude}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Without this check startActivity would throw ActivityNotFoundException when no installed
        // app handles the URI.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showNoAppAvailableToOpen()
        }
    }

    fun clickPhone(ws: StoreWS?) {
        val uri = Uri.fromParts("tel", ws?.address?.phone, null)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showNoAppAvailableToOpen()
        }
    }

    fun clickStoreDetails(savedInstanceState: Bundle?, store: StoreWS?, position: Int, activity: BaseActivity?, containerId: Int) {
        val currentFragment = activity?.supportFragmentManager?.findFragmentById(containerId)
        // Skips adding when a detail fragment already fills the container, so repeated taps do not
        // stack copies.
        if (currentFragment !is StoreDetailFragment) {

            // Added to the back stack so Back pops it, sliding it out to the bottom.
            activity?.addFragment(
                StoreDetailFragment.newInstance(savedInstanceState, store = store, sCoreStore = null, numberInList = position),
                containerId = containerId,
                addToBackStack = true,
                enter = R.anim.slide_in_from_bottom,
                exit = R.anim.slide_out_to_bottom,
                popEnter = R.anim.slide_in_from_bottom,
                popExit = R.anim.slide_out_to_bottom
            )
        }
    }

    private fun showNoAppAvailableToOpen() {
        val dialog = AlertDialog.Builder(context)
        dialog.setMessage(context.getString(R.string.store_locator_error_no_app_available))
        // The only button just dismisses the dialog.
        dialog.setPositiveButton(context.getString(R.string.generic_ok)) { paramDialogInterface, _ -> paramDialogInterface.dismiss() }
        dialog.create().show()
    }

    fun completeStoreSearchObservable() {
        storeLocatorObservableWebRequests?.completeStoreSearchObservable()
    }

    /**
     * Read from the shared instance on each access, not cached here.
     */
    val lastSearchTerm: String?
        get() = storeLocatorObservableWebRequests?.lastSearchTerm

    val observableStores: MutableLiveData<StoreLocatorObservableData>?
        get() = storeLocatorObservableWebRequests?.storeSearchSubjectObservable

    fun saveRecentLocation(realm: Realm, latLng: LatLng?) {
        MostRecentLocationTransactions.saveMostRecentLocation(realm, latLng)
    }

    fun saveRecentSearch(realm: Realm, searchTerm: String?) {
        // The term is trimmed before ifNull and saving, so " pizza " is saved as "pizza".
        RecentSearchTransactions.saveRecentSearch(realm, (searchTerm?.trim()).ifNull())
    }

    fun searchStores(searchTerm: String?,
                     searchTermName: String?,
                     searchType: String?, radius: Int, zipCode: String?, useLocationServices: Boolean, includeStoreType: String? = null) {
        // Text search by radius and zip code; the context is handed on to the request.
        storeLocatorObservableWebRequests?.getStores(searchTerm, searchTermName, searchType, radius, zipCode, context, useLocationServices, includeStoreType)
    }

    fun searchStores(location: LatLng?,
                     searchTerm: String?,
                     searchTermName: String?,
                     searchTermType: Int?,
                     allStoresSearchCriteria: String?, useLocationServices: Boolean, includeStoreType: String? = null) {
        // Search around a LatLng; includeStoreType stays null unless a caller sets it.
        storeLocatorObservableWebRequests?.getStores(location, searchTerm, searchTermName, searchTermType, allStoresSearchCriteria, context, useLocationServices, includeStoreType)
    }


    /**
     * Same as the StoreWS overload, but the store is passed as sCoreStore.
     */
    fun clickStoreDetails(savedInstanceState: Bundle?, store: SCoreStoreWS?, position: Int, activity: BaseActivity?, containerId: Int) {
        // Same duplicate check as the StoreWS version.
        val currentFragment = activity?.supportFragmentManager?.findFragmentById(containerId)
        if (currentFragment !is StoreDetailFragment) {

            activity?.addFragment(
                StoreDetailFragment.newInstance(savedInstanceState, store = null, sCoreStore = store, numberInList = position),
                containerId,
                addToBackStack = true,
                enter = R.anim.slide_in_from_bottom,
                exit = R.anim.slide_out_to_bottom,
                popEnter = R.anim.slide_in_from_bottom,
                popExit = R.anim.slide_out_to_bottom
            )
        }
    }

    fun clickPhone(ws: SCoreStoreWS?) {
        // SCoreStoreWS holds the phone on the store itself, not under an address.
        val uri = Uri.fromParts("tel", ws?.phone, null)
        val intent = Intent(Intent.ACTION_DIAL, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showNoAppAvailableToOpen()
        }
    }

    fun clickDirections(ws: SCoreStoreWS?) {
        // Coordinates are top-level fields here; nulls again become the text null.
        val uri = Uri.parse("google.navigation:q=${ws?.latitude},${ws?.longitude}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showNoAppAvailableToOpen()
        }
    }

}
