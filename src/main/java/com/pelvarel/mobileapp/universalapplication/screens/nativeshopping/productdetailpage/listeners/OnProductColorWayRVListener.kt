package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

/**
 * Receives the sku of the colorway the user tapped.
 */
interface OnProductColorWayRVListener {
    fun onProductColorWaySelected(sku: String)
}
