package com.pelvarel.mobileapp.core.webservice.interfaces

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Calls of the core layer, each on a full URL; the bodies come back as plain text.
 */
interface WebServiceRequest {

    @GET
    fun getCurrentServerTime(@Url url: String): Call<String>

    @GET
    fun getImages(@Url url: String): Call<String>
}
