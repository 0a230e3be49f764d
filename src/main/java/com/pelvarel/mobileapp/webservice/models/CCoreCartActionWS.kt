package com.pelvarel.mobileapp.webservice.models

/**
 * Action details; every field is nullable.
 */
class CCoreCartActionWS(val method: String?,
                        val paymentData: String?,
                        val paymentMethodType: String?,
                        val type: String?,
                        val url: String?)
