/*
 * Nav icon settings that show the close drawable with the generic close accessibility description.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import com.pelvarel.mobileapp.universalapplication.R

class CloseIconConfig : NavIconConfig {
    override val navIcon: Int = R.drawable.ic_close_primary_24dp
    override val navContentDescription: Int = R.string.generic_close_a11y
}
