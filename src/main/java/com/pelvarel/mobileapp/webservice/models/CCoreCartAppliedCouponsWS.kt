/*
 * Moshi model of one applied coupon, identified only by its nullable code.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAppliedCouponsWS(val code: String?)
