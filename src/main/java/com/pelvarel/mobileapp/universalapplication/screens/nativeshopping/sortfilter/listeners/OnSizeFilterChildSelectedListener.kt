package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ProductFilterChildrenAM

/**
 * Receives the size tile the user tapped in a size filter group.
 */
interface OnSizeFilterChildSelectedListener {
    fun sizeFilterChildSelectedListener(productFilterChildren: ProductFilterChildrenAM)
}
