/*
 * Traces accessibility callbacks for one view. Each overridden delegate method writes a debug line
 * through Timber, tagged with the viewId given at construction, and then calls the default
 * AccessibilityDelegate implementation. Where a method returns a value, it returns the result of
 * that default call, so the logger adds output without changing behaviour.
 * AccessibilityUtils.singleEventTypeToString turns event type integers into readable names, and
 * the class is open so it can be subclassed.
 */
package com.pelvarel.mobileapp.widgets.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import timber.log.Timber

/**
 * Logger class to help trace a11y events of a view.
 */
open class AccessibilityLogger(private val viewId: String) : View.AccessibilityDelegate() {

    override fun addExtraDataToAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
        extraDataKey: String,
        bundle: Bundle?
    ) {
        Timber.d("a11yEvent: $viewId, addExtraDataToAccessibilityNodeInfo")
        super.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, bundle)
    }

    override fun dispatchPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent?): Boolean {
        // The safe-call chain skips the name lookup when the event is null, so the log shows the
        // literal null instead of throwing.
        Timber.d("a11yEvent: $viewId, dispatchPopulateAccessibilityEvent, ${event?.eventType?.let { AccessibilityUtils.singleEventTypeToString(it) }}")
        return super.dispatchPopulateAccessibilityEvent(host, event)
    }

    override fun onInitializeAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        Timber.d("a11yEvent: $viewId, onInitializeAccessibilityEvent, ${event?.eventType?.let { AccessibilityUtils.singleEventTypeToString(it) }}")
        super.onInitializeAccessibilityEvent(host, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
        Timber.d("a11yEvent: $viewId, onInitializeAccessibilityNodeInfo")
        super.onInitializeAccessibilityNodeInfo(host, info)
    }

    override fun onPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        Timber.d("a11yEvent: $viewId, onPopulateAccessibilityEvent, ${event?.eventType?.let { AccessibilityUtils.singleEventTypeToString(it) }}")
        super.onPopulateAccessibilityEvent(host, event)
    }

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        val eventName = AccessibilityUtils.singleEventTypeToString(event.eventType)
        // This line has a different layout from the others: it puts the event name first, then the
        // view id, content description and text. The parameters are non-null here, so no safe
        // calls are needed.
        Timber.d("a11yEvent: $eventName, $viewId, ${event.contentDescription}, ${event.text}")
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }

    override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
        Timber.d("a11yEvent: $viewId, performAccessibilityAction")
        return super.performAccessibilityAction(host, action, args)
    }

    override fun sendAccessibilityEvent(host: View?, eventType: Int) {
        // Only the event type integer arrives here, with no event object, so the name is resolved
        // directly without a null check.
        val eventName = AccessibilityUtils.singleEventTypeToString(eventType)
        Timber.d("a11yEvent: $viewId, sendAccessibilityEvent, $eventName")
        super.sendAccessibilityEvent(host, eventType)
    }

    override fun sendAccessibilityEventUnchecked(host: View?, event: AccessibilityEvent?) {
        Timber.d("a11yEvent: $viewId, sendAccessibilityEventUnchecked, ${event?.eventType?.let { AccessibilityUtils.singleEventTypeToString(it) }}")
        super.sendAccessibilityEventUnchecked(host, event)
    }
}
