/*
 * Realm record of one location fix, holding the epoch-millisecond time it was taken and its
 * latitude and longitude.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search

import io.realm.RealmObject

open class MostRecentLocationDB : RealmObject {

    var timeStamp: Long = 0
    var latitude: Double = 0.0
    var longitude: Double= 0.0

    constructor() {
    }

    constructor(timeStamp: Long, latitude: Double, longitude: Double) {
        this.timeStamp = timeStamp
        this.latitude = latitude
        this.longitude = longitude
    }
}
