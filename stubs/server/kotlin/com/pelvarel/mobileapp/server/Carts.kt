package com.pelvarel.mobileapp.server

/** The shop server's cart side: both carts, checkout, orders. */
class Carts(private val server: ShopServer) {

    init {
    }
}
