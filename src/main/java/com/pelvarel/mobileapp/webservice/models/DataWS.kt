package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * Holds the CSRF token, OAuth data and user session together; not Parcelable. A guest's session
 * carries no OAuth token.
 */
@JsonClass(generateAdapter = true)
class DataWS(
    val csrfToken: String,
    val oauthToken: OAuthWS?,
    val user: UserSessionWS
)
