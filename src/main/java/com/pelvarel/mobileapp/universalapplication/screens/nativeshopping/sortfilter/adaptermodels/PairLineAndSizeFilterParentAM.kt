package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels

/**
 * The line filter groups and the size filter groups built from one search response.
 */
class PairLineAndSizeFilterParentAM(
    val expandableLineFilterParentList: List<ExpandableLineFilterParentAM>,
    val expandableSizeFilterParentList: List<ExpandableSizeFilterParentAM>
)
