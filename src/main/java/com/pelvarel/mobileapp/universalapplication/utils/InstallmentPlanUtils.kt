/*
 * Shows a price split into four equal instalments, cut down to whole cents.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.utils.currentCurrencyFormat
import java.math.BigDecimal
import java.math.RoundingMode

fun equalPaymentFormatted(totalPriceValue: Double?, context: Context): String =
    if (totalPriceValue == null) {""} else {
        // Example: 99.99 / 4 = 24.9975, truncated to 24.99, and a null total gives an empty
        // string.
        val splitPayment = (totalPriceValue / 4)
        (BigDecimal(splitPayment.toString()).setScale(2, RoundingMode.DOWN).toDouble()).currentCurrencyFormat(context)
}
