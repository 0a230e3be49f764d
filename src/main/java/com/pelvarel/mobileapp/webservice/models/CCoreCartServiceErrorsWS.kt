package com.pelvarel.mobileapp.webservice.models

/**
 * code is numeric, separate from the text fields message, reason and details.
 */
class CCoreCartServiceErrorsWS(
    val code: Int?,
    val details: String?,
    val message: String?,
    val reason: String?,
    val type: String?
)
