/*
 * Turns a failed Retrofit response, or a bare OkHttp request, into a list of ErrorWS entries plus
 * the raw error body, so callers can ask about codes, HTTP codes, reasons, types, keywords and a
 * display message. Each constructor calls parseError first, which reads the body once, tries three
 * JSON shapes through convertToListOfErrorWS and falls back to one built entry with a localized
 * message; parseRequest then records whether the request was a GET. Entries built while parsing
 * get "\n<http>.<code>" appended to their message. The query methods only read errorList and
 * rawJson, which are public and can be replaced after construction, as initWithErrorList does.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import android.text.TextUtils
import com.pelvarel.mobileapp.core.utils.PelvaRelException
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.R
import com.pelvarel.mobileapp.webservice.models.ErrorListWS
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

@Suppress("unused")
class WebServiceError {
    /**
     * Error body text read from the response; null when there was no body or reading it threw.
     * Only containsKeyword reads it.
     */
    var rawJson: String? = null
    var errorList: List<ErrorWS>? = null

    /**
     * Set only by parseRequest; stays false when there is no request.
     */
    var isGetMethod = false
        private set

    /**
     * With a null response nothing is parsed, so errorList stays null; initWithErrorList relies on
     * this.
     */
    constructor(context: Context?, response: Response<*>?) {
        if (response != null) {
            parseError(context, response)

            response.raw()?.request?.let { request ->
                parseRequest(request)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    constructor(context: Context, request: Request) {
        // A null response makes parseError use UNEXPECTED_ERROR_TYPE and add one entry, e.g. the
        // generic unexpected text followed by "\n000.-1", since there is no HTTP code.
        parseError(context, null)

        parseRequest(request)
    }

    /**
     * OkHttp response bodies can be read only once, so rawJson is the only copy of the text kept.
     */
    private fun getJsonRawString(errorBody: ResponseBody): String? {
        var message: String? = null
        try {
            message = errorBody.string()
        } catch (e: IOException) {
            Timber.e("Well, I guess there wasn't a string message")
        }
        return message
    }

    private fun parseError(context: Context?, response: Response<*>?) {
        var errorListWS: ErrorListWS?
        val foundList = ArrayList<ErrorWS>()
        var defaultType: String? = null
        // Stays INCORRECT_ERROR_TYPE whenever a response exists; only a null response switches it.
        var errorType = INCORRECT_ERROR_TYPE

        if (response != null) {
            try {
                this.rawJson = if (response.errorBody() == null) {
                    null
                } else {
                    getJsonRawString(response.errorBody()!!)
                }

                val requestIdFull: String? = response.headers().get("X-FL-REQUEST-ID")
                // Only the first seven characters of the request id are logged.
                val requestId = if(requestIdFull != null) requestIdFull.substring(0, 7) else requestIdFull
                Timber.e("OkHttp Error Response (for %s): %s", requestId, this.rawJson)

                errorListWS = convertToListOfErrorWS(this.rawJson, response.code())
                errorListWS?.errors?.let { errors ->
                    foundList.addAll(errors)
                }

            } catch (e: Exception) {
                Timber.e(e)
            }

            // Nothing could be parsed, so a non-fatal report with URL, method, request id and body
            // is recorded; the request id here is read from the request headers, not the response
            // headers.
            if (foundList.isEmpty() &&
                response.raw() != null &&
                response.raw().request != null) {

                val requestId = response.raw().request.header("X-FL-REQUEST-ID")
                val exception: PelvaRelException? = PelvaRelException.Builder()
                    .append("Malformed Error Format")
                    .append("Request URL", response.raw().request.url.toString())
                    .append("HTTP Method", response.raw().request.method)
                    .append("X-FL-REQUEST-ID", requestId ?: "N/A")
                    .append("Response", response.toString())
                    .append("Error Body", rawJson ?: "")
                    .build()

                if (exception != null) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }

                Timber.e(exception)
            }
        } else {
            errorType = UNEXPECTED_ERROR_TYPE
        }

        // Status 452 always adds a "Queue It" entry carrying the Location header, even alongside
        // parsed errors; its message is e.g. "Queue it\n452.-1" and its code field holds the
        // status.
        if (response != null && response.code() == 452) {
            val defaultDescription: String = getErrorMessageWithHttpAndErrorCode("Queue it", response.code(), -1)
            foundList.add(ErrorWS(defaultDescription, "Queue It", null, null, errorType, response.code(), null, response.headers().get("location")))
        } else {
            // Fallback entry only when nothing was parsed and the status is not 452.
            if (foundList.isEmpty()) {
                val defaultDescription: String? = if (context != null) context.getString(R.string.web_error_message_unexpected) else null
                var useDescription = defaultDescription
                val defaultErrorCode = UNEXPECTED_ERROR_CODE

                if (response != null) {
                    if (context != null) {
                        val useCode = response.code()
                        run {
                            // Statuses 500, 550 and 575 get their own localized text, any other
                            // status the generic one; e.g. 503 gives the generic text plus
                            // "\n503.-1".
                            useDescription = if (useCode == 500) {
                                context.getString(R.string.web_error_message_500)
                            } else if (useCode == 550) {
                                context.getString(R.string.web_error_message_550)
                            } else if (useCode == 575) {
                                context.getString(R.string.web_error_message_575)
                            } else {
                                context.getString(R.string.web_error_message_unexpected)
                            }
                        }
                    }
                }

                val descriptionPlus = getErrorMessageWithHttpAndErrorCode(useDescription, response?.code(), -1)
                // defaultType is never reassigned, so fallback entries have a null type and code
                // UNEXPECTED_ERROR_CODE.
                foundList.add(ErrorWS(descriptionPlus, defaultType, null, null, errorType, defaultErrorCode, null, response?.headers()?.get("location")))
                Timber.v("Unexpected Error Type %s", errorType)
            }
        }
        // After parseError runs, errorList is non-null and holds at least one entry.
        this.errorList  = foundList
    }

    // The error body may be an error list object, a bare array of errors or a single error.
    private fun convertToListOfErrorWS(json: String?, httpStatusCode: Int): ErrorListWS? {
        if (json == null) {
            return null
        }
        var errorListWS: ErrorListWS? = null
        val builder = Moshi.Builder()
        val moshi = builder.build()
        val adapterErrorListWS = moshi.adapter<ErrorListWS>(ErrorListWS::class.java)
        try {
            // First try: a wrapper object; failure is only logged and the next shapes are tried.
            errorListWS = adapterErrorListWS.fromJson(json)
        } catch (e: Exception) {
            Timber.e(e)
            Timber.e("Probably not an ErrorListWS, tyring again")
        }

        // A body starting with "[" is read as a bare array, replacing any result of the first try;
        // exceptions other than IOException reach the catch in parseError.
        if (json.startsWith("[")) {
            val type = Types.newParameterizedType(List::class.java, ErrorWS::class.java)
            val adapterErrorList = moshi.adapter<List<ErrorWS>>(type)

            try {
                errorListWS = adapterErrorList.fromJson(json)?.let { ErrorListWS(it) }
            } catch (e: IOException) {
                Timber.e(e)
                Timber.e("Probably not an array of ErrorWS, tyring again")
            }
        }
        // Last try, also taken when the first try produced an object whose errors list is null.
        if (errorListWS?.errors == null) {
            val adapterErrorWS = moshi.adapter<ErrorWS>(ErrorWS::class.java)
            try {
                val errorWS = adapterErrorWS.fromJson(json)
                if (errorWS != null) {
                    val errors = ArrayList<ErrorWS>()
                    errors.add(errorWS)
                    errorListWS = ErrorListWS(errors)
                }
            } catch (e: IOException) {
                Timber.e(e)
                Timber.e("Probably not an ErrorWS")
            }
        }
        // map is used only for its side effects: every entry is changed in place, e.g. message
        // "Bad input", status 400, code 12345 becomes "Bad input\n400.12345".
        errorListWS?.let { errorListWSNew ->
            errorListWSNew.errors?.map {
                it.httpCode = httpStatusCode
                it.message = getErrorMessageWithHttpAndErrorCode(it.message, httpStatusCode, it.code)
            }
        }
        return errorListWS
    }

    private fun getErrorMessageWithHttpAndErrorCode(message: String?, defaultCode: Int?, errorCode: Int?): String {
        // A null HTTP code prints as "000" and a null error code as "00000".
        return "${message.ifNull()}\n${defaultCode ?: "000"}.${errorCode ?: "00000"}"
    }

    private fun parseRequest(request: Request?) {
        // Case-insensitive match; a null request or method gives false.
        isGetMethod = request?.method?.equals(sGET_METHOD, true) ?: false
    }

    /**
     * True when any entry's code equals errorCode; false for a null list or no match.
     */
    fun containsCode(errorCode: Int) : Boolean {
        errorList?.let { errors ->
            for (errorWS in errors) {
                errorWS.code?.let {
                    if (it == errorCode) {
                        return true
                    }
                }
            }
        } ?: run {
            return false
        }

        return false
    }

    /**
     * Same scan as containsCode, but on httpCode, which convertToListOfErrorWS sets from the
     * status.
     */
    fun containsHttpCode(errorCode: Int) : Boolean {
        errorList?.let { errors ->
            for (errorWS in errors) {
                errorWS.httpCode?.let {
                    if (it == errorCode) {
                        return true
                    }
                }
            }
        } ?: run {
            return false
        }

        return false
    }

    /**
     * Case-insensitive substring search over the whole raw body, so it matches JSON keys as well
     * as values.
     */
    fun containsKeyword(keyword: String) : Boolean {
        if (!rawJson.isNullOrEmpty()) {
            if (rawJson.toString().lowercase().contains(keyword.lowercase())) {
                return true
            }
        }
        return false
    }

    /**
     * Whole-string comparison ignoring case; entries without a reason are skipped.
     */
    fun containsReason(reason: String) : Boolean {
        errorList?.let { errors ->
            for (errorWS in errors) {
                errorWS.reason?.let {
                    if (it.lowercase() == reason.lowercase()) {
                        return true
                    }
                }
            }
        } ?: run {
            return false
        }

        return false
    }

    fun containsType(type: String) : Boolean {
        errorList?.let { errors ->
            for (errorWS in errors) {
                // Null or empty types never match, even for an empty argument.
                if (!TextUtils.isEmpty(errorWS.type)) {
                    if (errorWS.type?.lowercase() == type.lowercase()) {
                        return true
                    }
                }
            }
        } ?: run {
            return false
        }

        return false
    }

    /**
     * Joins every entry's message with newlines; null when errorList is null, "" for an empty
     * list. Parsed messages already carry their "\n<http>.<code>" suffix.
     */
    fun displayMessage(): String? {
        errorList?.let { errors ->

            val sb = StringBuilder()

            errorList?.let { errorList ->

                for (errorWS in errorList) {
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(errorWS.message)
                }
            }

            return sb.toString()

        } ?: run {
            return null
        }
    }

    /**
     * True when the raw body mentions any of the four keywords, ignoring case, or any entry has
     * code 43004 or 43003.
     */
    fun isAnAuthError() : Boolean {
        return (containsKeyword("unauthenticated") ||
                containsKeyword("oauthtoken") ||
                containsKeyword("InvalidTokenError") ||
                containsKeyword("Invalid refresh token") ||
                containsCode(43004) ||
                containsCode(43003))
    }

    /**
     * True only when some entry has code 11506.
     */
    fun isProductPDPNotAvailable() : Boolean {
        return (containsCode(11506))
    }

    companion object {
        private const val sGET_METHOD = "GET"

        const val INCORRECT_ERROR_TYPE = "incorrect_error_format"
        const val UNEXPECTED_ERROR_TYPE = "unexpected_error"

        const val UNEXPECTED_ERROR_CODE = -1

        /**
         * Nothing is parsed: rawJson stays null so keyword checks return false, messages keep no
         * code suffix, and isGetMethod is false.
         */
        fun initWithErrorList(errorListWS: List<ErrorWS>): WebServiceError {
            val webServiceError = WebServiceError(null, null)
            webServiceError.errorList = errorListWS
            return webServiceError
        }
    }
}
