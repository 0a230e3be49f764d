/*
 * Converts web-service user and country models into Realm UserDB and UserCountryDB objects, and
 * reads, saves, deletes and edits the stored user. convertFromWS hands the address fields to
 * AddressTransactions, the VIP price fields to VIPTransactions and the country to the CountryWS
 * overload at the bottom. getUserDB reads the first stored UserDB, while save and deleteUserDB run
 * asynchronous transactions. The update methods change a UserDB inside a synchronous transaction
 * on the given Realm, so the change is stored only when userDB is a managed object of that Realm.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.user

import com.pelvarel.mobileapp.universalapplication.storage.models.address.AddressTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPTransactions
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.UserWS

import io.realm.Realm

object UserTransactions {

    /**
     * A null ws gives an empty UserDB rather than null, so callers always get an object. The
     * arguments are positional, so their order must match the UserDB constructor's parameter order
     * exactly.
     */
    fun convertFromWS(ws: UserWS?): UserDB {
        return if (ws == null) {
            UserDB()
        } else {
            UserDB(
                    AddressTransactions.convertFromWS(ws.defaultBillingAddress),
                    AddressTransactions.convertFromWS(ws.defaultShippingAddress),
                    ws.favProductsCount,
                    ws.customerNumber,
                    ws.firstName,
                    ws.lastName,
                    ws.emailAddress,
                    ws.birthday,
                    ws.optIn,
                    ws.storesCount,
                    ws.vipOptIn,
                    ws.loyaltyLevel,
                    ws.loyaltyExpiryDate,
                    VIPTransactions.convertFromWS(ws.dollarsNeedToSpend),
                    VIPTransactions.convertFromWS(ws.dollarsSpent),
                    VIPTransactions.convertFromWS(ws.loyaltyMinThreshold),
                    VIPTransactions.convertFromWS(ws.loyaltyTargetThreshold),
                    ws.customerID,
                    ws.vipNumber,
                    ws.relateCustomerNumber,
                    ws.militaryVerified,
                    ws.jwt,
                    ws.userId,
                    ws.gender,
                    ws.intershopUid,
                    ws.phoneNumber,
                    ws.postalCode,
                    ws.flxTcVersion,
                    ws.loyaltyFlxEmailOptIn,
                    ws.loyaltyStatus,
                    ws.flxNumber,
                    ws.points,
                    ws.tier,
                    ws.bannerEmailOptIn,
                    ws.vipUser,
                    ws.crowdTwistId,
                    convertFromWS(ws.country),
                    ws.cCoreCustomerId
            )
        }
    }

    @JvmStatic
    fun getUserDB(realmInstance: Realm): UserDB? {
        // On an empty table, first() throws IndexOutOfBoundsException, which is turned into null
        // meaning no stored user. A non-null result is a live object bound to realmInstance and
        // its thread.
        return try {
            realmInstance.where(
                    UserDB::class.java
            ).findAll().first()
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * A null realm does nothing. The delete runs asynchronously, so stored users may still be
     * readable right after this returns.
     */
    fun deleteUserDB(realm: Realm?) {
        realm?.executeTransactionAsync {
            it.where(UserDB::class.java).findAll().deleteAllFromRealm()
        }
    }

    fun save(realmInstance: Realm, userDB: UserDB) {
        // The write is asynchronous, so a getUserDB call made straight after save may not see the
        // new data yet.
        realmInstance.executeTransactionAsync { realm ->
            realm.insertOrUpdate(userDB)
        }
    }

    fun updateDOB(realmInstance: Realm, userDB: UserDB, newDOB: String) {
        // The transaction wraps the setter because Realm rejects field writes on a managed object
        // outside a transaction.
        realmInstance.beginTransaction()
        userDB.birthday = newDOB
        realmInstance.commitTransaction()
    }

    fun updateEmail(realmInstance: Realm, userDB: UserDB, newEmail: String) {
        realmInstance.beginTransaction()
        userDB.emailAddress = newEmail
        realmInstance.commitTransaction()
    }

    /**
     * Both names are set inside one transaction, so they are committed together.
     */
    fun updateName(realmInstance: Realm, userDB: UserDB, firstName: String, lastName: String) {
        realmInstance.beginTransaction()
        userDB.firstName = firstName
        userDB.lastName = lastName
        realmInstance.commitTransaction()
    }

    fun updatePhoneNumber(realmInstance: Realm, userDB: UserDB, newPhoneNumber: String) {
        realmInstance.beginTransaction()
        userDB.phoneNumber = newPhoneNumber
        realmInstance.commitTransaction()
    }

    fun updatePostalCode(realmInstance: Realm, userDB: UserDB, newPostalCode: String) {
        realmInstance.beginTransaction()
        userDB.postalCode = newPostalCode
        realmInstance.commitTransaction()
    }

    /**
     * A null ws gives an empty UserCountryDB, so the country field of a converted UserDB is never
     * null.
     */
    fun convertFromWS(ws: CountryWS?): UserCountryDB {
        return if (ws == null) {
            UserCountryDB()
        } else {
            UserCountryDB(
                    ws.isocode,
                    ws.name
            )
        }
    }
}
