/*
 * Links a payment-key web service call to card encryption. It keeps the raw card fields until the
 * key arrives, then encrypts them and passes the EncryptedCard on, while failures are forwarded
 * unchanged.
 */
package com.pelvarel.mobileapp.creditcardtokenizer

import com.pelvarel.mobileapp.creditcardtokenizer.models.EncryptedCard
import com.pelvarel.mobileapp.webservice.models.PaymentKeyWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class CardEncryptingCallback(private val number: String,
                             private val expMonth: String,
                             private val expYear: String,
                             private val securityCode: String,
                             private val callback: CreditCardEncrypterCallback) : CallFinishedCallback<PaymentKeyWS> {
    override fun onSuccess(result: PaymentKeyWS) {
        // The key only comes with a successful response, so encryption cannot start before this
        // point.
        val encryptedCard = EncryptedCard.encrypt(result.pKey, number, expMonth, expYear, securityCode)
        callback.onSuccess(encryptedCard)
    }

    override fun onFailure(error: WebServiceError) {
        callback.onFailure(error)
    }
}
