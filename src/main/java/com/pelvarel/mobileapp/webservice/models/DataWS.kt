package com.pelvarel.mobileapp.webservice.models

/**
 * Holds the CSRF token, OAuth data and user session together; not Parcelable.
 */
class DataWS(
    val csrfToken: String,
    val oauthToken: OAuthWS,
    val user: UserSessionWS
)
