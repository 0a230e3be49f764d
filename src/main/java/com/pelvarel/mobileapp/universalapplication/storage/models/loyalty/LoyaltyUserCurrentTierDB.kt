package com.pelvarel.mobileapp.universalapplication.storage.models.loyalty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of LoyaltyUserCurrentTierWS
 */
open class LoyaltyUserCurrentTierDB(
        var max_value: String? = null,
        var title: String? = null
) : RealmObject() {

    companion object {
        private const val USER_ID = "SINGLE_USER"
    }

    /**
     * Every instance shares this fixed id, so saving a tier replaces the stored one.
     */
    @PrimaryKey
    var id = USER_ID
}
