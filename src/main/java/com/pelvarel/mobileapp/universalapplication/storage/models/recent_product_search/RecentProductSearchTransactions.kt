/*
 * Keeps a history of at most five recent product search terms, stored as Realm rows and read
 * newest first. Saving a term that already exists only refreshes its timestamp, which moves it to
 * the front. A new term first evicts the oldest row when the limit has been reached, so the count
 * never goes above the limit through this path. Writes run asynchronously, and the private helpers
 * are called inside that background transaction with its own Realm.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

object RecentProductSearchTransactions {

    private const val MAX_NUMBER_OF_RECENT_PRODUCT_SEARCHES = 5

    /**
     * Copies the managed rows, sorted by timeStamp from newest to oldest, into a standalone
     * RealmList. An empty table gives an empty list.
     */
    fun getRecentProductSearchesFromDB(realm: Realm): RealmList<RecentProductSearchDB> {
        val realmList = RealmList<RecentProductSearchDB>()

        realm.checkIfValid()

        val query = realm.where(RecentProductSearchDB::class.java)
        val dbRows = query.findAll()

        if (dbRows.size > 0) {
            query.sort("timeStamp", Sort.DESCENDING)
            realmList.addAll(query.findAll())
        }

        return realmList
    }

    private fun getNumberOfRecentProductSearchesFromDB(realm: Realm): Int {
        realm.checkIfValid()

        return realm.where(RecentProductSearchDB::class.java).findAll().size
    }

    /**
     * Sorting ascending puts the least recently used row first. The only caller runs this when at
     * least the maximum number of rows exists, so the results are never empty there.
     */
    private fun getOldestProductSearchItemFromDB(realm: Realm) : RecentProductSearchDB? {
        realm.checkIfValid()

        return realm.where(RecentProductSearchDB::class.java).sort("timeStamp", Sort.ASCENDING).findAll().first()
    }

    /**
     * Matches the exact string, so terms that differ in case or spacing count as separate entries.
     */
    private fun getExistingRecentSearch(realm: Realm, searchTerm: String) : RecentProductSearchDB? {
        val recentProductSearches = getRecentProductSearchesFromDB(realm)
        recentProductSearches.forEach {
            if (it.searchTerms == searchTerm) {
                return it
            }
        }

        return null
    }

    fun saveRecentProductSearchToDB(realm: Realm, searchTerm: String) {
        realm.executeTransactionAsync {
            getExistingRecentSearch(it, searchTerm)?.let { foundExisting ->
                foundExisting.timeStamp = System.currentTimeMillis()
            } ?: kotlin.run {
                // For example, with five stored terms and a new sixth one, the oldest row is
                // deleted first, and after the insert there are still five.
                if (getNumberOfRecentProductSearchesFromDB(it) >= MAX_NUMBER_OF_RECENT_PRODUCT_SEARCHES) {
                    getOldestProductSearchItemFromDB(it)?.deleteFromRealm()
                }

                val dbEntry = RecentProductSearchDB(System.currentTimeMillis(), searchTerm)
                it.copyToRealm(dbEntry)
            }
        }
    }
}
