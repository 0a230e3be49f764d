package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.models

import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListFragment

/**
 * One tab of the release calendar: its title, its spoken description, the list fragment it shows
 * and its type (0 upcoming, 1 my releases, 2 launched).
 */
class ReleaseTab(
    val title: String,
    var contentDescription: String,
    val frag: ReleaseCalendarListFragment?,
    val type: Int
)
