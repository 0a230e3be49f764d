/*
 * Builds and holds the encrypted form of a card. encrypt creates one ClientSideEncrypter from the
 * payment key, wraps each field in its own JSON object with a shared UTC generation time, and
 * keeps the encrypted strings. toPaymentWS then packs those strings into a PaymentWS.
 */
package com.pelvarel.mobileapp.creditcardtokenizer.models

import com.pelvarel.mobileapp.creditcardtokenizer.encrypter.ClientSideEncrypter
import com.pelvarel.mobileapp.webservice.models.PaymentWS

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

class EncryptedCard(val number: String,
                    val expMonth: String,
                    val expYear: String,
                    val securityCode: String) {

    companion object {

        private const val CARD_NUMBER = "number"
        private const val CARD_EXPIRY_MONTH = "expiryMonth"
        private const val CARD_EXPIRY_YEAR = "expiryYear"
        const val CARD_CVC = "cvc"
        private const val CARD_GENERATION_TIME = "generationtime"
        /**
         * SimpleDateFormat is not thread-safe and this one is shared; it formats in UTC to
         * match the literal Z at the end of the pattern.
         */
        private val GENERATION_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun encrypt(pKey: String, number: String, expMonth: String, expYear: String, securityCode: String): EncryptedCard {
            val encrypter = ClientSideEncrypter(pKey)
            // One timestamp is taken so that all four fields carry the same generation time.
            val currentDate = Date()
            return EncryptedCard(
                    encrypter.encrypt(createJson(CARD_NUMBER, number, currentDate)),
                    encrypter.encrypt(createJson(CARD_EXPIRY_MONTH, expMonth, currentDate)),
                    encrypter.encrypt(createJson(CARD_EXPIRY_YEAR, expYear, currentDate)),
                    encrypter.encrypt(createJson(CARD_CVC, securityCode, currentDate))
            )
        }

        /**
         * Produces an object with two keys: generationtime, formatted with GENERATION_DATE_FORMAT,
         * and the given key with its value. On a JSONException it prints the stack trace and
         * returns an empty string.
         */
        fun createJson(key: String, value: String, generationTime: Date): String {
            try {
                return JSONObject().apply {
                    put(CARD_GENERATION_TIME, GENERATION_DATE_FORMAT.format(generationTime))
                    put(key, value)
                }.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return ""
        }
    }

    /**
     * Every card field passes the already encrypted string. saved is always true, and
     * defaultPayment follows isElgible, which defaults to false.
     */
    fun toPaymentWS(isElgible: Boolean = false) = PaymentWS(
            null,
            defaultPayment = isElgible,
            encryptedCardNumber = number,
            encryptedExpiryMonth = expMonth,
            encryptedExpiryYear = expYear,
            saved = true,
            encryptedSecurityCode = securityCode
    )

}
