package com.pelvarel.mobileapp.universalapplication.utils.europe

/**
 * Told when the user picked another country in the country dialog and was signed out for it.
 */
interface CountryConfigListener {
    fun userSwitchedDCTCountry()
}
