package com.pelvarel.mobileapp.core.webservice.interfaces

/**
 * Result of a core web service call. A failure may carry the error message (or nothing).
 */
interface CallFinishedCallback<in T> {
    fun onSuccess(result: T)

    fun onFailure(response: T? = null)
}
