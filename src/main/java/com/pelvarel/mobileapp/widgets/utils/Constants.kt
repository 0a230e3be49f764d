/*
 * Holds shared compile-time constants: integer lengths and positions whose names split North
 * American phone numbers from other numbers, and two-letter ISO country codes.
 */
package com.pelvarel.mobileapp.widgets.utils

object Constants {

    const val NA_PHONE_MAX_LENGTH = 14
    const val DASH_POSITION = 6
    const val NA_UNFORMATTED_PHONE_NUM_COUNT = 10
    const val NON_NA_UNFORMATTED_PHONE_NUM_COUNT = 16
    const val COUNTRYCODE_APPEND = 3
    /**
     * The UK entry holds GB, the ISO 3166 alpha-2 code for the United Kingdom, so comparisons
     * through this name match GB rather than UK.
     */
    const val COUNTRY_ISOCODE_UK = "GB"

    // Various Country ISO Codes
    const val COUNTRY_ISOCODE_AT = "AT"
    const val COUNTRY_ISOCODE_BE = "BE"
    const val COUNTRY_ISOCODE_CA = "CA"
    const val COUNTRY_ISOCODE_CZ = "CZ"
    const val COUNTRY_ISOCODE_DE = "DE"
    const val COUNTRY_ISOCODE_DK = "DK"
    const val COUNTRY_ISOCODE_ES = "ES"
    const val COUNTRY_ISOCODE_FR = "FR"
    const val COUNTRY_ISOCODE_GR = "GR"
    const val COUNTRY_ISOCODE_HU = "HU"
    const val COUNTRY_ISOCODE_IE = "IE"
    const val COUNTRY_ISOCODE_IT = "IT"
    const val COUNTRY_ISOCODE_LU = "LU"
    const val COUNTRY_ISOCODE_NL = "NL"
    const val COUNTRY_ISOCODE_NO = "NO"
    const val COUNTRY_ISOCODE_PL = "PL"
    const val COUNTRY_ISOCODE_PT = "PT"
    const val COUNTRY_ISOCODE_SE = "SE"
    const val COUNTRY_ISOCODE_US = "US"
}
