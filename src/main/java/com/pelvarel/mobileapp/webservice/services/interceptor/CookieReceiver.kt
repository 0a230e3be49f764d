/*
 * Watches each response passing through the OkHttp chain and hands any Set-Cookie header
 * containing "waiting_room" to WebServiceSharedPrefManager, where CookieSender later reads it back
 * and attaches it to outgoing requests.
 */
package com.pelvarel.mobileapp.webservice.services.interceptor

import android.content.Context
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/*
* CookieReceiver
*
* Intercepts incoming responses and store "waiting_room" cookies that you can use in the CookieSender
* */
class CookieReceiver(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // Check for cookie
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // Every matching header is handed over in turn, so with several matches the last one
            // is the final value set.
            originalResponse.headers("Set-Cookie").forEach {
                if (it.contains("waiting_room")) {
                    WebServiceSharedPrefManager(context).setFastlyWaitingRoom(it)
                    Timber.d("Waiting room: cookie received: %s", it)
                }
            }
        }
        return originalResponse
    }
}
