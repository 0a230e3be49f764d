package com.pelvarel.mobileapp.core.webservice

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.webservice.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.services.WebService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior
import java.util.concurrent.TimeUnit

/**
 * Builds the core request layer. In mock mode (or under unit tests) it answers from
 * MockWebServiceRequest through retrofit-mock instead of the network.
 */
class WebServiceBuilder(private val context: Context) {

    fun getRequest(): WebServiceRequest? {
        val retrofit = Retrofit.Builder()
            // Callbacks run on the main thread, as Retrofit does by itself on a device
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            // The base URL the app's web service is pointed at (the manifest's by default)
            .baseUrl(WebService.getBaseUrl(context))
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        return if (WebServiceSharedPrefManager(context).isMock || ManifestUtils.isUnitTest(context)) {
            val behavior = NetworkBehavior.create().apply {
                setDelay(0, TimeUnit.MILLISECONDS)
                setVariancePercent(0)
                setFailurePercent(0)
            }
            val delegate = MockRetrofit.Builder(retrofit).networkBehavior(behavior).build()
                .create(WebServiceRequest::class.java)
            MockWebServiceRequest(delegate, context)
        } else {
            retrofit.create(WebServiceRequest::class.java)
        }
    }
}
