package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservationresults

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.webservice.models.StoreWS

/**
 * The results screen only lists the pickup store, so a tap on it does nothing.
 */
class StoreSelectionListener : OnHeaderActionListener {
    override fun onWhereToBuyStoreSelected(storeWS: StoreWS, position: Int) {}
}
