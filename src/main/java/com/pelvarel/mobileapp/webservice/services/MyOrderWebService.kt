/*
 * Requests the next page of the user's orders, continuing from a page received earlier.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.models.MyOrderPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class MyOrderWebService : WebService() {
    companion object {

        fun getNextPage(context: Context, orderPaginatedResponse: MyOrderPaginatedResponseWS, callback: CallFinishedCallback<MyOrderPaginatedResponseWS>){
            // The index and size come from the last page received, so callers must pass that page;
            // if requestInstance is null, no request is queued and the callback is not called.
            getInstance(context).requestInstance?.getOrderNextPageResults(orderPaginatedResponse.nextPageIndex,
                    orderPaginatedResponse.pageSize)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
