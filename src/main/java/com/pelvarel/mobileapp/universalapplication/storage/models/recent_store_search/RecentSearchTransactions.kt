/*
 * Keeps a short history of search strings in Realm, with at most five entries. Saving runs in an
 * asynchronous transaction. If the term already exists, its timestamp is refreshed instead of
 * adding a duplicate. Otherwise the oldest entry is dropped once five exist, and the new term is
 * added. Readers get entries newest first, as a list, as the newest item, or as that item's
 * string.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

object RecentSearchTransactions {

    private const val MAX_NUMBER_OF_RECENT_STORE_SEARCHES = 5

    /**
     * Scans the newest-first history linearly and returns the first match, so if duplicates
     * existed only the newest would be found.
     */
    private fun getExistingRecentSearch(realm: Realm, searchTerm: String?): RecentSearchDB? {
        getRecentSearches(realm).forEach {
            if (it.searchTerms.equals(searchTerm)) {
                return it
            }
        }
        return null
    }

    /**
     * The caller must ensure a row exists, because first() throws on an empty result;
     * saveRecentSearch calls this only when the count is at least five.
     */
    private fun getOldestSearchItem(realm: Realm): RecentSearchDB? {
        realm.checkIfValid()
        return realm.where(RecentSearchDB::class.java)
                .sort("timeStamp", Sort.ASCENDING)
                .findAll()
                .first()
    }

    fun getMostRecentSearchItem(realm: Realm): RecentSearchDB? {
        realm.checkIfValid()
        var recentSearch: RecentSearchDB? = null

        if (realm.where(RecentSearchDB::class.java).findAll().size > 0) {
            realm.checkIfValid()

            recentSearch = realm.where(RecentSearchDB::class.java)
                    .sort("timeStamp", Sort.DESCENDING)
                    .findAll()
                    .first()
        }
        return recentSearch
    }

    fun getMostRecentSearchString(realm: Realm): String? {
        return getMostRecentSearchItem(realm)?.searchTerms
    }

    fun getNumberOfRecentSearches(realm: Realm): Int {
        realm.checkIfValid()
        return realm.where(RecentSearchDB::class.java)
                .findAll().size
    }

    /**
     * The returned list is unmanaged, but its elements are the managed objects from the query,
     * ordered newest first.
     */
    fun getRecentSearches(realm: Realm): RealmList<RecentSearchDB> {
        val recentSearches = RealmList<RecentSearchDB>()
        realm.checkIfValid()

        val recentSearchDB = realm.where(RecentSearchDB::class.java)
        if (recentSearchDB
                        .findAll().size > 0) {

            val searches =
                    recentSearchDB
                            .sort("timeStamp", Sort.DESCENDING)
                            .findAll()

            recentSearches.addAll(searches)
        }

        return recentSearches
    }

    fun saveRecentSearch(realm: Realm, searchTerm: String) {
        realm.executeTransactionAsync { realmAsync ->
            val existingSearch = getExistingRecentSearch(realmAsync, searchTerm)
            if (existingSearch != null) {
                existingSearch.timeStamp = System.currentTimeMillis()
            } else {
                // Drop the oldest search once the limit is reached
                if (getNumberOfRecentSearches(realmAsync) >= MAX_NUMBER_OF_RECENT_STORE_SEARCHES) {
                    getOldestSearchItem(realmAsync)?.deleteFromRealm()
                }
                realmAsync.copyToRealm(RecentSearchDB(System.currentTimeMillis(), searchTerm))
            }
        }
    }
}
