package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

/**
 * Told which address suggestion (by its id) the user tapped.
 */
interface AddressClickListener {
    fun onAddressSelected(id: String)
}
