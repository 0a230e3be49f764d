/*
 * Realm record of the user's country ISO code and name. The primary key is always the same
 * constant, so at most one row can exist in this table.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserCountryDB : RealmObject {

    companion object {
        private const val USER_ID = "SINGLE_USER"
    }

    @PrimaryKey
    var id = USER_ID

    var isocode: String? = null
    var name: String? = null

    constructor() {}

    constructor(userCountryIsoCode: String?, userCountry: String?) {
        this.isocode = userCountryIsoCode
        this.name = userCountry
    }
}
