/*
 * Holds one nullable customId; Moshi generates its JSON adapter at build time.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseExtraDataWS(val customId: String?)
