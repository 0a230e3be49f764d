/*
 * Defines the two sides of the store search screen. The presenter decides which search to run and
 * hands it to the View through the delegateStoreSearch overloads, which take coordinates,
 * coordinates plus a title resource, or a text query. Location arrives through a callback. Results
 * and errors come back through updateData, showErrorMessage and the progress, FAB and search view
 * controls.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search

import androidx.lifecycle.MutableLiveData
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Contract for the StoreSearchPresenter
 */
interface StoreSearchContract {

    /**
     * Methods the presenter calls to run searches, show results or errors, and toggle the progress
     * bar, FAB and search view.
     */
    interface View : BaseContract.View {
        fun delegateStoreSearch(searchQuery: LatLng, titleRes: Int)
        fun delegateStoreSearch(searchQuery: String)
        fun delegateStoreSearch(searchQuery: LatLng)
        fun delegateFavoriteStoreSearchWithoutTitleChange(callBack: CallFinishedCallback<Unit>)
        fun showErrorMessage(errorMessage: String)
        fun setSearchState(searchQuery: String?, serviceFailed: Boolean)
        fun onGetLaunchStoreFailure()
        fun updateLaunchStoreResultUI(ws: StoreFinderSearchPageWS?)
        fun updateData(searchResults: StoreFinderSearchPageWS?)
        /**
         * The presenter passes false for requestDefaultLocation and gets the outcome through the
         * callback, not a return value.
         */
        fun getCurrentLocationForStoreSearch(requestDefaultLocation: Boolean, callback: LocationUtils.OnLocationResultCallback)
        fun changeProgressBarVisibility(showProgressBar: Boolean)
        fun clearSearchText()
        fun showNavigateToAppSettingsDialog()
        val searchViewState: StoreSearchFragment.ViewStateBottomSheet?
        fun showSearchView()
        fun setFabImage(icon: Int)
        fun isProgressBarShown(): Boolean
        fun showFab()
        fun hideFab()
        fun hideSearchView()
    }

    interface Presenter : BaseContract.Presenter {
        fun getLaunchStoreCoordinate(code: String?, transactionId: Double?, sf_locator_query: Double?)
        fun searchByCurrentLocation()
        fun subscribe(observableData: MutableLiveData<StoreLocatorObservableData>?)
        /**
         * forceUpdate defaults to false. In the presenter, true bypasses the stores-core branch of
         * result handling.
         */
        fun subscribeToData(forceUpdate: Boolean = false)
    }

}
