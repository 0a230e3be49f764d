/*
 * Holds the card details for the current checkout in a process-wide singleton, so every caller
 * reads and writes the same fields. The details are filled either from a newly entered card with
 * setPayment or from a saved card with setSavedPayment, and clear resets them.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.models.PaymentDetailWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS

object PaymentDetail {
    var paymentId: String = ""
    var ccNumber: String = ""
    var expiryMonth: String = ""
    var expiryYear: String = ""
    var securityCode: String = ""

    private var cardTypeCode: String = ""

    fun cardTypeCode(): String {
        // A card type stored from a saved payment takes priority. When none is stored, the type is
        // derived from the card number.
        return if (this.cardTypeCode.isNotEmpty())
            this.cardTypeCode
        else
            CreditCardTypeUtil.getCreditCardTypeCode(ccNumber)
    }

    fun maskedCCNumber(): String {
        return when {
            // For a 16-digit number, the result is its last four digits. A number of four
            // characters or fewer is returned whole.
            ccNumber.length <= 4 -> ccNumber
            else -> ccNumber.substring(ccNumber.length - 4)
        }
    }

    fun hasEnteredPaymentMethod(): Boolean {
        // Any number that contains an asterisk counts as not entered, just as an empty number
        // does.
        return ccNumber.isNotEmpty() && !ccNumber.contains("*")
    }

    /**
     * This does not touch paymentId or cardTypeCode, so values from an earlier saved payment
     * remain unless clear runs first.
     */
    fun setPayment(paymentInfoWS: PaymentDetailWS, securityCode: String) {
        ccNumber = paymentInfoWS.flApiCCNumber.ifNull()
        expiryMonth = paymentInfoWS.expiryMonth.ifNull()
        expiryYear = paymentInfoWS.expiryYear.ifNull()
        this.securityCode = securityCode
    }

    /**
     * This leaves securityCode unchanged.
     */
    fun setSavedPayment(paymentWS: PaymentWS) {
        paymentId = paymentWS.id.ifNull()
        ccNumber = paymentWS.cardNumber.ifNull()
        expiryMonth = paymentWS.expiryMonth.ifNull()
        expiryYear = paymentWS.expiryYear.ifNull()
        cardTypeCode = paymentWS.cardType?.code.ifNull()
    }

    fun clear() {
        paymentId = ""
        ccNumber = ""
        expiryMonth = ""
        expiryYear = ""
        securityCode = ""
        cardTypeCode = ""
    }
}
