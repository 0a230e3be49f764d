package com.pelvarel.mobileapp.server

/** The shop server's loyalty side: FLX, VIP, releases and reservations, catalogue request. */
class Loyalty(private val server: ShopServer) {

    init {
    }
}
