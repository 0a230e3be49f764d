package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

import com.pelvarel.mobileapp.webservice.models.StoreWS

/**
 * Receives the where-to-buy store the user picked and its one-based position in the list.
 */
interface OnHeaderActionListener {
    fun onWhereToBuyStoreSelected(storeWS: StoreWS, position: Int)
}
