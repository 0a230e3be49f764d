/*
 * Reads and replaces the user's stored last-known location in Realm. Saving runs as an
 * asynchronous transaction that deletes every MostRecentLocationDB row and then inserts one new
 * row, so after each save exactly one row remains. Reading sorts by timeStamp, newest first, and
 * returns that row, or null when the table is empty.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search

import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import io.realm.Sort

object MostRecentLocationTransactions {

    fun getMostRecentLocation(realm: Realm): MostRecentLocationDB? {
        realm.checkIfValid()
        var recentLocation: MostRecentLocationDB? = null

        // The count check avoids calling first() on an empty result, which would throw.
        if (realm.where(MostRecentLocationDB::class.java).findAll().size > 0) {
            realm.checkIfValid()

            recentLocation = realm.where(MostRecentLocationDB::class.java)
                    .sort("timeStamp", Sort.DESCENDING)
                    .findAll()
                    .first()
        }
        return recentLocation
    }

    fun saveMostRecentLocation(realm: Realm, userLatLng : LatLng?){
        var userLongitude = 0.0
        var userLatitude = 0.0

        realm.executeTransactionAsync { realmAsync ->
            realmAsync.checkIfValid()

            // Only a single most recent location is kept
            realmAsync.where(MostRecentLocationDB::class.java)
                    .findAll()
                    .deleteAllFromRealm()

            var mostRecentLocation = MostRecentLocationDB()

            // With a null position, the default record is stored instead: timestamp 0 and both
            // coordinates 0.0. The existing rows have already been deleted at this point.
            if (userLatLng != null) {


                userLongitude = userLatLng.longitude
                userLatitude = userLatLng.latitude

                mostRecentLocation = MostRecentLocationDB(System.currentTimeMillis(), userLatitude, userLongitude)
            }

            realmAsync.copyToRealm(mostRecentLocation)
        }
    }
}
