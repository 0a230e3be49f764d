/*
 * Merges user-selected stores into a store list, matching names without regard to case.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import com.pelvarel.mobileapp.webservice.models.StoreWS

fun List<StoreWS>.appendUserSelectedStores(userSelectedStores: List<StoreWS>?): List<StoreWS> {

    // Null or empty selections return the receiver itself, with no store marked.
    if (userSelectedStores.isNullOrEmpty()) {
        return this

    }

    val userSelectedList = mutableListOf<StoreWS>()
    val aggregatedStores = mutableListOf<StoreWS>()
    aggregatedStores.addAll(this)

    userSelectedList.addAll(userSelectedStores)

    // Marks each listed store whose name matches a selection as reserved and drops that selection,
    // so only unmatched ones are appended; e.g. [A, B] with selections [b, C] gives [A,
    // B(reserved), C].
    this.forEach { store ->
        userSelectedStores.forEach { storeToAdd ->
            if (store.name.equals(storeToAdd.name, true)) {
                userSelectedList.remove(storeToAdd)
                store.isStoreReserved = true
            }
        }
    }

    aggregatedStores.addAll(userSelectedList)

    return aggregatedStores

}
