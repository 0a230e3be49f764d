package com.pelvarel.mobileapp.analytics

/**
 * Result of adding the analytics visitor ids to a URL: the URL to open either way.
 */
interface AppendVisitorInfoForURLListener {
    fun appendVisitorInfoForURLCalledSuccess(url: String)

    fun appendVisitorInfoForURLCalledFailed(url: String)
}
