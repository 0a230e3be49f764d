package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners

import com.google.android.material.chip.Chip

/**
 * Told when the close icon of an active filter chip is tapped, with the query that drops that
 * filter.
 */
interface FilterUpdateListener {
    fun OnChipClosed(modifiedChip: Chip, removeQuery: String)
}
