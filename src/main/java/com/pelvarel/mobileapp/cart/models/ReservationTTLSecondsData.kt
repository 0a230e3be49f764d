/*
 * Mutable holder of reservation TTL counts, an in-memory SKU and product name, and an update flag.
 */
package com.pelvarel.mobileapp.cart.models

class ReservationTTLSecondsData(
    var reservationTTLSeconds: Long = 0L,
    var reservationTTLSecondsLeft: Long = 0L,
    var inMemorySku: String = "",
    var inMemoryProductName: String = "",
    var isReservationTTLSecondsUpdated: Boolean = false

)
