/*
 * Feeds the stored recent searches to the view and logs errors that arrive on the store locator's
 * shared LiveData. subscribe hands the Realm instance to the base class and keeps the LiveData
 * that subscribeToData later observes. setupRecentSearches reads the searches through
 * RecentSearchTransactions with that Realm instance, passing null to the view when none is held.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.recent_searches

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchTransactions

import io.realm.Realm

import timber.log.Timber

class RecentSearchPresenter(
    application: Application,
    recentSearchesView: RecentSearchContract.View
) : BasePresenter<RecentSearchContract.View>(application), RecentSearchContract.Presenter {
    private var observableData: MutableLiveData<StoreLocatorObservableData>? = null

    init {
        setView(recentSearchesView, this)
    }

    // region Listeners
    private var messageOnChangeObserver: Observer<StoreLocatorObservableData> =
        Observer { storeLocatorObservableData ->
            when (storeLocatorObservableData.dataChangeType) {
                // Only ERRORS changes are handled, by logging the error's display message; every
                // other change type is ignored.
                StoreLocatorObservableData.DataChangeType.ERRORS -> {
                    Timber.e(storeLocatorObservableData.error?.displayMessage())
                }
                else -> {}
            }
        }
    // endregion

    override fun setupRecentSearches() {
        view.setUpListOfRecentSearchesCard(realmInstance?.let { RecentSearchTransactions.getRecentSearches(it) })
    }

    override fun subscribe(
        realmInstance: Realm,
        observableData: MutableLiveData<StoreLocatorObservableData>?
    ) {
        super.subscribe(realmInstance)
        this.observableData = observableData
    }

    override fun subscribeToData() {
        // For unit test
        if (ManifestUtils.isUnitTest(applicationContext)) {
            // observeForever needs no lifecycle owner, and the observer is never removed
            // automatically.
            observableData?.observeForever(messageOnChangeObserver)
        } else { // Not for unit test
            // Tied to the view's lifecycle owner, so LiveData removes the observer when that owner
            // is destroyed.
            observableData?.observe(view.lifecycleOwner, messageOnChangeObserver)
        }
    }
}
