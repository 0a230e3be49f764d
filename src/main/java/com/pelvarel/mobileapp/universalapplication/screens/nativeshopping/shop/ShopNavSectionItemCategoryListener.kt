package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

/**
 * Receives the category item the user tapped inside a section item row.
 */
interface ShopNavSectionItemCategoryListener {
    fun onNavSectionItemCategoryClick(item: HomeNavSectionItemWS)
}
