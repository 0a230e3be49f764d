/*
 * Holds the filter values, image URLs and current selection for the filter screen and, after each
 * change, pushes all three lists to the view through updateSelectedFilters.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

class ReleaseCalendarFilterPresenter(application: Application, view: ReleaseCalendarFilterContract.View) : BasePresenter<ReleaseCalendarFilterContract.View>(application), ReleaseCalendarFilterContract.Presenter {

    private val filters = ArrayList<String>()
    override fun getCurrentSelection(): ArrayList<String> = currentSelection

    private val currentSelection = ArrayList<String>()
    private val brandImages = ArrayList<String>()
    init {
        setView(view, this)
    }

    override fun clearSelection() {
        getCurrentSelection().clear()

        view.updateSelectedFilters(filters, getCurrentSelection(), brandImages)
    }

    /**
     * Empty filter or image lists keep the earlier contents, while the selection is always
     * replaced; for example setFilters([], ["A"], []) leaves filters as they were and selects only
     * A.
     */
    override fun setFilters(filterValues: List<String>, selectedValues: List<String>, images: List<String>) {
        if (filterValues.isNotEmpty()) {
            filters.clear()
            filters.addAll(filterValues)
        }

        if (images.isNotEmpty()) {
            brandImages.clear()
            brandImages.addAll(images)
        }

        setSelectedFilters(selectedValues)
    }

    /**
     * Copies into currentSelection instead of keeping the given list, so the adapter's own list
     * stays separate from this one.
     */
    override fun setSelectedFilters(selectedValues: List<String>) {
        getCurrentSelection().clear()
        getCurrentSelection().addAll(selectedValues)

        view.updateSelectedFilters(filters, getCurrentSelection(), brandImages)
    }
}
