package com.pelvarel.mobileapp.universalapplication.utils

import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Only the first error is used; an empty errorList throws, and a null error yields the text
 * "null.null".
 */
fun buildErrorWithCode(displayMessage: String, error: WebServiceError?) =
        "$displayMessage\n${error?.errorList?.get(0)?.httpCode}" + "." + error?.errorList?.get(0)?.code

/**
 * Only a 5-character division gets the two-digit site prefix, e.g. "12345" on "pelvarel" becomes
 * "0312345"; other lengths and unknown sites pass through unchanged.
 */
fun String.setStoreDivision():String {
    val division = this
    return if (division.length == 5) {
        when {
            BuildConfig.SITE_ID == "flca" -> "76"+division
            BuildConfig.SITE_ID == "fleu" -> "31"+division
            BuildConfig.SITE_ID == "champssports" -> "18"+division
            BuildConfig.SITE_ID == "eastbay" -> "81"+division
            BuildConfig.SITE_ID == "footaction" -> "29"+division
            BuildConfig.SITE_ID == "pelvarel" -> "03"+division
            BuildConfig.SITE_ID == "kids" -> "16"+division
            else -> division
        }
    } else {
        division
    }
}

/**
 * With several prices for the country code, the last one wins; a null list or no match gives "".
 */
fun List<PriceWS>?.getFormattedPriceForReservation(countryCode: String): String {
    var formattedPrice = ""
    if (this != null) {
        for (i in indices) {
            val price = this[i]
            if (price.priceType != null && price.priceType == countryCode) {
                formattedPrice = price.formattedValue.ifNull()
            }
        }
    }
    // zero prices are not shown
    return if (!formattedPrice.startsWith("0") && !formattedPrice.startsWith("\u20ac 0") &&
            !formattedPrice.startsWith("\u00a3 0") && !formattedPrice.startsWith("NOK 0")) formattedPrice else ""
    }
