package com.ralrelix.sdk.http

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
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

    @Test
    fun postFileSendsTheFileBytesUnchanged() {
        val bytes = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0xFF.toByte(), 0x00, 0xC3.toByte())
        val file = File.createTempFile("upload", ".png").apply { writeBytes(bytes); deleteOnExit() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var received: ByteArray? = null
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            RestClient().postFile("http://127.0.0.1:${server.address.port}/upload", file, HashMap())
            assertArrayEquals(bytes, received)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun postAnsweredWith201IsSuccessful() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(201, -1)
            exchange.close()
        }
        server.start()
        try {
            val response = RestClient().post("http://127.0.0.1:${server.address.port}/orders", "{}", null)
            assertEquals(201, response.statusCode)
            assertTrue(response.successful)
        } finally {
            server.stop(0)
        }
    }
}
