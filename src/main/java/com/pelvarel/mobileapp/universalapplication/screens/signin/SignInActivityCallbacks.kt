package com.pelvarel.mobileapp.universalapplication.screens.signin

/**
 * What the sign-in screen asks of its host activity once a sign-in that should only dismiss the
 * screen has succeeded.
 */
interface SignInActivityCallbacks {
    /**
     * Closes the sign-in screen with RESULT_OK.
     */
    fun onFinish()

    fun onFinish(resultCode: Int)
}
