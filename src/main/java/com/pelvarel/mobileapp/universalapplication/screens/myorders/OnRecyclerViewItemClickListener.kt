package com.pelvarel.mobileapp.universalapplication.screens.myorders

/**
 * Click callback for an order row's details button; gives the adapter position and the order
 * number.
 */
interface OnRecyclerViewItemClickListener {
    fun onItemClick(position: Int, orderNumber: String)
}
