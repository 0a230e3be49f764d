package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

/**
 * Receives the section item the user tapped.
 */
interface ShopNavSectionItemListener {
    fun onNavSectionItemClick(item: HomeNavSectionItemWS)
}
