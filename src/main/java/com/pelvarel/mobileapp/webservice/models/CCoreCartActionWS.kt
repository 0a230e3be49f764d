/*
 * Moshi model of five nullable strings; as a plain class, two instances are equal only when they
 * are the same object.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartActionWS(val method: String?,
                        val paymentData: String?,
                        val paymentMethodType: String?,
                        val type: String?,
                        val url: String?)
