package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners

/**
 * Receives the adapter position of the tapped sort option.
 */
interface OnRecyclerViewItemClickListener {
    fun onItemClick(position: Int)
}
