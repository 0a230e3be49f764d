/*
 * Checks formatPhoneNumber: "555.123.4567" becomes "(555) 123-4567", "+1 555 123 45678" comes back
 * as bare digits without the +1, and null becomes an empty string.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberFormatUtilsTest {

    @Test
    fun tenDigitsAreFormattedAndOthersOnlyNormalized() {
        assertEquals("(555) 123-4567", formatPhoneNumber("555.123.4567"))
        assertEquals("55512345678", formatPhoneNumber("+1 555 123 45678"))
        assertEquals("", formatPhoneNumber(null))
    }
}
