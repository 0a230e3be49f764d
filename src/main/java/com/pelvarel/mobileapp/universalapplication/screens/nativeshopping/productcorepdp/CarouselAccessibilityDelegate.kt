/*
 * Keeps the image pager in step with screen-reader navigation: when the host view gains
 * accessibility focus, the pager moves to the page position given at construction.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutPdpImageBinding

class CarouselAccessibilityDelegate constructor(val binding: LayoutPdpImageBinding, val position: Int) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        // Show this image in the pager once it gains accessibility focus
        if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            binding.productViewPager.currentItem = position
        }
        // The super call still fills in the event's standard fields after the page switch, and it
        // runs for every event type.
        super.onInitializeAccessibilityEvent(host, event)
    }
}
