/*
 * Assembles a semicolon-delimited product entry from six optional fields through a fluent Builder.
 * Each Builder setter returns the builder itself, so calls chain and end in build(), which copies
 * the current values into an immutable ProductString. toString then joins them in fixed order:
 * category;product;quantity;price;event;evar.
 */
package com.pelvarel.mobileapp.analytics

import com.pelvarel.mobileapp.core.utils.ifNull

class ProductString private constructor(
    val category: String?,
    val product: String?,
    val quantity: String?,
    val price: String?,
    val event: String?,
    val evar: String?,
    ) {
    data class Builder(
        var category: String? = null,
        var product: String? = null,
        var quantity: String? = null,
        var price: String? = null,
        var event: String? = null,
        var evar: String? = null
    ) {
        fun category(category: String) = apply { this.category = category }
        fun product(product: String) = apply { this.product = product }
        fun quantity(quantity: Int) = apply { this.quantity = quantity.toString() }
        fun price(price: String) = apply { this.price = price }
        /**
         * Appends rather than replaces. A null or empty event starts fresh, and otherwise a pipe
         * separates entries, so event(1).event(2) gives event1|event2.
         */
        fun event(firstEvent: Int) = apply {
            this.event = if (this.event.isNullOrEmpty()) "" else "${this.event}|"
            this.event = "${this.event}event$firstEvent"
        }
        /**
         * Each call adds one eVar entry with its values joined by colons, and entries are
         * separated by pipes, so evar(5, "a", "b") followed by evar(6, "c") yields
         * eVar5=a:b|eVar6=c.
         */
        fun evar(firstEvar: Int, vararg values: String) = apply {
            this.evar = if (this.evar.isNullOrEmpty()) "" else "${this.evar}|"
            this.evar = "${this.evar}eVar$firstEvar="
            for ((index, s) in values.withIndex()) {
                this.evar = "${this.evar}${if (index==0) "" else ":"}$s"
            }
        }
        fun build() = ProductString(category, product, quantity, price, event, evar)
    }
    override fun toString(): String {
        return "${category.ifNull()};${product.ifNull()};${quantity.ifNull()};${price.ifNull()};${event.ifNull()};${evar.ifNull()}"
    }
}
