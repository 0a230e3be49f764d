/*
 * Formats a finished HTTP exchange as indented JSON and sends it to the Adobe MobileCore debug log
 * under the Analytics tag. write is the entry point, and buildJson records the request method,
 * path and host plus the response code and each response header.
 */
package com.pelvarel.mobileapp.analytics.network

import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.newrelic.agent.android.instrumentation.Instrumented
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class CustomLogMessage {
    @Instrumented
    companion object {
        private fun buildJson(url: URL, connection: HttpURLConnection, responseCode: Int) : String {
            val json = JSONObject()

            val requestJson = JSONObject()
            val responseJson = JSONObject()

            // The nested objects are attached before they are filled. JSONObject keeps the
            // reference, so the later puts still appear in the output.
            json.put("request", requestJson)
            json.put("response", responseJson)

            requestJson.put("method", connection.requestMethod)
            requestJson.put("path", url.path)
            requestJson.put("host", url.host)

            responseJson.put("response_code", responseCode)

            val responseHeaders = JSONArray()
            // Header indexes start at 1, and the loop ends at the first index whose key is null. A
            // Set-Cookie entry is replaced by a fixed placeholder, and every other header is
            // stored as a single name-value object in the array.
            var i = 1
            var headerName: String?
            while (connection.getHeaderFieldKey(i).also { headerName = it } != null) {
                val headerJson = JSONObject()
                if ("Set-Cookie" == headerName) {
                    // Cookie values are session secrets and are kept out of the log
                    headerJson.put("Cookie  ::  ", "<redacted>")
                } else {
                    headerJson.put(connection.getHeaderFieldKey(i),
                        connection.getHeaderField(i))
                }
                responseHeaders.put(headerJson)
                i++
            }
            responseJson.put("response_headers", responseHeaders)

            return "Adobe Network Call: \n" + json.toString(4).trim()
        }

        fun write(dest: URL, con: HttpURLConnection, responseCode: Int) {
            MobileCore.log(LoggingMode.DEBUG, "Analytics", buildJson(dest, con, responseCode))
        }
    }
}
