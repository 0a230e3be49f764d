package com.pelvarel.mobileapp.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.Locale
import kotlin.math.abs

/**
 * Stand-in for the shop's backend (the API that webservice's WebServiceRequest names), which can't
 * be had here: a small working server on this machine, built on okhttp's MockWebServer. What a
 * request stores (accounts, addresses, cards, carts, orders, loyalty, reservations...) is kept in
 * memory for the life of the process and read back by later requests; nothing is kept after it
 * ends. The fixed data it starts from (catalogue, stores, releases, countries...) is read from
 * stubs/server/data/ *.json. `api/vN/...` is answered like `api/...`.
 */
class ShopServer(val dataDir: File = File("stubs/server/data")) {

    val moshi: Moshi = Moshi.Builder().build()
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()

    val accounts = Accounts(this)
    val catalogue = Catalogue(this)
    val carts = Carts(this)
    val loyalty = Loyalty(this)

    /** Starts the server on a free port of this machine; its base URL. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@ShopServer) { answer(request) }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** Answers [method] on [path], whose `{name}` parts are taken as the call's path parameters. */
    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/?" + path.trimStart('/').split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, pattern, names, handler)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().replace(Regex("^/api/v\\d+/"), "/api/")
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") }).toMap()
            return try {
                route.handler(Call(this, request, params))
            } catch (refusal: Refusal) {
                error(refusal.status, refusal.message, refusal.code, refusal.type)
            }
        }
        log("no route for ${request.method} $path")
        return error(404, "Not found: ${request.method} $path", 404, "NotFoundError")
    }

    /** A data file of stubs/server/data, read as plain JSON values (maps, lists, strings, numbers). */
    fun data(name: String): Any? = moshi.adapter(Any::class.java).fromJson(File(dataDir, name).readText())

    /** A JSON answer: maps, lists, plain values and the app's own models are written with the app's Moshi. */
    fun ok(body: Any?, status: Int = 200): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
            .setBody(if (body == null) "" else moshi.adapter(Any::class.java).toJson(body))

    /** A refusal in the shape WebServiceError reads. */
    fun error(status: Int, message: String, code: Int? = null, type: String = "ValidationError"): MockResponse =
        ok(mapOf("errors" to listOf(mapOf("message" to message, "code" to code, "type" to type))), status)

    fun log(message: String) = println("ShopServer: $message")

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> MockResponse)
}

/** One request to the server, with its path parameters. */
class Call(val server: ShopServer, val request: RecordedRequest, val params: Map<String, String>) {

    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    val text: String by lazy { request.body.clone().readUtf8() }

    /** The request's JSON object body (an empty map when it has none). */
    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy {
        if (text.isBlank()) emptyMap() else server.moshi.adapter(Any::class.java).fromJson(text) as? Map<String, Any?> ?: emptyMap()
    }

    fun string(name: String): String? = body[name]?.toString()?.takeIf { it.isNotBlank() }

    /** The signed-in account that the request's bearer token belongs to, if any. */
    val account: Account? by lazy {
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { server.accounts.byToken(it) }
    }
}

/** Thrown by a handler to refuse a request; the server answers it in the shape WebServiceError reads. */
class Refusal(val status: Int, override val message: String, val code: Int? = null, val type: String = "ValidationError") :
    Exception(message)

/** An amount of dollars as the app shows it: "$12.50", "-$5.00". */
fun money(value: Double) = (if (value < 0) "-" else "") + "$" + "%.2f".format(Locale.US, abs(value))

fun refuse(status: Int, message: String, code: Int? = null, type: String = "ValidationError"): Nothing =
    throw Refusal(status, message, code, type)
