/*
 * Hosts the address book screen for signed-in users: it sets a toolbar with a back icon, places an
 * AddressBookFragment in the content frame, and on every resume refreshes the countdown timer and
 * records a page view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.os.Bundle
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class AddressBookActivity: BaseActivity() {
    override fun mustBeAuthenticated(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_book)

        toolbar(R.string.address_book_title, BackIconConfig())

        // Adding only into an empty container keeps a recreated activity from stacking a second
        // fragment over the one the fragment manager restores.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(AddressBookFragment(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
        AppAnalytics.getInstance(this).trackPageView("address_book")
    }
}
