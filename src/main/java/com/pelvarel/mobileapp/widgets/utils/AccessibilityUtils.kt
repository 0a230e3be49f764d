package com.pelvarel.mobileapp.widgets.utils

import android.view.accessibility.AccessibilityEvent

object AccessibilityUtils {

    /**
     * Name of one accessibility event type, e.g. TYPE_VIEW_CLICKED, for logs.
     */
    fun singleEventTypeToString(eventType: Int): String = AccessibilityEvent.eventTypeToString(eventType)
}
