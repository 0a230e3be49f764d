/*
 * Groups cart entries into ShippingMode buckets per delivery type and derives related delivery
 * strings and flags. buildDeliveryModesList walks the fixed order from
 * buildDeliveryDisplayTypeList, so buckets come out as email, ship-from-store, ship-to-home,
 * ship-to-store, then pickup-today. Home, email and ship-from-store buckets resolve index lists
 * from the server's groups through addShippingMode, while ship-to-store and pickup-today both read
 * the shipToStoreDeliveryMode groups and select entries by delivery-mode code in
 * addShipToStoreDeliveryMode. The remaining functions are standalone helpers that filter delivery
 * modes, flatten an order's modes into one string and decide whether a shipping address is needed.
 */
package com.pelvarel.mobileapp.cart

import android.util.Log
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.cart.models.ShippingMode
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupsWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS

object DeliveryUtils {

    class DeliveryModeDisplayType(val type: DeliveryModeGroupEnum)

    /**
     * Both the group and the entries are chosen by substring match on code, e.g. "-s2s" matches
     * "standard-s2s" but not "standard-pickup-today", which lets one shared group list feed two
     * separate buckets.
     */
    private fun addShipToStoreDeliveryMode(cartEntries: List<Entry>, shippingModes: MutableList<ShippingMode>, shipDisplayType: DeliveryModeDisplayType, shipToStoreDeliveryModeGroups: List<DeliveryModeGroupWS>?, code: String) {
        val shippingModeEntries = ArrayList<Entry>()
        /**
         * Placeholder used when no group code contains code, so a bucket can still be built from
         * matching entries.
         */
        var deliveryMode: DeliveryModeGroupWS = DeliveryModeGroupWS("", "", null, "", "")

        if (shipToStoreDeliveryModeGroups != null) {
            for (j in shipToStoreDeliveryModeGroups.indices) {
                // Only the first matching group is taken; later matches are ignored.
                if (shipToStoreDeliveryModeGroups[j].code?.contains(code).nullSafe) {
                    deliveryMode = shipToStoreDeliveryModeGroups[j]
                    break
                }
            }
        }

        for (j in cartEntries.indices) {
            // Entries are picked by their own delivery-mode code, not by an index list from the
            // group.
            if (cartEntries[j].deliveryMode?.code?.contains(code).nullSafe) {
                shippingModeEntries.add(cartEntries[j])
            }
        }

        /**
         * No bucket is added when no entry matches, unlike addShippingMode.
         */
        if (shippingModeEntries.size.checkForNull > 0) {
            shippingModes.add(ShippingMode(shippingModeEntries, null, deliveryMode, shipDisplayType.type))
        }
    }

    /**
     * Resolves the group's entries as indexes into cartEntries; a bucket is added whenever the
     * index list is non-null, even if no index resolves.
     */
    private fun addShippingMode(cartEntries: List<Entry>, shippingModes: MutableList<ShippingMode>, shippingType: DeliveryModeDisplayType, deliveryModeGroupWS: DeliveryModeGroupWS?) {
        if (deliveryModeGroupWS != null) {
            val entries = deliveryModeGroupWS.entries
            if (entries != null) {
                val shippingModeEntries = ArrayList<Entry>()
                for (i in entries.indices) {
                    try {
                        // An out-of-range index is logged and skipped, e.g. indexes [0, 3] with
                        // two cart entries yield a bucket holding only entry 0.
                        shippingModeEntries.add(cartEntries[entries[i]])
                    } catch (e: IndexOutOfBoundsException) {
                        Log.e("TAG", "Too many deliveryModeGroup entries!")
                    }

                }
                shippingModes.add(ShippingMode(shippingModeEntries, null, deliveryModeGroupWS, shippingType.type))
            }
        }
    }

    fun buildDeliveryDisplayTypeList(): List<DeliveryModeDisplayType> {
        return listOf(
            DeliveryModeDisplayType(DeliveryModeGroupEnum.EMAIL_DELIVERY),
            DeliveryModeDisplayType(DeliveryModeGroupEnum.SHIP_FROM_STORE),
            DeliveryModeDisplayType(DeliveryModeGroupEnum.SHIP_TO_HOME),
            DeliveryModeDisplayType(DeliveryModeGroupEnum.SHIP_TO_STORE),
            DeliveryModeDisplayType(DeliveryModeGroupEnum.PICKUP_TODAY)
        )
    }

