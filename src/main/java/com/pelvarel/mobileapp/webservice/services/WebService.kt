/*
 * Sends Retrofit calls through one shared WebService that holds the application Context and a
 * lazily built WebServiceBuilder, and stores service settings through WebServiceSharedPrefManager.
 * MyCall wraps a Call. Its enqueue decides whether a session must be fetched first. Its makeCall
 * sends the request, stores session headers from every response, and passes the result to the mock
 * parser or the real parser. On an auth error the real parser deletes the stored token, logs in
 * again with stored credentials, refreshes user and store data, and then replays a clone of the
 * call. The companion setters write a setting and then discard the builder, so the next
 * getInstance builds a fresh one. getInstance must first run with a non-null Context, because
 * enqueue and the parsers read the static context.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.PelvaRelException
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.LoginWS
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SessionWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.services.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Date
import okhttp3.Headers
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

open class WebService {
    /**
     * Stays null until setupBuilder runs while the companion context is non-null. Every companion
     * setter and reset sets it back to null.
     */
    private var singleInstance: WebServiceBuilder? = null

    /**
     * Builds the builder once and afterwards only hands it the newest context. If context is null
     * at the first call, the builder stays null, and getRequestInstance returns null.
     */
    private fun setupBuilder() {
        if (singleInstance == null) {
            singleInstance = context?.let { WebServiceBuilder(it) }
        } else {
            context?.also { singleInstance?.updateContext(it) }
        }
    }

    internal fun getRequestInstance() = singleInstance?.getRequest()
    internal val requestInstance @JvmName("requestInstance") get() = getRequestInstance()


    /**
     * Adds session refresh, header capture and auth-error recovery around a single Retrofit Call.
     */
    class MyCall<T>(private val call: Call<T>) {

        @JvmOverloads
        fun enqueue(
            callback: CallFinishedCallback<T>,
            request: Request? = null,
            sessionFailRetry: Boolean = false
        ) {
            // The token is read fresh on each enqueue, so a token saved by an earlier session
            // fetch applies here.
            val sharedPreferenceManager = context?.let { WebServiceSharedPrefManager(it) }
            val oAuthWS: OAuthWS? = sharedPreferenceManager?.getAuthToken()
            // With no stored token, expiration is 0, so the expiry test below is false.
            val expiration: Long = oAuthWS?.refreshTime ?: 0
            // When sessionFailRetry is true this stays true, which forces the session path on the
            // retry.
            var beforeCallSessionExpired = true

            if (!sessionFailRetry) {
                // Example: not mock, URL without "session", refreshTime 1000, refresh token
                // present, and now 2000. Then 1000 <= 2000, so the session is treated as expired
                // and is fetched first. Calls whose URL contains "session" never count as expired,
                // so a session request does not fetch a session for itself.
                beforeCallSessionExpired = context?.let { isMock(it) } == false
                        && !call.request().url.toString().contains("session")
                        && expiration > 0
                        && oAuthWS?.refreshToken != null
                        && expiration <= Date().time
            }

            // Only GET calls with a valid session go out directly; everything else fetches a session first
            if (call.request().method == "GET" && !beforeCallSessionExpired) {
                // makeCall runs on this.call, so this MyCall can go out directly only once.
                // Retrofit rejects a second execution of the same Call.
                makeCall(callback, request)
            } else {
                // Non-GET calls always take this path, even when the session is valid.
                context?.let { context ->
                    SessionWebService.getSession(context,
                        call.request(),
                        object : CallFinishedCallback<SessionWS> {

                            override fun onSuccess(result: SessionWS) {
                                // The new session's OAuth info is saved before the call goes out,
                                // so the next enqueue sees the new refreshTime.
                                SessionWebService.saveOAuthInfo(context, result)
                                makeCall(callback)
                            }

                            override fun onFailure(error: WebServiceError) {
                                // A non-auth session failure is retried exactly once. The retry
                                // passes sessionFailRetry = true, so a second failure reaches the
                                // callback.
                                if (error.isAnAuthError() || sessionFailRetry) {
                                    callback.onFailure(error)
                                } else {
                                    enqueue(callback, request, true)
                                }
                            }
                        })
                }
            }
        }

        @JvmOverloads
        fun makeCall(
            callback: CallFinishedCallback<T>,
            request: Request? = null,
            call: Call<T> = this.call
        ) {
            // The clone is taken before enqueue because an executed Call cannot be sent again.
            // parseResponse uses the clone to replay the request after a new login.
            val callClone = call.clone()
            call.enqueue(object : Callback<T?> {
                override fun onResponse(call: Call<T?>, response: Response<T?>) {
                    // Headers are stored before parsing, so a retry or later call triggered from
                    // the callback already sees the new session id and CSRF token.
                    response.headers().let { parseResponseHeader(it) }

                    if (context != null && isMock(context!!)) {
                        parseMockResponse(callback, response)
                    } else {
                        parseResponse(callClone, request, callback, response)
                    }
                }

                override fun onFailure(call: Call<T?>, t: Throwable) {
                    // The failure reported to the caller names the explicit request if one was
                    // given, otherwise the call's own request. Nothing is reported when context is
                    // null.
                    context?.also { callback.onFailure(WebServiceError(it, request ?: call.request())) }

                    // An exception is built and recorded only when the throwable has a message.
                    // Otherwise exception is null and only Timber receives a call.
                    val exception = t.message?.let {
                        PelvaRelException.Builder()
                            .append("Unexpected Error")
                            .append("Request URL", call.request().url.toString())
                            .append("HTTP Method", call.request().method)
                            .append("Exception", it)
                            .build()
                    }

                    exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }

                    Timber.e(exception)
                }
            })
        }

        // Each header may be missing. get returns null for an absent header, and nothing is then
        // stored for it.
        fun parseResponseHeader(headers: Headers) {
            val csrfToken = headers.get("X-CSRF-Token")
            val sessionId = headers.get("X-FLAPI-SESSION-ID")
            val zgwidKey = headers.get("X-ZGWID")

            context?.also { context ->
                if (sessionId != null && csrfToken != null && zgwidKey != null) {
                    WebServiceSharedPrefManager(context).setSessionIdAndCsrfToken(sessionId,
                        csrfToken,
                        zgwidKey)
                } else {
                    csrfToken?.let { WebServiceSharedPrefManager(context).setCsrfToken(it) }
                    sessionId?.let { WebServiceSharedPrefManager(context).setSessionId(it) }
                    zgwidKey?.let { WebServiceSharedPrefManager(context).setZgwid(it) }
                }
            }
        }

        fun parseMockResponse(
            callback: CallFinishedCallback<T>,
            response: Response<T?>
        ) {
            // A mock body that is itself a Response stands for an error reply and becomes a
            // failure. Any other non-null body is a success. A null body invokes neither callback.
            if (response.body() is Response<*>) {
                callback.onFailure(WebServiceError(context, response.body() as Response<*>?))
            } else {
                response.body()?.also { callback.onSuccess(it) }
            }
        }

        fun parseResponse(
            call: Call<T>,
            request: Request?,
            callback: CallFinishedCallback<T>,
            response: Response<T?>?
        ) {
            when {
                // The success branch needs a successful response with a non-null body.
                response != null && response.isSuccessful -> response.body()?.also { callback.onSuccess(it) }
                else -> {
                    // Built before the recovery attempt, and passed to the caller on every failure
                    // path below, even when the later login fails with its own error.
                    val errors = WebServiceError(context, response)
                    val sharedPreferenceManager = context?.let { WebServiceSharedPrefManager(it) }
                    // The resource id holds the stored login credentials as JSON. Without it, no
                    // re-login is attempted.
                    val resourceId = sharedPreferenceManager?.getResourceId()

                    // On an auth error, log in again with the stored credentials and retry the call
                    if (errors.isAnAuthError() && resourceId != null) {
                        try {
                            // The old token is deleted before the login, so the login and the
                            // replay do not reuse it.
                            sharedPreferenceManager.deleteAuthToken()
                            // Moshi's fromJson can throw IOException on malformed JSON, and the
                            // catch below reports that as the original error. A null result skips
                            // the login and invokes no callback.
                            val loginWS: LoginWS? = Moshi.Builder().build().adapter(LoginWS::class.java).fromJson(resourceId)

                            context?.also { context ->
                                loginWS?.also {
                                    UserWebService.login(context,
                                        it,
                                        object : CallFinishedCallback<AuthWS> {

                                            override fun onSuccess(auth: AuthWS) {
                                                val sso = sharedPreferenceManager.isSSO()
                                                val ssoComplete = auth.ssoComplete ?: false
                                                // This test reduces to: SSO on, SSO not completed,
                                                // and site id not "flca". Example: sso=true and
                                                // ssoComplete=false on site "abc" reports the
                                                // original error and stops. The same values on
                                                // "flca" continue to the account fetch.
                                                if (sso && (!sso || !ssoComplete) && !ManifestUtils.getSiteId(
                                                        WebService.context).contentEquals("flca")
                                                ) {

                                                    if (sso && !ssoComplete) {
                                                        callback.onFailure(errors)
                                                    }
                                                    return
                                                }

                                                // Account data is refreshed before the replay, so
                                                // the replayed call runs with current user settings.
                                                // If the fetch fails, the call is still replayed.
                                                UserWebService.getUserAccountInfo(context,
                                                    object : CallFinishedCallback<UserWS> {
                                                        override fun onSuccess(result: UserWS) {
                                                            WebServiceSharedPrefManager(context).setUserVIP(result.loyaltyLevel
                                                                .isNotNullOrBlank())

                                                            WebServiceSharedPrefManager(context).setUserFLX(result.loyaltyStatus
                                                                .nullSafe())
                                                            WebServiceSharedPrefManager(context).setUserFLXNumber(result.flxNumber)

                                                            WebServiceSharedPrefManager(context).setRedirectUrl(auth.redirectUrl)
                                                            WebServiceSharedPrefManager(context).setCustomerID(result.customerID)
                                                            WebServiceSharedPrefManager(context).setCCoreCustomerID(result.cCoreCustomerId)

                                                            // setUserFLX has just written the new status, so
                                                            // this check uses the fresh value.
                                                            if (WebServiceSharedPrefManager(context).isUserFLX()) {
                                                                WebServiceSharedPrefManager(context).setCrowdTwistId(
                                                                    result.crowdTwistId)
                                                            }

                                                            // When the stored preference is set, the preferred
                                                            // store is synced before the replay. Otherwise the
                                                            // call is replayed at once.
                                                            if (WebServiceSharedPrefManager(context).isMyStore()) {
                                                                UserWebService.getPreferredStore(context,
                                                                    object :
                                                                        CallFinishedCallback<PreferredStoreWS> {
                                                                        override fun onSuccess(result: PreferredStoreWS) {
                                                                            // The id is written only when it differs from the
                                                                            // stored one.
                                                                            if (WebServiceSharedPrefManager(context).getPreferredStoreId() != result.storeId) {
                                                                                WebServiceSharedPrefManager(context).setPreferredStoreId(
                                                                                    result.storeId)
                                                                            }

                                                                            // Replays the clone of the failed call. makeCall
                                                                            // clones it again, so a further auth error can start
                                                                            // this recovery once more.
                                                                            makeCall(callback,
                                                                                request,
                                                                                call
                                                                            )
                                                                        }

                                                                        // A failed store lookup does not block the replay.
                                                                        override fun onFailure(error: WebServiceError) {
                                                                            makeCall(callback,
                                                                                request,
                                                                                call
                                                                            )
                                                                        }
                                                                    })
                                                            } else {
                                                                makeCall(callback, request, call)
                                                            }
                                                        }

                                                        override fun onFailure(error: WebServiceError) {
                                                            makeCall(callback, request, call)
                                                        }
                                                    })
                                            }

                                            override fun onFailure(error: WebServiceError) {
                                                // The caller receives the original auth error, not
                                                // the login error.
                                                callback.onFailure(errors)
                                            }
                                        })
                                }
                            }
                        } catch (e: IOException) {
                            callback.onFailure(errors)
                        }
                    } else {
                        callback.onFailure(errors)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Created eagerly. getInstance always returns this same object and only refreshes its
         * context and builder.
         */
        private val sWebService: WebService = WebService()

        /**
         * Only the application Context is stored here, which keeps the static field from holding
         * an Activity. getInstance(null) resets it to null.
         */
        var context: Context? = null

        @JvmStatic
        fun getInstance(context: Context?): WebService {
            // The context is set before setupBuilder because setupBuilder reads it.
            this.context = context?.applicationContext
            sWebService.setupBuilder()

            return sWebService
        }

        @JvmStatic
        fun reset(context: Context) {
            val sharedPreferenceManager = WebServiceSharedPrefManager(context)
            sharedPreferenceManager.reset()
            // getInstance first creates or updates the builder, then this line discards it. The
            // next getInstance therefore builds a new one.
            WebService.getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isMock(context: Context) = WebServiceSharedPrefManager(context).isMock()

        @JvmStatic
        fun setIsMock(context: Context, isMock: Boolean) {
            WebServiceSharedPrefManager(context).setMock(isMock)
            // The mock flag is written to both preference managers: the one in this package and
            // the one in the core package.
            com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager(context).isMock = isMock

            // Discards the builder so the next getInstance builds a new one. The setters below
            // follow the same pattern.
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isKillSwitchRecommendTriggered(context: Context) =
            WebServiceSharedPrefManager(context).isKillSwitchRecommendTriggered()

        @JvmStatic
        fun setIsKillSwitchRecommendTriggered(
            context: Context,
            isKillSwitchEnableTriggered: Boolean
        ) {
            WebServiceSharedPrefManager(context).setKillSwitchRecommendTriggered(
                isKillSwitchEnableTriggered)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isKillSwitchRequiredTriggered(context: Context) =
            WebServiceSharedPrefManager(context).isKillSwitchRequiredTriggered()

        @JvmStatic
        fun setIsKillSwitchRequiredTriggered(
            context: Context,
            isKillSwitchEnableTriggered: Boolean
        ) {
            WebServiceSharedPrefManager(context).setKillSwitchRequiredTriggered(
                isKillSwitchEnableTriggered)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isMobileConfigSSOEnableTriggered(context: Context) =
            WebServiceSharedPrefManager(context).isMobileConfigSSOEnableTriggered()

        @JvmStatic
        fun setIsMobileConfigSSOEnableTriggered(context: Context, isMass: Boolean) {
            WebServiceSharedPrefManager(context).setMobileConfigSSOEnableTriggered(isMass)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isMobileConfigFLXEnableTriggered(context: Context) =
            WebServiceSharedPrefManager(context).isMobileConfigFLXEnableTriggered()

        @JvmStatic
        fun setIsMobileConfigFLXEnableTriggered(context: Context, isFLXEnableTriggered: Boolean) {
            WebServiceSharedPrefManager(context).setMobileConfigFLXEnableTriggered(
                isFLXEnableTriggered)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isUrbanAirshipSetToProdTriggered(context: Context) =
            WebServiceSharedPrefManager(context).isUrbanAirshipSetToProdTriggered()

        @JvmStatic
        fun setIsUrbanAirshipSetToProdTriggered(context: Context, triggered: Boolean) {
            WebServiceSharedPrefManager(context).setUrbanAirshipSetToProdTriggered(triggered)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun isAuthenticated(context: Context) =
            WebServiceSharedPrefManager(context).isAuthenticated()

        @JvmStatic
        fun setBaseUrl(context: Context, baseUrl: String) {
            WebServiceSharedPrefManager(context).setBaseUrl(baseUrl)
            getInstance(context).singleInstance = null
        }

        @JvmStatic
        fun getBaseUrl(context: Context) =
            WebServiceSharedPrefManager(context).getBaseUrl()

        @JvmStatic
        fun deleteAuthToken(context: Context) =
            WebServiceSharedPrefManager(context).deleteAuthToken()

        @JvmStatic
        fun deleteGuid(context: Context) =
            WebServiceSharedPrefManager(context).deleteGuid()


    }
}
