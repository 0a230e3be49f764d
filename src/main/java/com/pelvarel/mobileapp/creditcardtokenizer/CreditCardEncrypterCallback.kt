/*
 * Receives the outcome of card encryption: either the encrypted card or the web service error.
 */
package com.pelvarel.mobileapp.creditcardtokenizer

import com.pelvarel.mobileapp.creditcardtokenizer.models.EncryptedCard
import com.pelvarel.mobileapp.webservice.services.WebServiceError

interface CreditCardEncrypterCallback {

    fun onSuccess(card: EncryptedCard)

    fun onFailure(error: WebServiceError)
}
