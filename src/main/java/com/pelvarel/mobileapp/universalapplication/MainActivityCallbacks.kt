/*
 * Adds default navigation to the base activity callbacks that MainActivity implements.
 */
package com.pelvarel.mobileapp.universalapplication

import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivityCallbacks

interface MainActivityCallbacks : BaseActivityCallbacks{
    fun navigateToDefault()
}
