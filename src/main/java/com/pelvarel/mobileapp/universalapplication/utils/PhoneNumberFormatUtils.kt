/*
 * Formats a phone number for display; null yields an empty string, and ten digits such as
 * 555.123.4567 become (555) 123-4567.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.telephony.PhoneNumberUtils.normalizeNumber

fun formatPhoneNumber(number: String?): String {
    if (number == null) return ""

    return if (normalizeNumber(number).length == 10){
        val normalized = normalizeNumber(number)
        val firstThree = normalized.substring(0, 3)
        val nextThree = normalized.substring(3, 6)
        val lastFour = normalized.substring(6, normalized.length)
        "($firstThree) $nextThree-$lastFour"
    }else{
        // Other lengths lose any +1 and formatting, e.g. "+1 555 123 4567" gives "5551234567".
        normalizeNumber(number.replace("+1",""))
    }

}
