package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS

/**
 * Receives the shop section the user tapped.
 */
interface ShopNavSectionListener {
    fun onNavSectionClick(sectionWS: HomeNavSectionWS)
}
