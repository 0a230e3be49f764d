package com.pelvarel.mobileapp.creditcardtokenizer

import android.content.Context
import com.pelvarel.mobileapp.webservice.services.CreditCardWebService

/**
 * Encrypts card data on the device with the payment public key that the web service hands out,
 * so the raw card never leaves the app.
 */
object CreditCardTokenizer {

    @JvmStatic
    fun getEncryptedCard(context: Context, number: String, expMonth: String, expYear: String,
                         securityCode: String, callback: CreditCardEncrypterCallback) {
        CreditCardWebService.fetchPaymentKey(context,
            CardEncryptingCallback(number, expMonth, expYear, securityCode, callback))
    }

    @JvmStatic
    fun getEncryptedSecurityCode(context: Context, securityCode: String, callback: CreditCardSecurityCodeCallback) {
        CreditCardWebService.fetchPaymentKey(context, SecurityCodeEncryptingCallback(securityCode, callback))
    }
}
