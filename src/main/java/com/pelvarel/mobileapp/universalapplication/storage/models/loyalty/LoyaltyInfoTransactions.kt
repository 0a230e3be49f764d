/*
 * Converts loyalty data from the web service into Realm records, and reads, saves and deletes the
 * stored LoyaltyInfoDB. The public convertFromWS calls the private overload for the nested tier,
 * which builds the current and next level records. Saving and deleting run as asynchronous
 * transactions, so a read made right after them can still see the old row.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.loyalty

import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyUserTierWS

import io.realm.Realm

object LoyaltyInfoTransactions {

    fun convertFromWS(ws: LoyaltyInfoWS): LoyaltyInfoDB {
        return LoyaltyInfoDB(
                ws.points,
                ws.tier,
                convertFromWS(ws.cTUserProfileTier),
                ws.lastUpdatedDate,
                ws.loyaltyLifetime,
                ws.membershipAge
        )
    }

    private fun convertFromWS(ws: LoyaltyUserTierWS?): LoyaltyUserTierDB? {
        return ws?.let {
            // A missing current or next level stays null, and the three counts are copied as they
            // are.
            LoyaltyUserTierDB(
                    ws.current_level?.let { LoyaltyUserCurrentTierDB(it.max_value, it.title) },
                    ws.next_level?.let { LoyaltyUserNextTierDB(it.min_value, it.max_value, it.title) },
                    ws.score_needed_to_reach,
                    ws.score_needed_to_maintain,
                    ws.days_until_expiration_date
            )
        }
    }

    /**
     * first() throws IndexOutOfBoundsException when nothing is stored, which is mapped to null.
     */
    fun getLoyaltyDB(realmInstance: Realm): LoyaltyInfoDB? {
        return try {
            realmInstance.where(LoyaltyInfoDB::class.java).findAll().first()
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * insertOrUpdate replaces the stored row, which has the same fixed id.
     */
    fun save(realmInstance: Realm, loyaltyInfoDB: LoyaltyInfoDB) {
        realmInstance.executeTransactionAsync { realm ->
            realm.insertOrUpdate(loyaltyInfoDB)
        }
    }

    fun deleteLoyaltyInfoDB(realm: Realm?) {
        // A null realm does nothing; otherwise the delete finishes later, off the calling thread.
        realm?.executeTransactionAsync {
            it.where(LoyaltyInfoDB::class.java).findAll().deleteAllFromRealm()
        }
    }
}
