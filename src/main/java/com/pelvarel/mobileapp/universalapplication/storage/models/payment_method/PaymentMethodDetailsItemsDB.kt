/*
 * Realm row for one detail item, holding an id and a name that both start empty; toString returns
 * only the name.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.payment_method

import io.realm.RealmObject

open class PaymentMethodDetailsItemsDB : RealmObject() {
    var id: String
    var name: String


    init {
        id = ""
        name = ""
    }

    override fun toString(): String {
        return name
    }
}
