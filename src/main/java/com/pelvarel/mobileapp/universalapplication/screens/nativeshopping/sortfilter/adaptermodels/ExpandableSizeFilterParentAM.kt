package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels

/**
 * The size values of one size facet; the line list holds a placeholder group with the same title,
 * which is how the adapter finds these values.
 */
class ExpandableSizeFilterParentAM(parentName: String, val sizeFilterList: List<ProductFilterChildrenAM>) {
    val groupTitle: String = parentName
}
