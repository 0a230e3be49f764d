/*
 * Performs Adobe SDK network requests over an instrumented HttpURLConnection and returns the
 * result as a Connecting object. shouldOverride accepts every URL and method, so connect handles
 * all of them. It configures and opens the connection, writes a POST body when one is given, reads
 * the response stream, code and message, logs the exchange through CustomLogMessage, and then
 * wraps these values. Malformed URLs and I/O failures become the CONNECTION_ERROR_URL and
 * CONNECTION_ERROR_IO results instead of exceptions.
 */
package com.pelvarel.mobileapp.analytics.network

import com.adobe.marketing.mobile.AndroidNetworkServiceOverrider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

@Instrumented
class OverriderHTTPConnectionPerformer : AndroidNetworkServiceOverrider.HTTPConnectionPerformer() {
    override fun connect(
        url: String,
        method: String,
        bytes: ByteArray?,
        headers: Map<String, String>,
        connectTimeout: Int,
        readTimeout: Int
    ): AndroidNetworkServiceOverrider.Connecting {
        try {
            val destURL = URL(url)
            val connection = URLConnectionInstrumentation.openConnection(destURL.openConnection()) as HttpURLConnection
            // Timeouts arrive in seconds and are multiplied by 1000 because HttpURLConnection
            // takes milliseconds, so a value of 5 becomes 5000.
            connection.readTimeout = readTimeout * 1000
            connection.connectTimeout = connectTimeout * 1000
            connection.requestMethod = method
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            // Fixed-length streaming has to be set before connect(). It gives the connection the
            // exact body size up front instead of buffering the body.
            if (method == "POST" && bytes != null) {
                connection.setFixedLengthStreamingMode(bytes.size)
            }
            connection.connect()
            if (method == "POST" && bytes != null) {
                val outputStream = BufferedOutputStream(connection.outputStream)
                outputStream.write(bytes)
                outputStream.flush()
                outputStream.close()
            }

            // The stream is read before the code and message, so any IOException it throws ends in
            // CONNECTION_ERROR_IO.
            val inputStream = connection.inputStream
            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            CustomLogMessage.write(destURL, connection, responseCode)
            return object : AndroidNetworkServiceOverrider.Connecting {
                override fun getInputStream(): InputStream {
                    return inputStream
                }

                // The error stream is served from the same stream as the regular response
                val errorStream: InputStream
                    get() = inputStream

                override fun getResponseCode(): Int {
                    return responseCode
                }

                override fun getResponseMessage(): String {
                    return responseMessage
                }

                override fun getResponsePropertyValue(responsePropertyKey: String): String? {
                    return connection.getHeaderField(responsePropertyKey)
                }

                // Close failures are ignored so that disconnect still runs.
                override fun close() {
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (e: Exception) {
                            // Swallow it
                        }
                    }
                    connection.disconnect()
                }
            }
        } catch (exc: MalformedURLException) {
            return CONNECTION_ERROR_URL
        } catch (exc: IOException) {
            return CONNECTION_ERROR_IO
        }
    }

    override fun shouldOverride(url: String, method: String): Boolean {
        return true
    }
}
