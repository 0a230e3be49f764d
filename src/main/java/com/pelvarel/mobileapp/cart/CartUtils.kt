/*
 * Static helpers for checkout: one tests whether an address string begins with a caller-supplied
 * regex, the other sums the amounts deducted by a list of gift card payments.
 */
package com.pelvarel.mobileapp.cart

import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.GiftCardPaymentInfoWS
import java.util.regex.Pattern

class CartUtils {

    companion object {
        fun checkForPOBoxAddress(inputString: String?, regex: String): Boolean {
            return if (inputString.isNotNullOrBlank()) {
                val pattern: Pattern = Pattern.compile(regex)
                // lookingAt anchors the match at the start of the input only, so a pattern that
                // matches later in the string gives false; the regex is compiled again on every
                // call.
                pattern.matcher(inputString.toString()).lookingAt()
            } else {
                false
            }
        }

        fun getGiftCardPaymentInfoTotal(giftCardPaymentInfoList: List<GiftCardPaymentInfoWS>?): Double {
            var giftCardTotal: Double = 0.0

            giftCardPaymentInfoList?.let {
                for(giftCardInfoWS: GiftCardPaymentInfoWS in giftCardPaymentInfoList) {
                    // A null deduced amount counts as zero, and a null list skips the loop and
                    // returns 0.0.
                    val giftCardDeducedAmountFinal = giftCardInfoWS.deducedAmount ?: 0.0
                    giftCardTotal += giftCardDeducedAmountFinal
                }
            }
            return giftCardTotal
        }
    }
}
