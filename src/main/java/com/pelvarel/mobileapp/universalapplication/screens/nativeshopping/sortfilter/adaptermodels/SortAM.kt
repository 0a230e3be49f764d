package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels

/**
 * One sort option of the search results: the title shown, the code sent as the sort query and
 * whether it is the chosen one.
 */
class SortAM(val sortTitle: String?, val sortCode: String?, var isChecked: Boolean)
