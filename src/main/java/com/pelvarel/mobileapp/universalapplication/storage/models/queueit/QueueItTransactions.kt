/*
 * Maps QueueIt web models to QueueItDB rows and stores, finds, updates and deletes those rows in
 * Realm. Rows are looked up by target for reads and by event for token updates and deletes. Every
 * write runs inside a transaction on the Realm instance the caller passes in.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.queueit

import com.pelvarel.mobileapp.webservice.models.QueueIt
import com.pelvarel.mobileapp.webservice.storage.queueit.QueueItDB

import io.realm.Realm

object QueueItTransactions {
    fun convertFromWS(ws: QueueIt?): QueueItDB? {
        return ws?.let { QueueItDB(ws.event, ws.token, ws.target) }
    }

    @JvmStatic
    fun getQueueItEventByTarget(realmInstance: Realm, target: String): QueueItDB? {
        return try {
            realmInstance.where(QueueItDB::class.java).apply {
                equalTo("target", target)
            }.findFirst()
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Runs synchronously, and a null row is ignored. insertOrUpdate overwrites an existing row
     * that has the same primary key, if the model defines one.
     */
    fun save(realmInstance: Realm,queueItDB: QueueItDB?) {
        queueItDB?.let { db-> realmInstance.executeTransaction {
            it.insertOrUpdate(db)
        }}
    }

    @JvmStatic
    fun updateQueueItToken(realmInstance: Realm, event: String, token: String) {
        try {
            val queueItToUpdate = realmInstance.where(QueueItDB::class.java).apply {
                equalTo("event", event)
            }.findFirst()
            realmInstance.beginTransaction()
            queueItToUpdate?.token = token
            realmInstance.commitTransaction()
        } catch (e: IndexOutOfBoundsException) {
            return
        }
    }

    /**
     * Does nothing when realm is null. The lookup happens outside the transaction, and the row is
     * deleted only if it was found.
     */
    fun deleteQueueItEvent(realm: Realm?, event: String) {
        realm?.run {
            val queueItToDelete = realm.where(QueueItDB::class.java).apply {
                equalTo("event", event)
            }.findFirst()
            realm.executeTransaction {
                queueItToDelete?.deleteFromRealm()
            }
        }
    }
}
