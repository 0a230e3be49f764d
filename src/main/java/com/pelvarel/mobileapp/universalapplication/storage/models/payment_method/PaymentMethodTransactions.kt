/*
 * Turns web service payment method models into Realm rows, reads them back by type, and checks
 * whether a price falls within a method's amount limits. The private convertToDB overloads nest: a
 * method is converted with its list of details, and each detail with its list of items, so one
 * call builds the whole object tree. replaceAll is the only writer, and it replaces all stored
 * data in one background transaction. The lookups and range checks work on whatever Realm instance
 * the caller passes in.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.payment_method

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.models.CCoreCartMiscellaneousPriceWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodDetailsItemsWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodDetailsWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodWS
import com.pelvarel.mobileapp.webservice.models.PriceWS

import io.realm.Realm
import io.realm.RealmList

object PaymentMethodTransactions {
    /**
     * Strings and string lists go through ifNull, while the amounts and currency are copied as
     * they are.
     */
    private fun convertToDB(paymentMethodWS: PaymentMethodWS) : PaymentMethodDB {
        return PaymentMethodDB().apply {
            channel = ifNull(paymentMethodWS.channel)
            type = ifNull(paymentMethodWS.type)
            key = ifNull(paymentMethodWS.key)
            gatewayMerchantId = ifNull(paymentMethodWS.gatewayMerchantId)
            brands = ifNull(paymentMethodWS.brands)
            merchantCapabilities = ifNull(paymentMethodWS.merchantCapabilities)
            displayName = ifNull(paymentMethodWS.displayName)
            minAmount = paymentMethodWS.minAmount
            maxAmount = paymentMethodWS.maxAmount
            // Resolves to the list overload, so a missing details list is stored as an empty
            // RealmList.
            details = convertToDB(paymentMethodWS.details)
            currency = paymentMethodWS.currency
        }
    }

    // Copies the strings into a RealmList, empty when the list is missing
    private fun ifNull(list: List<String>?): RealmList<String> {
        val realmList = RealmList<String>()
        list?.let {
            for (value in it) {
                realmList.add(value)
            }
        }
        return realmList
    }

    /**
     * Builds one unmanaged details row per entry, with its items converted as well; a null list
     * gives an empty RealmList.
     */
    private fun convertToDB(ws: List<PaymentMethodDetailsWS>?): RealmList<PaymentMethodDetailsDB> {
        val db = RealmList<PaymentMethodDetailsDB>()
        ws?.let {
            for (detail in it) {
                db.add(PaymentMethodDetailsDB().apply {
                    key = detail.key
                    type = detail.type
                    optional = detail.optional.nullSafe()
                    items = convertToDBPaymentMethodDetailsItemsWS(detail.items)
                })
            }
        }
        return db
    }

    private fun convertToDBPaymentMethodDetailsItemsWS(ws: List<PaymentMethodDetailsItemsWS>?): RealmList<PaymentMethodDetailsItemsDB> {
        val db = RealmList<PaymentMethodDetailsItemsDB>()
        ws?.let {
            for (item in it) {
                db.add(PaymentMethodDetailsItemsDB().apply {
                    id = item.id
                    name = item.name
                })
            }
        }
        return db
    }

    /**
     * Looks up the method by type and compares the price's value as a Float against both bounds,
     * inclusively. For example, with min 10 and max 100, a price of 10 or 100 returns true and
     * 100.5 returns false. The result is false when the price, its value or the method is missing.
     */
    fun priceInPaymentMethodRange(realmInstance: Realm, type: String, price: PriceWS?): Boolean {
        val paymentMethodDB = getPaymentMethod(realmInstance, type)
        val minimumPrice = price?.value?.toFloat()
        if (paymentMethodDB != null && minimumPrice != null) {
            val minAmount =  paymentMethodDB.minAmount
            val maxAmount =  paymentMethodDB.maxAmount
            return minimumPrice >= minAmount && minimumPrice <= maxAmount
        }
        return false
    }
    /**
     * Same inclusive check as the PriceWS overload, for a cart miscellaneous price.
     */
    fun priceInPaymentMethodRange(realmInstance: Realm, type: String, price: CCoreCartMiscellaneousPriceWS?): Boolean {
        val paymentMethodDB = getPaymentMethod(realmInstance, type)
        val minimumPrice = price?.value?.toFloat()
        if (paymentMethodDB != null && minimumPrice != null) {
            val minAmount =  paymentMethodDB.minAmount
            val maxAmount =  paymentMethodDB.maxAmount
            return minimumPrice >= minAmount && minimumPrice <= maxAmount
        }
        return false
    }
    /**
     * Returns the first row whose type equals the argument, or null when none matches or the query
     * throws IndexOutOfBoundsException.
     */
    fun getPaymentMethod(realmInstance: Realm, type: String): PaymentMethodDB? {
        return try {
            realmInstance.where(PaymentMethodDB::class.java).apply {
                equalTo("type", type)
            }.findFirst()
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * The caller returns before the transaction has run, so reads made right after this call may
     * still see the old rows.
     */
    fun replaceAll (realmInstance: Realm, paymentMethods: List<PaymentMethodWS>) {
         realmInstance.executeTransactionAsync {
            // Deleting methods does not cascade to their linked rows, so the detail and item
            // tables are cleared as well; otherwise rows from the previous list would be left
            // behind.
            it.where(PaymentMethodDB::class.java).findAll().deleteAllFromRealm()
            it.where(PaymentMethodDetailsDB::class.java).findAll().deleteAllFromRealm()
            it.where(PaymentMethodDetailsItemsDB::class.java).findAll().deleteAllFromRealm()
             for (method in paymentMethods) {
                 val target = convertToDB(method)
                 // insert also writes the nested details and items that convertToDB attached.
                 it.insert(target)
             }
        }
    }
}
