/*
 * Presenter that picks the starting store search and turns shared LiveData updates into View
 * calls. subscribe must store the MutableLiveData before subscribeToData can attach an observer.
 * The observer sends STORE_SEARCH emissions to updateData and error emissions to the failure
 * handlers. The location, launch store and saved search flows start searches only through the
 * View's delegate methods and never write the LiveData themselves.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData.DataChangeType
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.MostRecentLocationTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchTransactions
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.LaunchStoreWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import timber.log.Timber

class StoreSearchPresenter(application: Application, view: StoreSearchContract.View) : BasePresenter<StoreSearchContract.View>(application), StoreSearchContract.Presenter {

    init {
        // The view and this presenter are registered with the base class in the constructor, so
        // view is set before any callback below reads it.
        setView(view, this)
    }

    /**
     * Stays null until subscribe is called. While it is null, subscribeToData attaches nothing and
     * the location callbacks treat the results as absent.
     */
    private var observableData: MutableLiveData<StoreLocatorObservableData>? = null


    /**
     * Runs on ERROR_SAVED_STORES: hides the progress bar and shows a fixed retrieval error.
     */
    private fun getSavedStoresFailed() {
        view.changeProgressBarVisibility(false)
        view.showErrorMessage(applicationContext.getString(R.string.store_locator_error_unable_to_retrieve))
    }

    /**
     * Method to search by the last location or search query entered by the user that app persisted locally.
     * Falls back to a favorite store search when nothing is stored.
     */
    private fun searchByLastSavedSearch() {
        // The location and the recent search are each read through their own
        // Realm.getDefaultInstance() call.
        val currentLocation = MostRecentLocationTransactions.getMostRecentLocation(Realm.getDefaultInstance())
        val recentSearch = RecentSearchTransactions.getMostRecentSearchItem(Realm.getDefaultInstance())
        if (currentLocation != null && recentSearch != null) {
            //compare timestamps
            if (currentLocation.timeStamp >= recentSearch.timeStamp) {
                view.delegateStoreSearch(LatLng(currentLocation.latitude, currentLocation.longitude), R.string.store_locator_last_location)
            } else {
                view.delegateStoreSearch(recentSearch.searchTerms.ifNull())
            }
        } else if (currentLocation != null) {
            view.delegateStoreSearch(LatLng(currentLocation.latitude, currentLocation.longitude), R.string.store_locator_last_location)
        } else if (recentSearch != null) {
            view.delegateStoreSearch(recentSearch.searchTerms.ifNull())
        } else {
            // Runs only when neither a location nor a search is stored. Success does nothing.
            // Failure clears the search text and runs the unauthenticated check, but its result is
            // ignored.
            view.delegateFavoriteStoreSearchWithoutTitleChange(object : CallFinishedCallback<Unit> {
                override fun onSuccess(result: Unit) {
                }
                override fun onFailure(error: WebServiceError) {
                    this@StoreSearchPresenter.view.clearSearchText()
                    isUnauthenticatedFailure(error)
                }
            })
        }
    }

    /**
     * Handles ERRORS emissions.
     */
    private fun searchFailed(e: WebServiceError?) {
        Timber.e(e?.displayMessage())
        view.changeProgressBarVisibility(false)
        // The FAB comes back only if an earlier search already left results in the LiveData.
        if (observableData?.value?.storeSearchResults != null) {
            view.showFab()
        }
        // The timeout message is skipped whenever isUnauthenticatedFailure returns true for the
        // error.
        if (!isUnauthenticatedFailure(e)) {
            view.showErrorMessage(applicationContext.getString(R.string.store_locator_error_search_timeout))
        }
    }

    /**
     * Called from updateData when no stores can be shown.
     */
    private fun searchIsEmpty() {
        view.changeProgressBarVisibility(false)
        view.dismissProgressDialog()
        view.showErrorMessage(applicationContext.getString(R.string.generic_no_stores_found))
    }

    /**
     * Stores-core apps without forceUpdate show results only when sCoreStores is present.
     * Otherwise nothing is shown and no empty message appears. Every other case needs stores: a
     * list of 3 goes to the view, while 0 stores or a null result goes to searchIsEmpty.
     */
    private fun updateData(searchResults: StoreFinderSearchPageWS?, forceUpdate: Boolean) {
        if (isStoresCore(applicationContext) && !forceUpdate) {
            if (searchResults != null && searchResults.sCoreStores != null) {
                view.updateData(searchResults)
            }
        } else {
            val stores = searchResults?.stores
            if (searchResults != null && stores?.size.checkForNull() > 0) {
                view.updateData(searchResults)
            } else {
                searchIsEmpty()
            }
        }
    }

    override fun getLaunchStoreCoordinate(code: String?,
                                          transactionId: Double?,
                                          sf_locator_query: Double?) {
        // The fifth argument is always null here. A successful result, even a null one, goes
        // straight to updateLaunchStoreResultUI.
        LaunchStoreWebService.getLaunchLocator(applicationContext, code, transactionId, sf_locator_query, null, object : CallFinishedCallback<StoreFinderSearchPageWS?> {
            override fun onSuccess(result: StoreFinderSearchPageWS?) {
                view.updateLaunchStoreResultUI(result)
            }
            override fun onFailure(error: WebServiceError) {
                // No launch failure UI is shown when the error counts as unauthenticated.
                if (!isUnauthenticatedFailure(error)) {
                    view.onGetLaunchStoreFailure()
                }
            }
        })
    }

    override fun searchByCurrentLocation() {
        // Each outcome is acted on only while the LiveData holds no value, so results that are
        // already loaded are never replaced. A location fix searches by its coordinates. An error
        // or a plain denial falls back to the saved search. A permanent denial opens the settings
        // dialog.
        view.getCurrentLocationForStoreSearch(false, object : LocationUtils.OnLocationResultCallback {
            override fun onLocationReceived(location: Location) {
                if(observableData?.value == null) view.delegateStoreSearch(LatLng(location.latitude, location.longitude))
            }

            override fun onError(error: String) {
                if(observableData?.value == null) searchByLastSavedSearch()
            }

            override fun onPermissionDenied() {
                if(observableData?.value == null) searchByLastSavedSearch()
            }

            override fun onPermissionDeniedForever() {
                if(observableData?.value == null) view.showNavigateToAppSettingsDialog()
            }
        })
    }

    /**
     * Must run before subscribeToData. It keeps the caller's LiveData after the base class
     * subscription.
     */
    override fun subscribe(observableData: MutableLiveData<StoreLocatorObservableData>?) {
        super.subscribe()
        this.observableData = observableData
    }

    override fun subscribeToData(forceUpdate: Boolean) {
        // The forceUpdate value is captured here and applies to every emission this observer
        // receives.
        val observer = Observer<StoreLocatorObservableData> { storeSearchObservableData ->
            when (storeSearchObservableData.dataChangeType) {
                DataChangeType.STORE_SEARCH ->
                    updateData(storeSearchObservableData?.storeSearchResults, forceUpdate)
                DataChangeType.ERRORS ->
                    searchFailed(storeSearchObservableData?.error)
                DataChangeType.ERROR_SAVED_STORES ->
                    getSavedStoresFailed()
            }
        }
        if (observableData != null) {
            // Under unit tests the observer is registered with observeForever and stays attached
            // until removed. Otherwise it follows view.lifecycleOwner.
            if (ManifestUtils.isUnitTest(applicationContext)) {
                observableData?.observeForever(observer)
            } else {
                observableData?.observe(view.lifecycleOwner, observer)
            }
        }
    }

}
