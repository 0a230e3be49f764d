package com.pelvarel.mobileapp.server

import java.util.Date

/** The shop server's cart side: both carts, checkout, orders. */
class Carts(private val server: ShopServer) {

    private val orders = mutableListOf<Order>()

    /** [account]'s orders, newest first. */
    fun ordersOf(account: Account): List<Order> = orders.filter { it.account === account }.sortedByDescending { it.placed }

    init {
    }
}

/** A placed order. */
class Order(val number: String, val account: Account?, val email: String, val total: Double, val placed: Date = Date())
