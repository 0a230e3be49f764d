package com.ralrelix.sdk.http

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class RestClientTest {

    @Test
    fun putSendsItsBody() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var received: String? = null
        server.createContext("/") { exchange ->
            received = exchange.requestMethod + " " + exchange.requestBody.reader().readText()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val response = RestClient().put("http://127.0.0.1:${server.address.port}/timezone", "{\"zone\":\"UTC\"}", null)
            assertEquals(200, response.statusCode)
            assertEquals("PUT {\"zone\":\"UTC\"}", received)
        } finally {
            server.stop(0)
        }
    }
}
