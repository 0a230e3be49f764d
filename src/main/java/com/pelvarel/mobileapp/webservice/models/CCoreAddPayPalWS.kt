package com.pelvarel.mobileapp.webservice.models

/**
 * PayPal payload; any field may be omitted as null.
 */
data class CCoreAddPayPalWS(val nonce: String?,
                            val checkoutType: String?,
                            val type: String?,
                            val CCorePayPalDetailsWS: CCorePayPalDetailsWS?)