    fun buildDeliveryModesList(shippingModeGroups: DeliveryModeGroupsWS?, cartEntries: List<Entry>): List<ShippingMode> {
        val shippingModes = ArrayList<ShippingMode>()

        // The iteration order of this list fixes the order of the returned buckets.
        for (type in buildDeliveryDisplayTypeList()) {

            when (type.type) {
                DeliveryModeGroupEnum.SHIP_TO_HOME -> {

                    addShippingMode(cartEntries, shippingModes, type, shippingModeGroups?.shipToHomeDeliveryMode)
                }

                DeliveryModeGroupEnum.EMAIL_DELIVERY -> {
                    addShippingMode(cartEntries, shippingModes, type, shippingModeGroups?.emailDeliveryMode)
                }

                DeliveryModeGroupEnum.SHIP_FROM_STORE -> {
                    addShippingMode(cartEntries, shippingModes, type, shippingModeGroups?.shipFromStoreDeliveryMode)
                }

                DeliveryModeGroupEnum.SHIP_TO_STORE -> {
                    addShipToStoreDeliveryMode(cartEntries, shippingModes, type, shippingModeGroups?.shipToStoreDeliveryMode, "-s2s")
                }
                DeliveryModeGroupEnum.PICKUP_TODAY -> {
                    addShipToStoreDeliveryMode(cartEntries, shippingModes, type, shippingModeGroups?.shipToStoreDeliveryMode, "-pickup-today")
                }
            }
        }
        return shippingModes
    }

    /**
     * Appends the cart entries named by the index list to this list, logging and skipping
     * out-of-range indexes as addShippingMode does; a null list appends nothing.
     */
    fun ArrayList<Entry>.addDeliveryEntries(entries: List<Int>?, cartEntries: List<Entry>) {
        if (entries != null) {
            for (i in entries.indices) {
                try {
                    this.add(cartEntries[entries[i]])
                } catch (e: IndexOutOfBoundsException) {
                    Log.e("TAG", "Too many deliveryModeGroup entries!")
                }
            }
        }
    }

    fun buildDeliveryModeGroupWS(deliveryModeWSList: List<DeliveryModeWS>): List<DeliveryModeGroupWS> {
        val deliveryModeGroupWSArrayList = ArrayList<DeliveryModeGroupWS>()

        for (deliveryModeWS in deliveryModeWSList) {
            // A mode is kept only when code, description, formatted cost and name are all
            // non-blank; any other mode is dropped without notice.
            if (deliveryModeWS.code.isNotNullOrBlank() &&  deliveryModeWS.description.isNotNullOrBlank() && deliveryModeWS.deliveryCost?.formattedValue.isNotNullOrBlank() && deliveryModeWS.name.isNotNullOrBlank())
            {
                // The third argument is left null, so groups built here carry nothing in that
                // slot.
                val deliveryMode = DeliveryModeGroupWS(
                    deliveryModeWS.code,
                    deliveryModeWS.description,
                    null,
                    deliveryModeWS.deliveryCost?.formattedValue,
                    deliveryModeWS.name
                )
                deliveryModeGroupWSArrayList.add(deliveryMode)
            }
        }
        return deliveryModeGroupWSArrayList
    }

    fun getShippingMethodString(orderSummary: OrderSummaryWS): String {
        var shippingMethodString = ""
        // Each entry with a delivery mode contributes "code|name", separated by ";", e.g. modes
        // (a, x) and (b, y) give "a|x;b|y"; entries without a mode add nothing.
        orderSummary.entries?.forEachIndexed { index, entry ->
            entry.deliveryMode?.let {
                if (index != 0) {
                    shippingMethodString = "$shippingMethodString;"
                }
                shippingMethodString = "$shippingMethodString${it.code}|${it.name}"
            }
        }
        return shippingMethodString
    }

    fun isShippingAddressRequired(cart: Cart?): Boolean {
        // True if the cart has a ship-to-home or ship-from-store group; a null cart or null groups
        // give false.
        return cart?.deliveryModeGroups?.shipToHomeDeliveryMode != null || cart?.deliveryModeGroups?.shipFromStoreDeliveryMode != null
    }
}
