package com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of BrowsedProduct
 */
open class BrowsedProductDB(
        @PrimaryKey var sku: String? = null,
        var name: String?= null,
        var category: String?= null,
        var colorway: String?= null,
        var gender: String?= null,
        var timeStamp: Long = 0
) : RealmObject()
