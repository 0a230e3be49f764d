/*
 * Single callback that hands a card number and an expiry month, both as strings, to its
 * implementer.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform

interface PaymentFormCallback {
    fun populateCreditCardData(creditCardNumber: String, cardExpiryMonth: String)
}
