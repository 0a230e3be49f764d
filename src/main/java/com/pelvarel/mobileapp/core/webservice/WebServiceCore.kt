/*
 * Runs the two web service calls behind static entry points that build a WebServiceRequest from
 * WebServiceBuilder, enqueue the call asynchronously and report the outcome through a
 * CallFinishedCallback. getCurrentServerTime hands back the response's date header as a string.
 * getImages fetches an image set description and passes it to parseImagesResponse, which strips
 * the text wrapped around the JSON and turns the 'item' field into a list before building a
 * SetResponse. A missing request instance, a network error, a missing body or header, and a parse
 * error each end in onFailure.
 */
package com.pelvarel.mobileapp.core.webservice

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.core.webservice.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.models.images.Image
import com.pelvarel.mobileapp.webservice.models.images.Set
import com.pelvarel.mobileapp.webservice.models.images.SetResponse
import com.pelvarel.mobileapp.webservice.models.images.SetSingleResponse
import com.squareup.moshi.Moshi

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebServiceCore {

    /**
     * A new WebServiceBuilder is made on each call, so no request instance is shared between
     * calls; a null result makes both entry points fail at once.
     */
    private fun getRequestInstance(context: Context): WebServiceRequest? {

        val webServiceBuilder = WebServiceBuilder(context)
        return webServiceBuilder.getRequest()
    }

    companion object {
        /**
         * Only this network failure forwards the error message; every other failure here calls
         * onFailure without arguments.
         */
        fun getCurrentServerTime(context: Context, callback: CallFinishedCallback<in String>) {
            val request = WebServiceCore().getRequestInstance(context)
            if (request != null) {
                // The only thing read is the HTTP date header of the shop server's answer at its
                // base URL. The page body is not used.
                val call = request.getCurrentServerTime("./")
                call.enqueue(object : Callback<String> {
                    override fun onFailure(call: Call<String>, error: Throwable) {
                        callback.onFailure(error.message)
                    }

                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        // In mock or unit-test mode the body holds a Response (as
                        // MockWebServiceRequest supplies), so the date header is read from that
                        // inner Response and not from the outer one.
                        if (WebServiceSharedPrefManager(context).isMock || ManifestUtils.isUnitTest(context)){
                            //Mock Date Response
                            (response.body() as Response<String>).headers()["date"]?.let {
                                callback.onSuccess(it)
                            } ?: kotlin.run {
                                callback.onFailure()
                            }
                        } else {
                            //Current Date Response
                            response.headers()?.get("date")?.let {
                                callback.onSuccess(it)
                            } ?: kotlin.run {
                                callback.onFailure()
                            }
                        }
                    }
                })
            } else {
                callback.onFailure()
            }
        }

        /**
         * The URL is baseURL followed directly by code with no separator added, e.g. baseURL
         * "img/" and code "abc" give "img/abc?req=set,json".
         */
        fun getImages(context: Context, baseURL: String, code: String, callback: CallFinishedCallback<in SetResponse>) {
            val request = WebServiceCore().getRequestInstance(context)
            if (request != null) {
                val call = request.getImages(
                        "${baseURL}${code}?req=set,json")
                call.enqueue(object : Callback<String> {
                    override fun onFailure(call: Call<String>, error: Throwable) {
                        callback.onFailure()
                    }

                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        response.body()?.let { json ->
                            if (!json.contains("Error")) {
                                // Any exception from parsing, including JSONException from isArray
                                // or a body with no braces, becomes null and so leads to
                                // onFailure.
                                val result = try {
                                    parseImagesResponse(json)
                                } catch (e: Exception) {
                                    null
                                }
                                if (result != null) {
                                    callback.onSuccess(result)
                                } else {
                                    callback.onFailure()
                                }
                            } else {
                                callback.onFailure()
                            }
                        } ?: kotlin.run {
                            callback.onFailure()
                        }
                    }
                })
            } else {
                callback.onFailure()
            }
        }

        /**
         * Returns true only when set.item is a JSON array; a missing item gives false, while a
         * missing "set" key or invalid JSON throws JSONException.
         */
        @Throws(JSONException::class)
        fun isArray(json: String) : Boolean {
            val jObject = JSONObject(json)
            // The set value is parsed again from its string form, so a "set" that is not a JSON
            // object throws here.
            val set : JSONObject = JSONObject(jObject.get("set").toString())
            return if (set.has("item")){
                set["item"] is JSONArray
            } else {
                 false
            }
        }

        /*There is a bug in webservice, 'item' comes same as array and dictionary, if we receive dictionary we convert to array*/
        fun parseImagesResponse(response: String): SetResponse {

            /*Remove ?req=set,json from endpoint is converting JSON something like these placing response in ():
             img_presentation8895({...});
             We need to remove on we have () to read correctly json by serialization*/
            val firstIndex = response.indexOfFirst { it == '{' }
            // Keeps the text from the first '{' to the last '}' inclusive, e.g. cb({"set":{}});
            // becomes {"set":{}}. With no '{' at all, firstIndex is -1 and subSequence throws.
            val lastIndex = response.indexOfLast { it == '}' }
            val cleanResponse = response.subSequence(firstIndex, lastIndex + 1).toString()

            val moshi = Moshi.Builder().build()

            var result = if (isArray(cleanResponse)) {
                moshi.adapter(SetResponse::class.java).fromJson(cleanResponse)
            } else {
                // When item is an object or is absent, the single-item model is read; an item that
                // is present becomes a one-element list, an absent one an empty list, and pv, type
                // and n are copied over.
                val setSingleResponse = moshi.adapter(SetSingleResponse::class.java).fromJson(cleanResponse)
                val arrayItem = arrayListOf<Image>()
                setSingleResponse?.set?.item?.let {
                    arrayItem.add(it)
                }
                val set = Set(
                        setSingleResponse?.set?.pv,
                        setSingleResponse?.set?.type,
                        setSingleResponse?.set?.n,
                        arrayItem)

                SetResponse(set)
            }

            // Fall back to an empty set when the response could not be parsed
            if (result == null){
                result = SetResponse(Set(null, null, null, arrayListOf()))
            }
            return result
        }
    }
}
