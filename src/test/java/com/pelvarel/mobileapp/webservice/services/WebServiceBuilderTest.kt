/*
 * Runs UserWebService.getPreferredStore against a MockWebServer and checks both the request sent
 * and the result delivered to the callback. Before each test, WebService is reset and its base URL
 * is pointed at the mock server. Each test enqueues one canned response, and getPreferredStore
 * blocks until a callback arrives. The success case checks the method, the path and how the fields
 * are mapped. The failure cases check that a JSON error body, whether an object with an errors
 * list or a bare array, becomes a WebServiceError carrying its codes and a display message.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebServiceBuilderTest {

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        // Reset comes before setBaseUrl, so the call uses the mock server's address and not state
        // left over from an earlier test.
        WebService.reset(context)
        WebService.setBaseUrl(context, server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns the store and the error as a pair; whichever callback did not run leaves its side
     * null.
     */
    private fun getPreferredStore(): Pair<PreferredStoreWS?, WebServiceError?> {
        val done = CountDownLatch(1)
        var store: PreferredStoreWS? = null
        var failure: WebServiceError? = null
        UserWebService.getPreferredStore(context, object : CallFinishedCallback<PreferredStoreWS> {
            override fun onSuccess(result: PreferredStoreWS) {
                store = result
                done.countDown()
            }

            override fun onFailure(error: WebServiceError) {
                failure = error
                done.countDown()
            }
        })
        // The callback comes on the main thread: let its looper run until it has.
        val deadline = System.currentTimeMillis() + 10_000
        while (done.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the 10 s deadline passes with no callback, the count is still 1 and the test fails
        // here instead of hanging.
        assertEquals(0L, done.count)
        return store to failure
    }

    @Test
    fun facadeCallGoesToStoredBaseUrlAndDeliversParsedModel() {
        server.enqueue(MockResponse().setBody("""{"storeNumber":"07","name":"Main Street","town":"Springfield"}"""))

        val (store, _) = getPreferredStore()

        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/api/v3/users/preferredStore", request.path)
        // The body's storeNumber and town must arrive in storeId and city, so the model maps those
        // JSON names onto differently named fields.
        assertEquals("07", store?.storeId)
        assertEquals("Main Street", store?.name)
        assertEquals("Springfield", store?.city)
    }

    @Test
    fun authErrorBodyIsParsedIntoCodesAndMessage() {
        server.enqueue(MockResponse().setResponseCode(401)
            .setBody("""{"errors":[{"message":"Session expired","type":"InvalidTokenError","code":43004}]}"""))

        val (store, error) = getPreferredStore()

        assertEquals(null, store)
        assertTrue(error!!.isAnAuthError())
        assertTrue(error.containsCode(43004) && error.containsHttpCode(401))
        // The display message is the server's message, a newline, then the HTTP status and error
        // code joined by a dot: 401 and 43004 give "401.43004".
        assertEquals("Session expired\n401.43004", error.displayMessage())
    }

    @Test
    fun bareArrayErrorBodyIsParsedIntoItsMessage() {
        server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""[{"message":"Out of stock","type":"StockError","code":11506}]"""))

        val (_, error) = getPreferredStore()

        assertTrue(error!!.containsCode(11506))
        assertEquals("Out of stock\n400.11506", error.displayMessage())
    }
}
