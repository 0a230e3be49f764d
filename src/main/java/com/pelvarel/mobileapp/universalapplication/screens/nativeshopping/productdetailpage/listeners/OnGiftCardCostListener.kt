package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

/**
 * Receives the preset gift card amount the user tapped, as whole-number text.
 */
interface OnGiftCardCostListener {
    fun onGiftCardCostSelected(cardValue: String)
}
