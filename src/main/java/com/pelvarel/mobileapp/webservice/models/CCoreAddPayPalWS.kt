/*
 * Moshi model of nonce, checkout type and type strings plus a nested CCorePayPalDetailsWS, whose
 * property name is its JSON key.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCoreAddPayPalWS(val nonce: String?,
                            val checkoutType: String?,
                            val type: String?,
                            val CCorePayPalDetailsWS: CCorePayPalDetailsWS?)
