/*
 * Keeps a newest-first history of browsed products in Realm, capped at six entries. save stamps
 * the product with the current time and, when the stored list is full, queues an async delete of
 * the lowest-timestamp entry before queuing the insert; rows are keyed by sku, so saving a product
 * again refreshes its timestamp.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product

import io.realm.Realm
import io.realm.Sort

object BrowsedProductTransactions {

    private const val MAX_NUMBER_OF_BROWSED_PRODUCTS = 6

    // When the limit is reached, the oldest stored product is dropped before saving the new one
    fun save(realmInstance: Realm, browsedProductDB: BrowsedProductDB) {
        val browsedProductsFromDB = getBrowsedProductsFromDB(realmInstance)
        // Both sorted queries order by this value, so the product being saved becomes the newest
        // entry.
        browsedProductDB.timeStamp = System.currentTimeMillis()
        if (browsedProductsFromDB.size == MAX_NUMBER_OF_BROWSED_PRODUCTS) {
            deleteOldestBrowsedProductDB(realmInstance)
            realmInstance.executeTransactionAsync { realm -> realm.insertOrUpdate(browsedProductDB) }
        } else {
            realmInstance.executeTransactionAsync { realm -> realm.insertOrUpdate(browsedProductDB) }
        }

    }

    fun getBrowsedProductsFromDB(realmInstance: Realm): List<BrowsedProductDB> {
        // Descending order puts the most recently saved product at index 0.
        return realmInstance.where(BrowsedProductDB::class.java).sort("timeStamp", Sort.DESCENDING).findAll()
    }

    /**
     * Returns a new unmanaged copy that carries every field, timeStamp included.
     */
    fun convertFromWS(browsedProductDB: BrowsedProductDB): BrowsedProductDB {
        return BrowsedProductDB (
                sku = browsedProductDB.sku,
                name = browsedProductDB.name,
                category = browsedProductDB.category,
                colorway = browsedProductDB.colorway,
                gender = browsedProductDB.gender,
                timeStamp = browsedProductDB.timeStamp
        )
    }

    fun deleteOldestBrowsedProductDB(realmInstance: Realm) {
        realmInstance.executeTransactionAsync { realm ->
            val browsedProductFromDB = getOldestBrowsedProductItemFromDB(realm)
            browsedProductFromDB?.deleteFromRealm()
        }
    }

    private fun getOldestBrowsedProductItemFromDB(realmInstance: Realm): BrowsedProductDB? {
        val results = realmInstance.where(BrowsedProductDB::class.java).sort("timeStamp", Sort.ASCENDING).findAll()
        return results.first()
    }
}
