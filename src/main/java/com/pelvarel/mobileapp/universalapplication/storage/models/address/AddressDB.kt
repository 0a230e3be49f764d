package com.pelvarel.mobileapp.universalapplication.storage.models.address

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of Address
 */
open class AddressDB(
        @PrimaryKey var id: String? = null,
        var title: String? = null,
        var titleCode: String?= null,
        var firstName: String?= null,
        var lastName: String?= null,
        var companyName: String?= null,
        var line1: String?= null,
        var line2: String?= null,
        var phone: String?= null,
        var city: String?= null,
        var state: String?= null,
        var postalCode: String?= null,
        var defaultAddress: Boolean?= null,
        var shippingAddress: Boolean?= null,
        var visibleInAddressBook: Boolean?= null,
        var fpo: Boolean?= null
) : RealmObject()
