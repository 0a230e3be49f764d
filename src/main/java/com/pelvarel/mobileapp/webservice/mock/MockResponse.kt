/*
 * Builds a canned Retrofit error response for mocks. errorResponse turns the given ErrorWS into
 * JSON through errorToJson, which wraps it as a one-element ErrorListWS. It then attaches that
 * JSON as the body of a synthetic OkHttp response carrying the caller's status code.
 */
package com.pelvarel.mobileapp.webservice.mock

import com.pelvarel.mobileapp.webservice.models.ErrorListWS
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

open class MockResponse {

    companion object {

        private fun errorToJson(ws: ErrorWS): String {
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<ErrorListWS?> =
                moshi.adapter(ErrorListWS::class.java)
            val tempList = ArrayList<ErrorWS>()
            tempList.add(ws)
            return jsonAdapter.toJson(ErrorListWS(tempList))
        }

        /**
         * Retrofit's Response.error throws if the raw response is successful, so code must be 400
         * or above. OkHttp's builder requires a request, so the same localhost request is attached
         * every time.
         */
        fun errorResponse(code: Int, error: ErrorWS): Response<*> {
            val responseBody =
                ResponseBody.create("application/json".toMediaTypeOrNull(), errorToJson(error))
            val response = okhttp3.Response.Builder()
                .code(code)
                .message("Error")
                .body(responseBody)
                .protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://localhost/").build())
                .build()
            return Response.error<Any>(responseBody, response)
        }
    }
}
