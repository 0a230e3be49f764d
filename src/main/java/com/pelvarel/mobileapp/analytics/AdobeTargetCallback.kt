package com.pelvarel.mobileapp.analytics

/**
 * Receives the result of an Adobe Target request
 */
interface AdobeTargetCallback<in T> {
    /**
     * The result arrives as a nullable String, so every implementation must handle null.
     */
    fun onResult(result: String?)
}
