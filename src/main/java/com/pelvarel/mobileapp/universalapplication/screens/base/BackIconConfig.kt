/*
 * Supplies a back arrow navigation icon and its accessibility description, both as resource IDs.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import com.pelvarel.mobileapp.universalapplication.R

class BackIconConfig : NavIconConfig {
    override val navIcon: Int = R.drawable.ic_arrow_back_primary_24dp
    override val navContentDescription: Int = R.string.generic_navigate_up_a11y
}
