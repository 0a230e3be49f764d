package com.pelvarel.mobileapp.webservice.services.interfaces

import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Result of a web service call: exactly one of the two methods is called when the call ends.
 */
interface CallFinishedCallback<in T> {
    fun onSuccess(result: T)

    fun onFailure(error: WebServiceError)
}
