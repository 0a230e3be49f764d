/*
 * Declares a callback that checkout pages implement for when they become visible.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

interface CheckoutFragmentInterface {
    fun fragmentBecameVisible()
}
