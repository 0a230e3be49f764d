package com.pelvarel.mobileapp.analytics

/**
 * These are private top-level constants, visible only inside this file.
 */
private const val ADOBE_ANALYTICS_TAG = "AdobeAnalytics"
private const val LOGCAT_PREFIX = "Adobe Analytics"
private const val BUILD_TYPE_DEBUG = "DEBUG"
private const val BUILD_TYPE_MOCK = "MOCK"
private const val LOG_EVENT = "trackEvent"
private const val LOG_PAGEVIEW = "trackPageView"
