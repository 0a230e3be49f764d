/*
 * Realm row for one detail of a payment method, with its own list of item rows; init starts key,
 * type and items empty.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.payment_method

import io.realm.RealmList
import io.realm.RealmObject

open class PaymentMethodDetailsDB : RealmObject() {

    var key: String
    var type: String
    var optional: Boolean = false
    var items: RealmList<PaymentMethodDetailsItemsDB>


    init {
        key = ""
        type = ""
        items = RealmList()
    }
}
