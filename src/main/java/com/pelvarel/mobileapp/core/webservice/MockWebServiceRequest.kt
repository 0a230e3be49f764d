package com.pelvarel.mobileapp.core.webservice

import android.content.Context

import com.pelvarel.mobileapp.core.webservice.interfaces.WebServiceRequest

import okhttp3.Headers

import retrofit2.Call
import retrofit2.Response
import retrofit2.mock.BehaviorDelegate

/**
 * Implements WebServiceRequest with canned answers by passing each call through Retrofit's mock
 * BehaviorDelegate, which returns a Call that yields the given response.
 */
class MockWebServiceRequest (private val delegate: BehaviorDelegate<WebServiceRequest>, private val context: Context): WebServiceRequest{

    /* Mock WebService Call for Current Server Time */
    override fun getCurrentServerTime(url: String): Call<String> {
        // The body here is itself a whole Response carrying a date header, which is why
        // WebServiceCore reads the header from the body in mock mode.
        return delegate.returningResponse(
                Response.success("mock",
                        Headers.headersOf( "date", "Thu, 26 Feb 2020 12:33:15 GMT"))).getCurrentServerTime(url)
    }

    /* Mock WebService Call for Images */
    override fun getImages(url: String): Call<String> {
        // A null body makes WebServiceCore.getImages report failure.
        return delegate.returningResponse(null).getImages(url)
    }
}
