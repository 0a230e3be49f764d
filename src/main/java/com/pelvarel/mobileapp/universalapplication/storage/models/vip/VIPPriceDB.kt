/*
 * Stores a price in Realm as a currency ISO code, its display text and its numeric value, each of
 * which may be null.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.vip

import io.realm.RealmObject

open class VIPPriceDB : RealmObject {

    /**
     * Realm needs a no-argument constructor to create instances itself, and the class is open for
     * the same reason.
     */
    constructor() : super()

    constructor(currencyIso: String?,
                formattedValue: String?,
                value: Double?) {
        this.currencyIso = currencyIso
        this.formattedValue = formattedValue
        this.value = value
    }

    var currencyIso: String? = null

    var formattedValue: String? = null

    var value: Double? = null
}
