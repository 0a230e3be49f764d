/*
 * Realm record of the loyalty tier above the current one, with its point range and title, kept
 * under one fixed primary key.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.loyalty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of LoyaltyUserNextTierWS
 */
open class LoyaltyUserNextTierDB(
        var min_value: String? = null,
        var max_value: String? = null,
        var title: String? = null
) : RealmObject() {

    companion object {
        private const val USER_ID = "SINGLE_USER"
    }

    @PrimaryKey
    var id = USER_ID
}
