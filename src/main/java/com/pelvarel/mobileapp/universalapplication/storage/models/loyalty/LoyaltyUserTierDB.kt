package com.pelvarel.mobileapp.universalapplication.storage.models.loyalty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of LoyaltyUserTierWS; the counts stay null when the service sends none.
 */
open class LoyaltyUserTierDB(
        var current_level: LoyaltyUserCurrentTierDB? = null,
        var next_level: LoyaltyUserNextTierDB? = null,
        var score_needed_to_reach: Int? = null,
        var score_needed_to_maintain: Int? = null,
        var days_until_expiration_date: Int? = null
) : RealmObject() {

    companion object {
        private const val USER_ID = "SINGLE_USER"
    }

    @PrimaryKey
    var id = USER_ID
}
