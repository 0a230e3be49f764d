package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

/**
 * Told by AboutFLXFragment when the user has joined FLX, so its host can report it on leaving.
 */
interface JoinFlxListener {
    fun hasJoinedFlx()
}
