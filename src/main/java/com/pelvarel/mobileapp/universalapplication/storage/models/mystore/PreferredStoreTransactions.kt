/*
 * Moves the preferred store between a web-service model and its single Realm row. convertFromWS
 * builds the row and save writes it asynchronously. getPreferredStoreDB reads it back on the
 * calling thread, and deletePreferredStoreDB clears it asynchronously.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.mystore

import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import io.realm.Realm

object PreferredStoreTransactions {

    @JvmStatic
    fun getPreferredStoreDB(realmInstance: Realm): PreferredStoreDB? {
        return try {
            // When no store is saved, first() on the empty result throws
            // IndexOutOfBoundsException, which the catch turns into null.
            realmInstance.where(PreferredStoreDB::class.java).findAll().first()
        } catch (exception: IndexOutOfBoundsException) {
            null
        }
    }
    fun convertFromWS(ws: PreferredStoreWS?): PreferredStoreDB {
        if (ws == null) {
            // A null input gives an object with only the fixed id set and every other field null.
            return PreferredStoreDB()
        }
        return PreferredStoreDB(
            storeId = ws.storeId,
            name = ws.name,
            phone = ws.phone,
            line1 = ws.line1,
            line2 = ws.line2,
            city = ws.city,
            state = ws.state,
            country = ws.country,
            zipcode = ws.zipcode,
            isocodeShort = ws.isocodeShort
        )
    }

    fun deletePreferredStoreDB(realm: Realm?) {
        realm?.executeTransactionAsync { realmInstance ->
            realmInstance.where(PreferredStoreDB::class.java).findAll().deleteAllFromRealm()
        }
    }

    fun save(realmInstance: Realm, db: PreferredStoreDB?) {
        if (db != null) {
            realmInstance.executeTransactionAsync { realm -> realm.insertOrUpdate(db) }
        }
    }
}
