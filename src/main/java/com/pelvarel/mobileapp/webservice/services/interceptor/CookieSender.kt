package com.pelvarel.mobileapp.webservice.services.interceptor

import android.content.Context
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/*
* CookieSender
*
* Intercept the waiting_room cookie if exist (ex : CookieReceiver) and send it with the next request
* */
class CookieSender(private val context: Context) : Interceptor {
    @Throws
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // Read on every request so a cookie stored by CookieReceiver after a previous response is
        // sent with the very next call.
        val fastlyWaitingRoom = WebServiceSharedPrefManager(context).getFastlyWaitingRoom()
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // Add header only if exist
        if (fastlyWaitingRoom.isNotNullOrBlank()) {
            // addHeader appends rather than replaces, so a Cookie header already on the request is
            // kept alongside this one.
            fastlyWaitingRoom?.let { requestBuilder.addHeader("Cookie", it) }
            Timber.d("Waiting room: cookie sent with url: %s cookie: %s", url, fastlyWaitingRoom)
        }
        return chain.proceed(requestBuilder.build())
    }
}
