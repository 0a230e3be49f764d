package com.pelvarel.mobileapp.universalapplication.screens.base

/**
 * Navigation icon of a screen's toolbar with its accessibility label, both as resource ids.
 */
interface NavIconConfig {
    val navIcon: Int
    val navContentDescription: Int
}
