/*
 * Holds four nullable installment amounts as doubles for Moshi-generated JSON conversion.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPaymentInstallmentsWS(

    val installment1: Double?,
    val installment2: Double?,
    val installment3: Double?,
    val installment4: Double?
)
