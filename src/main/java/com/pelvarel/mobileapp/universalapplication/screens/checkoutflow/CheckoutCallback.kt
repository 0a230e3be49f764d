/*
 * Callback a checkout screen uses to start PayPal express checkout, remove PayPal from the cart,
 * or request a Google Pay payment.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.google.android.gms.wallet.PaymentsClient

interface CheckoutCallback {
    fun setupPayPalAndStartExpressCheckout(guid: String?, total: String?, currency: String?)
    fun deletePaypalFromCart()
    fun requestPayment(paymentsClient: PaymentsClient?, priceWS: PriceWS?)
}
