/*
 * Waits for the payment key like the full-card callback, then encrypts only the security code and
 * hands on the encrypted string; errors are forwarded as they are.
 */
package com.pelvarel.mobileapp.creditcardtokenizer

import com.pelvarel.mobileapp.creditcardtokenizer.encrypter.ClientSideEncrypter
import com.pelvarel.mobileapp.creditcardtokenizer.models.EncryptedCard
import com.pelvarel.mobileapp.webservice.models.PaymentKeyWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import java.util.Date

class SecurityCodeEncryptingCallback(private val securityCode: String, private val callback: CreditCardSecurityCodeCallback) : CallFinishedCallback<PaymentKeyWS> {
    override fun onSuccess(result: PaymentKeyWS) {
        val encrypter = ClientSideEncrypter(result.pKey)
        val currentDate = Date()
        // The code is put in the same timestamped JSON used for a full card, under the cvc key,
        // and then encrypted.
        val encryptedSecurityCode = encrypter.encrypt(EncryptedCard.createJson(EncryptedCard.CARD_CVC, securityCode, currentDate))
        callback.onSuccess(encryptedSecurityCode)
    }

    override fun onFailure(error: WebServiceError) {
        callback.onFailure(error)
    }
}
