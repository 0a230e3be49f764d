package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter

import com.pelvarel.mobileapp.core.arch.BaseContract

/**
 * Pairs the brand filter of the release calendar with its presenter, which keeps the brands, their
 * logos and the current selection.
 */
interface ReleaseCalendarFilterContract {

    interface View : BaseContract.View {
        fun updateSelectedFilters(filterValues: ArrayList<String>, selectedValues: ArrayList<String>, images: ArrayList<String>)
    }

    interface Presenter : BaseContract.Presenter {
        fun getCurrentSelection(): ArrayList<String>
        fun clearSelection()
        fun setFilters(filterValues: List<String>, selectedValues: List<String>, images: List<String>)
        fun setSelectedFilters(selectedValues: List<String>)
    }
}
