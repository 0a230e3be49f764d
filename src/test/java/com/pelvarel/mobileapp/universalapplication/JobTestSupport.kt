package com.pelvarel.mobileapp.universalapplication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.pelvarel.mobileapp.webservice.services.WebService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the job tests share: the app's server on this machine, the main looper, started screens. */
object JobTestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts a local server that answers each request with the first route whose key the path
     * starts with (a JSON body, 404 otherwise), and points the app's base URL at it. Call it
     * before storing anything in the web-service preferences: it starts them afresh.
     */
    fun serve(routes: Map<String, String>): MockWebServer = serve { request ->
        val path = request.path.orEmpty().substringBefore('?')
        routes.entries.firstOrNull { path.startsWith(it.key) }
            ?.let { json(it.value) }
            ?: MockResponse().setResponseCode(404)
    }

    fun serve(answer: (RecordedRequest) -> MockResponse): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answer(request).also { lastAnswer = System.currentTimeMillis() }
        }
        closeEarlierTestsScreens()
        server.start()
        WebService.reset(app)
        WebService.setBaseUrl(app, server.url("/").toString())
        return server
    }

    @Volatile private var lastAnswer = 0L

    /**
     * Runs the main looper for [duration], letting the server's answers reach the screens; an
     * answer given near the end (a slow machine) gets a little longer, up to 10 s more.
     */
    fun idle(duration: Duration = Duration.ofMillis(500)) {
        val end = System.currentTimeMillis() + duration.toMillis()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < minOf(maxOf(end, lastAnswer + 300), end + 10_000))
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T {
        closeEarlierTestsScreens()
        return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get().also { idle() }
    }

    private val launched = mutableListOf<ActivityController<*>>()
    private var launchedIn: Application? = null

    /**
     * Destroys the screens that an earlier test left open, as Android would: their observers of
     * the app's shared data (the cart, the user) go with them instead of answering this test.
     */
    private fun closeEarlierTestsScreens() {
        if (launchedIn === app) return
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        launchedIn = app
    }

    fun json(body: String): MockResponse = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /** Runs the main looper until [done] holds (the server's answers have reached the screens), or 20 s have passed. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) idle(Duration.ofMillis(100))
        idle()
    }

    /** The activity that the app asked Android to start last, if any. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
