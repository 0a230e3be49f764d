/*
 * Declares the two sides of the recent store search screen: the view builds a card from a list of
 * stored searches, and the presenter, once given a Realm instance and the store locator's shared
 * LiveData, supplies that list and observes the data.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.recent_searches

import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorObservableData
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchDB

import io.realm.Realm
import io.realm.RealmList

interface RecentSearchContract {

    interface View : BaseContract.View {
        fun setUpListOfRecentSearchesCard(recentSearches: RealmList<RecentSearchDB>?)
    }

    interface Presenter : BaseContract.Presenter {
        fun setupRecentSearches()
        /**
         * Must be called before setupRecentSearches and subscribeToData, which rely on the Realm
         * instance and LiveData passed here.
         */
        fun subscribe(
            realmInstance: Realm,
            observableData: MutableLiveData<StoreLocatorObservableData>?
        )

        fun subscribeToData()
        fun isSubscribed(): Boolean
    }
}
