/*
 * Callbacks a size list raises when a size is chosen or cleared.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters

interface OnProductSizeSystemListener {
    fun onProductSizeBucketClick(position: Int)
    fun noSizeSelected()
}
