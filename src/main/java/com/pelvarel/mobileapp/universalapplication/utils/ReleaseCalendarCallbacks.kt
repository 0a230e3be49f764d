package com.pelvarel.mobileapp.universalapplication.utils

import com.pelvarel.mobileapp.core.utils.Triplet
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter

/**
 * Results of the ReleaseCalendarUtils work, delivered on the main thread.
 */
interface ReleaseCalendarSortCallback {
    /**
     * Upcoming, reserved and launched releases, in that order.
     */
    fun onSortComplete(results: Triplet<List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>>)
}

interface ReleaseCalendarSectionsCallback {
    fun onParseSectionsComplete(results: MutableList<SimpleSectionedRecyclerViewAdapter.Section>)
}

interface ReleaseCalendarBrandsCallback {
    fun onParseBrandsComplete(results: List<String>)
}

interface ReleaseCalendarBrandImagesCallback {
    fun onParseBrandImagesComplete(results: List<String>)
}
