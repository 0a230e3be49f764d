/*
 * An AppCompatSpinner that lets the base class fill in an accessibility event only when the event
 * is TYPE_VIEW_ACCESSIBILITY_FOCUSED. Events of every other type are left without the base
 * population.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.AppCompatSpinner

class ExtendedAppCompatSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        /** Called by the accessibility service to populate an event.  */
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) super.onInitializeAccessibilityEvent(event)
    }
}
