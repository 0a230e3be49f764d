package com.pelvarel.mobileapp.creditcardtokenizer

import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Receives the encrypted security code of a saved card, or the error that prevented it.
 */
interface CreditCardSecurityCodeCallback {

    fun onSuccess(encryptedSecurityCode: String)

    fun onFailure(error: WebServiceError)
}
