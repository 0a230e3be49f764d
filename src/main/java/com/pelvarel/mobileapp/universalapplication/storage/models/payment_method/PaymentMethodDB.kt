/*
 * Realm row describing one payment method, with string lists for brands and merchant capabilities
 * and a nested list of detail rows.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.payment_method

import io.realm.RealmList
import io.realm.RealmObject

open class PaymentMethodDB : RealmObject() {

    var channel: String
    var type: String
    var brands: RealmList<String>
    var merchantCapabilities: RealmList<String>
    var displayName: String
    var key: String
    var minAmount: Float = 0f
    var maxAmount: Float = 0f
    var currency: String? = null
    var details: RealmList<PaymentMethodDetailsDB>
    var gatewayMerchantId: String

    /**
     * Gives every non-null field an empty value; currency also starts empty, though its type
     * allows null.
     */
    init {
        channel = ""
        type = ""
        key = ""
        brands = RealmList()
        merchantCapabilities = RealmList()
        displayName = ""
        details = RealmList()
        currency = ""
        gatewayMerchantId = ""
    }
}
