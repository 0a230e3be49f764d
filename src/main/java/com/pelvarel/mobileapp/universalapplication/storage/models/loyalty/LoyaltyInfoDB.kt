package com.pelvarel.mobileapp.universalapplication.storage.models.loyalty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of LoyaltyInfoWS. points is required, so it starts empty.
 */
open class LoyaltyInfoDB(
        var points: String = "",
        var tier: String? = null,
        var cTUserProfileTier: LoyaltyUserTierDB? = null,
        var lastUpdatedDate: String? = null,
        var loyaltyLifetime: String? = null,
        var membershipAge: String? = null
) : RealmObject() {

    companion object {
        private const val USER_ID = "SINGLE_USER"
    }

    /**
     * Every instance shares this fixed id, so the table holds the loyalty info of a single user.
     */
    @PrimaryKey
    var id = USER_ID
}
