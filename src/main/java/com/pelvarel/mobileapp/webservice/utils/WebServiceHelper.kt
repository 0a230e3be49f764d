/*
 * Builds URL data for handing the app's session to web content. addQueryParameter appends one
 * encoded parameter to a URL. getStateTransferNameValuePairs reads login, guest-cart and session
 * state from WebServiceSharedPrefManager on every call and returns them as name/value pairs. The
 * two methods share no state.
 */
package com.pelvarel.mobileapp.webservice.utils

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.services.WebServiceBuilder
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import java.net.URI
import java.net.URLEncoder
import timber.log.Timber

class WebServiceHelper {
    companion object {
        /**
         * Method to add a query parameter to the URL passed
         */
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod")
        fun addQueryParameter(url: String?, paramName: String, paramValue: String): String {
            // A malformed URL makes URI throw URISyntaxException, which is not caught here.
            val uri = URI(url.ifNull())
            // The raw query keeps its existing percent-encoding. With no query it is empty, so no
            // '&' is added.
            val query = StringBuilder(uri.rawQuery ?: "")
            if (query.isNotEmpty()) {
                query.append('&')
            }
            query.append(paramName + "=" + URLEncoder.encode(paramValue, "UTF-8"))
            // The URL is rebuilt from its raw parts so that already-encoded values are kept as they are.
            val prefix = url.ifNull().substringBefore('#').substringBefore('?')
            val fragment = uri.rawFragment?.let { "#$it" } ?: ""
            return "$prefix?$query$fragment"
        }

        /**
         * Method to get the query parameters required for regular state-transfer
         */
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod")
        fun getStateTransferNameValuePairs(context: Context, isRedirectReq: Boolean? = null, isLimitedWeb: Boolean = true): Map<String, String> {
            val params: MutableMap<String, String> = mutableMapOf()
            val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
            // The authenticated and guest branches both test isAuthenticated, so at most one runs
            // while that flag is stable.
            if (webServiceSharedPrefManager.isAuthenticated()) {
                val authToken: OAuthWS? = webServiceSharedPrefManager.getAuthToken()
                if (authToken != null) {
                    params["timeout"] = authToken.expiresIn.toString()
                    Timber.d("State Transfer: timeout = %s", authToken.refreshTime)

                    params["resourceIdentifier"] = authToken.accessToken
                    Timber.d("State Transfer: resource Id (access token) set")
                }
                params["apiIdentifier"] = WebServiceBuilder.FLAPI_API_IDENTIFIER
                Timber.d("State Transfer: api Id = %s", WebServiceBuilder.FLAPI_API_IDENTIFIER)

                webServiceSharedPrefManager.getSessionId()?.let {
                    params["sessionId"] = it
                    Timber.d("State Transfer: Session Id = %s", it)
                }

                // Only add redirect url when explicitly requested and available in storage
                if (isRedirectReq.nullSafe() && webServiceSharedPrefManager.getRedirectUrl().isNotNullOrBlank()) {
                    webServiceSharedPrefManager.getRedirectUrl()?.let {
                        params["redirectUrl"] = it
                        Timber.d("State Transfer: redirectUrl = %s", it)
                    }
                }
            }
            // A guest with no stored guid gets no cart or session entries, only limitedWeb.
            if (!webServiceSharedPrefManager.isAuthenticated() && webServiceSharedPrefManager.getGuid().isNotNullOrBlank()) {
                params["cartId"] = webServiceSharedPrefManager.getGuid().ifNull()
                Timber.d("State Transfer: cartId = %s", webServiceSharedPrefManager.getGuid().ifNull())

                params["apiIdentifier"] = WebServiceBuilder.FLAPI_API_IDENTIFIER
                Timber.d("State Transfer: api Id = %s", WebServiceBuilder.FLAPI_API_IDENTIFIER)

                webServiceSharedPrefManager.getSessionId()?.let {
                    params["sessionId"] = it
                    Timber.d("State Transfer: Session Id = %s", it)
                }
            }
            // Always added, so the map is never empty.
            params["limitedWeb"] = isLimitedWeb.toString()
            return params
        }
    }
}
