/*
 * Receives OkHttp logging lines and sends them to Timber, pretty-printing as JSON, with a
 * three-space indent, every line that starts with '{' or '['; other lines are logged unchanged.
 */
package com.pelvarel.mobileapp.core.webservice

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import timber.log.Timber

class WebserviceJsonLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        if (!message.startsWith("{") && !message.startsWith("[")) {
            Timber.d(message)
            return
        }
        val source = Buffer()
        source.writeUtf8(message)
        // The whole message is read as one JSON value; a line that starts with a bracket but is
        // not valid JSON throws here, outside the IOException handler below.
        val json = JsonReader.of(source).readJsonValue()

        val adapter = Moshi.Builder().build().adapter(Any::class.java)

        val buffer = Buffer()
        try {
            val jsonWriter = JsonWriter.of(buffer)
            val prevIndent = jsonWriter.getIndent()
            jsonWriter.setIndent("   ")
            try {
                adapter.toJson(jsonWriter, json)
            } finally {
                jsonWriter.setIndent(prevIndent)
            }
        } catch (e: IOException) {
            // An IOException while writing is rethrown as an AssertionError, which is unchecked.
            throw AssertionError(e)
        }
        val result = buffer.readUtf8()

        Timber.d(result)
    }
}
