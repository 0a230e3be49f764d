package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener

import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPSizeWS

/**
 * Receives the size the user tapped, or null when the tapped size is unavailable, with the
 * colorways and sku the size list was built for.
 */
interface SizeSelectionListener {
    fun onSizeSelected(size: PCorePDPSizeWS?, colorWays: Array<PCoreColorWay>?, coreSku: String?)
}
