/*
 * Creates the WebServiceRequest on the first getRequest call and returns that same instance on
 * every later call. The base URL and the mock switch are read from the preferences while building,
 * so they stay fixed for that instance. Each outgoing request passes through the interceptors in
 * the order they are added: addHeaders first, then the cookie sender and receiver, then the
 * bot-protection interceptor when an Application is available, and in debug builds the body logger
 * last. addHeaders reads the context field on each request, so updateContext changes the headers
 * of later calls. The cookie interceptors are given the context that was current at build time.
 */
package com.pelvarel.mobileapp.webservice.services

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import co.ixbenia.sdk.IxbeNiaInterceptor
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.WebServiceUtils
import com.pelvarel.mobileapp.core.webservice.WebserviceJsonLogger
import com.pelvarel.mobileapp.webservice.BuildConfig
import com.pelvarel.mobileapp.webservice.mock.MockWebServiceRequest
import com.pelvarel.mobileapp.webservice.services.interceptor.CookieReceiver
import com.pelvarel.mobileapp.webservice.services.interceptor.CookieSender
import com.pelvarel.mobileapp.webservice.services.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.utils.IxbeNiaListener
import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

/**
 * Builds the app's request layer: Retrofit with Moshi over OkHttp, on the base URL that the app
 * stores (the BaseURL preference, by default the manifest's base URL). Every request carries the
 * stored session, CSRF, gateway and OAuth values; the waiting-room cookie and the bot-protection
 * client ride along. In mock mode the requests are answered by MockWebServiceRequest through
 * retrofit-mock instead.
 */
class WebServiceBuilder(private var context: Context) {

    /**
     * Cached result of build(); it stays null until the first getRequest call.
     */
    private var request: WebServiceRequest? = null

    /**
     * Changes the context used for headers on later requests, because addHeaders reads this field
     * each time. It does not rebuild the cached request, so the base URL, mock mode and
     * interceptors stay as they were.
     */
    fun updateContext(context: Context) {
        this.context = context
    }

    /**
     * Builds the request on the first call only; preference changes made after that have no effect
     * on this builder's instance.
     */
    fun getRequest(): WebServiceRequest? {
        if (request == null) {
            request = build()
        }
        return request
    }

    private fun build(): WebServiceRequest {
        val prefs = WebServiceSharedPrefManager(context)
        // OkHttp runs application interceptors in the order they are added. The header step
        // therefore runs before the cookies are attached, and the logger, added last, sees the
        // final request. Connect, read and write each get their own 30-second limit.
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> chain.proceed(addHeaders(chain.request().newBuilder()).build()) })
            .addInterceptor(CookieSender(context))
            .addInterceptor(CookieReceiver(context))
        (context.applicationContext as? Application)?.let {
            // Added only when the application context really is an Application instance; otherwise
            // requests are sent without it.
            clientBuilder.addInterceptor(IxbeNiaInterceptor(it, BuildConfig.IXBENIA_KEY, IxbeNiaListener()))
        }
        // Only debug builds, as the manifest reports them, log requests. The BODY level writes out
        // full headers and bodies.
        if (ManifestUtils.isDebug(context)) {
            clientBuilder.addInterceptor(HttpLoggingInterceptor(WebserviceJsonLogger())
                .setLevel(HttpLoggingInterceptor.Level.BODY))
        }

        val retrofit = Retrofit.Builder()
            // Callbacks run on the main thread, as Retrofit does by itself on a device
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .baseUrl(prefs.getBaseUrl() ?: ManifestUtils.getBaseURL(context))
            .client(clientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()

        // In mock mode, zero delay, variance and failure percent make every mocked call answer at
        // once and never fail at random. MockWebServiceRequest supplies the answers and gets the
        // Retrofit-backed delegate.
        if (prefs.isMock()) {
            val behavior = NetworkBehavior.create().apply {
                setDelay(0, TimeUnit.MILLISECONDS)
                setVariancePercent(0)
                setFailurePercent(0)
            }
            val delegate = MockRetrofit.Builder(retrofit).networkBehavior(behavior).build()
                .create(WebServiceRequest::class.java)
            return MockWebServiceRequest(delegate, context)
        }
        return retrofit.create(WebServiceRequest::class.java)
    }

    /**
     * header() replaces any value already set under the same name. Each request gets a fresh UUID
     * as its request id. Headers whose stored value is null are left off entirely.
     */
    private fun addHeaders(builder: okhttp3.Request.Builder): okhttp3.Request.Builder {
        val prefs = WebServiceSharedPrefManager(context)
        val siteId = ManifestUtils.getSiteId(context)
        builder.header("Accept", WebServiceUtils.acceptHeader())
            .header("Accept-Language", LocaleUtils.getLocalesForStandardHeader(siteId))
            .header("X-FL-REQUEST-ID", UUID.randomUUID().toString())
            .header("X-FL-APP-VERSION", BuildConfig.APP_VERSION)
        WebServiceUtils.apigeeKey(context, siteId, false)?.let { builder.header("x-api-key", it) }
        prefs.getSessionId()?.let { builder.header("X-FLAPI-SESSION-ID", it) }
        prefs.getCsrfToken()?.let { builder.header("X-CSRF-Token", it) }
        prefs.getZgwid()?.let { builder.header("X-ZGWID", it) }
        // Only the access token of the stored auth token is sent, in the Bearer scheme.
        prefs.getAuthToken()?.let { builder.header("Authorization", "Bearer ${it.accessToken}") }
        return builder
    }

    companion object {
        /** Names this app to the web shop when a session is handed over to a web page. */
        const val FLAPI_API_IDENTIFIER = "mobile"

        /**
         * Applied separately to connect, read and write, so a slow call can take longer than 30
         * seconds in total.
         */
        private const val TIMEOUT_SECONDS = 30L
    }
}
