package com.pelvarel.mobileapp.universalapplication.screens.myaccount

/**
 * Click callback for menu rows; gives the adapter position and the bound row.
 */
interface OnRecyclerViewItemClickListener {
    fun onItemClick(position: Int, model: ViewModel)
}
