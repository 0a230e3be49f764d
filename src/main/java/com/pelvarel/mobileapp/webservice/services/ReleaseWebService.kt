/*
 * Requests the release calendar and passes the ReleaseListWS to the callback.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ReleaseWebService : WebService() {
    companion object {

        /**
         * The date is optional and defaults to null; it is passed to getReleaseCalendar unchanged,
         * so callers that omit it pass null.
         */
        fun getReleaseCalendar(
            context: Context,
            callback: CallFinishedCallback<ReleaseListWS>,
            date: String? = null
        ) {
            getInstance(context).requestInstance?.getReleaseCalendar(date)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
