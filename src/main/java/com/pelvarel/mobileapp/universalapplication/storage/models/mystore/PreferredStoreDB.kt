/*
 * Holds one saved store's contact and address fields as a Realm row. Its primary key is always the
 * same constant, so only one such row can exist under that key.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.mystore

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/***
 * This is the object stored in Realm.
 * **/
open class PreferredStoreDB() : RealmObject() {

    companion object {
        /**
         * Every instance gets this id, so saving a new store with insertOrUpdate overwrites the
         * previous row instead of adding another.
         */
        private const val USER_ID = "SINGLE_USER"
    }

    @PrimaryKey
    private var id: String? = null
    var storeId: String? = null
    var name: String? = null
    var phone: String? = null
    var line1: String? = null
    var line2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zipcode: String? = null
    var isocodeShort: String? = null

    init {
        id = USER_ID
    }

    /**
     * This calls the no-argument constructor first, so the init block sets the fixed id before the
     * fields are copied in.
     */
    constructor(
        storeId: String?,
        name: String?,
        phone: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        country: String?,
        zipcode: String?,
        isocodeShort: String?
    ) : this() {
        this.storeId = storeId
        this.name = name
        this.phone = phone
        this.line1 = line1
        this.line2 = line2
        this.city = city
        this.state = state
        this.country = country
        this.zipcode = zipcode
        this.isocodeShort = isocodeShort
    }
}
