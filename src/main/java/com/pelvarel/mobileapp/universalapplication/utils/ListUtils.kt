/*
 * Turns cart entry lists into one comma-joined analytics product string and offers small
 * null-tolerant list helpers. Both joining methods share one loop: skip null entries, build each
 * item through AppAnalytics.productsString from sku, quantity and price, and add a comma only
 * before items after the first.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.webservice.models.EntryWS

object ListUtils {
    fun getDelimiterStringFromListEntry(
        context: Context,
        entries: List<Entry?>?
    ): String? {
        // Null or empty input gives null, but a list holding only null entries gives an empty
        // string.
        if (entries == null || entries.isEmpty()) return null
        val delimiterString = StringBuilder()
        for (entry in entries) {
            if (entry == null) continue
            val productCode = entry.sku
            val orderQuantity = entry.quantity
            val priceModel = entry.priceData
            // A missing price model becomes an empty price rather than skipping the entry.
            val price = if (priceModel == null) "" else priceModel.value.toString()
            val productString =
                AppAnalytics.getInstance(
                    context
                ).productsString(productCode, orderQuantity, price)
            if (delimiterString.isNotEmpty()) delimiterString.append(",")
            delimiterString.append(productString)
        }
        return delimiterString.toString()
    }

    fun getDelimiterStringFromListEntryWS(
        context: Context,
        entries: List<EntryWS?>?
    ): String? {
        if (entries == null || entries.isEmpty()) return null
        val delimiterString = StringBuilder()
        for (entry in entries) {
            if (entry == null) continue
            // The sku is read from the second base option (index 1), and any missing link in the
            // chain gives an empty sku.
            val productCode = entry.product?.baseOptions?.getOrNull(1)?.selected?.sku ?: ""
            val orderQuantity = entry.quantity
            val productPrice = entry.product?.price?.value?.toDouble()?.toString() ?: ""
            val productString =
                AppAnalytics.getInstance(context).productsString(productCode, orderQuantity, productPrice)
            if (delimiterString.isNotEmpty()) delimiterString.append(",")
            delimiterString.append(productString)
        }
        return delimiterString.toString()
    }

    fun isEmpty(list: List<*>?): Boolean = list == null || list.isEmpty()

    // First `count` items when the list is longer than that, otherwise a copy of the whole list
    fun <T> subset(list: List<T>?, count: Int): List<T> {
        val results = ArrayList<T>()
        if (list == null) return results
        // Any count of zero or below yields an empty list, while five items with count 3 give the
        // first three and two items with count 3 give both.
        if (list.size > count) {
            if (count > 0) {
                for (i in 0 until count) {
                    results.add(list[i])
                }
            }
        } else {
            results.addAll(list)
        }
        return results
    }
}
