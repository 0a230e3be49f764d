package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult

/**
 * What LaunchReservationResultFragment asks of its host: leaving the result screen.
 */
interface LaunchReservationResultCallbacks {
    fun onBackPressed()
}
