package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener

import com.pelvarel.mobileapp.webservice.models.PCoreColorWay

/**
 * Receives the colorway the user tapped on the product page.
 */
interface OnPCoreColorWayRVListener {
    fun onProductColorWaySelected(pCoreColorWay: PCoreColorWay)
}
