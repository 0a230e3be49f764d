package com.pelvarel.mobileapp.webservice.models

/**
 * Four nullable installment amounts; a missing installment stays null rather than zero.
 */
class CCoreCartPaymentInstallmentsWS(

    val installment1: Double?,
    val installment2: Double?,
    val installment3: Double?,
    val installment4: Double?
)
