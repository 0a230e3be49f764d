/*
 * Callback through which the adapter reports each chosen payment method.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import com.pelvarel.mobileapp.webservice.models.PaymentWS

interface PaymentEditClickListener {
    fun onDefaultPayment(paymentWS: PaymentWS)
}
