/*
 * Queues store-locator searches for a launch, either by coordinates or by postal code, and reports
 * through the caller's callback once the request finishes. Each overload builds its call from the
 * shared instance's request object and enqueues it wrapped in MyCall.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class LaunchStoreWebService : WebService() {
    companion object {
        fun getLaunchLocator(context: Context, launchId: String?, latitude: Double?, longitude: Double?, radius: Int?,
                             callback: CallFinishedCallback<StoreFinderSearchPageWS>) {
            // If requestInstance or the built call is null, nothing is enqueued and the callback
            // never fires; the postal-code overload below behaves the same way.
            getInstance(context).requestInstance?.getProductLaunchLocator(launchId, latitude, longitude, radius)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getLaunchLocator(context: Context, launchId: String?, postalCode: String?, radius: Int?,
                             callback: CallFinishedCallback<StoreFinderSearchPageWS>) {
            getInstance(context).requestInstance?.getProductLaunchLocator(launchId, postalCode, radius)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
