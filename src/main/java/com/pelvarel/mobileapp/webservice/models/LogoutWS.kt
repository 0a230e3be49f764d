/*
 * Moshi-generated JSON model holding a logout id and the sessionDirty flag.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutWS(val id: String, val sessionDirty : Boolean)
