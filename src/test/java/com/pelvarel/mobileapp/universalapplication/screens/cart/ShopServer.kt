/*
 * Scripts a shop backend for the cart tests and records what the app sends. Constructing it
 * installs the request handler and empties the Realm store. Unless signedIn is false, it also
 * saves an auth token and a user so screens open signed in. A test registers canned answers with
 * on before driving a screen, then reads request bodies back with sent or await. The companion
 * holds the session body and JSON builders for errors and addresses.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shop's server for the cart, checkout, address and card tests: each request is answered by
 * the route "METHOD path-end" it matches (a session for any .../session), and kept.
 */
class ShopServer(signedIn: Boolean = true) {
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Keys have the form "METHOD path-end", for example "GET /addresses", and on replaces an
     * earlier answer for the same key. Entries are scanned in hash order, so if two keys of one
     * method both suffix-match a path, registration order does not decide which one answers.
     */
    private val routes = ConcurrentHashMap<String, MockResponse>()

    init {
        serve { request ->
            requests += request
            // The query is dropped before matching, so GET /carts?fields=FULL matches the route
            // "GET /carts".
            val path = request.path.orEmpty().substringBefore('?')
            if (path.endsWith("/session")) json(SESSION)
            else routes.entries.firstOrNull { (route, _) ->
                route.substringBefore(' ') == request.method && path.endsWith(route.substringAfter(' '))
            }?.value ?: MockResponse().setResponseCode(404)
        }
        // Clearing comes first so the user inserted below is not wiped, and nothing stored by an
        // earlier test remains.
        RealmUtils.clear()
        if (signedIn) {
            WebServiceSharedPrefManager(app).setAuthToken(OAuthWS("t1", "r1", "bearer", null, "standard", null, true, null))
            Realm.getDefaultInstance().executeTransaction {
                it.insertOrUpdate(UserDB(firstName = "Ann", lastName = "Lee", emailAddress = "ann@example.com", customerID = "C1"))
            }
        }
    }

    fun on(route: String, body: String, status: Int = 200) = apply { routes[route] = json(body).setResponseCode(status) }

    /** The body of the last request on [route], or null when none was sent. */
    fun sent(route: String): String? = requests.lastOrNull {
        // Matches the same way the handler does. The body is cloned before readUtf8 because
        // reading consumes the buffer, which lets await call this twice.
        it.method == route.substringBefore(' ') && it.path.orEmpty().substringBefore('?').endsWith(route.substringAfter(' '))
    }?.body?.clone()?.readUtf8()

    /** Runs the main looper until [route] was requested (at most a few seconds); its body. */
    fun await(route: String): String? {
        idleUntil { sent(route) != null }
        return sent(route)
    }

    companion object {
        const val SESSION = """{"data":{"csrfToken":"csrf","user":{},""" +
            """"oauthToken":{"access_token":"t1","refresh_token":"r1","token_type":"bearer","scope":"standard"}}}"""

        fun error(message: String, code: Int = 400) = """{"errors":[{"message":"$message","code":$code,"type":"error"}]}"""

        val US = """{"isocode":"US","name":"United States"}"""
        val NY = """{"countryIso":"US","isocode":"US-NY","isocodeShort":"NY","name":"New York"}"""

        fun address(id: String, firstName: String, zip: String = "10001") =
            """{"id":"$id","firstName":"$firstName","lastName":"Lee","line1":"1 Main St","town":"New York",""" +
                """"postalCode":"$zip","phone":"2125551234","country":$US,"region":$NY}"""
    }
}
