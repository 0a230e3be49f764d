/*
 * Carries an OAuth token response and converts it to and from JSON, building a fresh Moshi adapter
 * on every call, so token data can be kept as a string and restored later.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

@JsonClass(generateAdapter = true)
class OAuthWS(@Json(name = "access_token") val accessToken: String,
              @Json(name = "refresh_token") val refreshToken: String,
              @Json(name = "token_type") val tokenType: String,
              @Json(name = "expires_in") val expiresIn: Long?,
              val scope: String,
              val timestamp: Long?,
              val loggedIn: Boolean?,
              var refreshTime: Long?) {

    companion object {
        fun toJson(oAuthWS: OAuthWS): String {
            return Moshi.Builder()
                    .build()
                    .adapter(OAuthWS::class.java)
                    .toJson(oAuthWS)
        }

        /**
         * Returns null for null input, or when Moshi raises an IOException, which is printed.
         * Other exceptions from the adapter are not caught here.
         */
        fun fromJson(data: String?): OAuthWS? {
            if (data == null) return null

            var ws: OAuthWS? = null

            try {
                ws = Moshi.Builder()
                        .build()
                        .adapter(OAuthWS::class.java)
                        .fromJson(data)

            } catch (io: IOException) {
                io.printStackTrace()
            }

            return ws
        }
    }
}
