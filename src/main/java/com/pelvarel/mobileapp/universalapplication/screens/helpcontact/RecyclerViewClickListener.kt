package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

/**
 * Callback for clicks on help list items.
 */
interface RecyclerViewClickListener {
    /**
     * First is the item id, second its display title.
     */
    fun onItemClick(item: Pair<Int, String>)
}
