/*
 * Tests RestClient against a JDK HttpServer on a loopback port. put must send its body with the
 * PUT method. postFile must send the file's bytes unchanged. post answered with 201 must count as
 * successful. withServer passes each request to the test's handler, replies with the given status
 * and no body, and stops the server once the call returns or throws.
 */
package com.ralrelix.sdk.http

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress

class RestClientTest {

    /** Runs [call] with the address of a loopback server that hands each request to [handle], then answers [status] with no body. */
    private fun <T> withServer(status: Int, handle: (HttpExchange) -> Unit, call: (String) -> T): T {
        // Port 0 asks the system for any free port, which is then read back from server.address to
        // build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            handle(exchange)
            // A length of -1 tells the server to send the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        try {
            return call("http://127.0.0.1:${server.address.port}")
        } finally {
            // Stopping in finally frees the port even when the call throws.
            server.stop(0)
        }
    }

    @Test
    fun putSendsItsBody() {
        var received: String? = null
        val response = withServer(200, { received = it.requestMethod + " " + it.requestBody.reader().readText() }) {
            RestClient().put("$it/timezone", "{\"zone\":\"UTC\"}", null)
        }
        assertEquals(200, response.statusCode)
        assertEquals("PUT {\"zone\":\"UTC\"}", received)
    }

    @Test
    fun postFileSendsTheFileBytesUnchanged() {
        val bytes = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0xFF.toByte(), 0x00, 0xC3.toByte())
        val file = File.createTempFile("upload", ".png").apply { writeBytes(bytes); deleteOnExit() }
        var received: ByteArray? = null
        withServer(200, { received = it.requestBody.readBytes() }) { RestClient().postFile("$it/upload", file, HashMap()) }
        // The comparison is byte for byte, so any change to the body on the way fails the test.
        assertArrayEquals(bytes, received)
    }

    @Test
    fun postAnsweredWith201IsSuccessful() {
        // The handler drains the request body before the server replies.
        val response = withServer(201, { it.requestBody.readBytes() }) { RestClient().post("$it/orders", "{}", null) }
        assertEquals(201, response.statusCode)
        assertTrue(response.successful)
    }
}
