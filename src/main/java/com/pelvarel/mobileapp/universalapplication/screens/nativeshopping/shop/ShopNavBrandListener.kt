package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

/**
 * Receives the brand tile the user tapped.
 */
interface ShopNavBrandListener {
    fun onNavSectionItemClick(navSectionItem: HomeNavSectionItemWS)
}
