package com.pelvarel.mobileapp.webservice.models

/**
 * Wraps the captured payment, which may be null.
 */
class CCoreCartOrderPaymentInfoWS(
    val capturedPayment: CCoreCartCapturedPaymentWS?
)
