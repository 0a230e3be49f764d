/*
 * Holds a cart's item quantity, formatted total text and checkout-complete flag as mutable values.
 */
package com.pelvarel.mobileapp.cart

class CartObservableData(var quantity: Long = 0, var total: String = "\$0.00", var checkoutComplete: Boolean = false)
