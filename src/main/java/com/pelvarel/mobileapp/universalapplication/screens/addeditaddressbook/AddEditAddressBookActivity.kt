/*
 * Hosts the add-or-edit address screen. onCreate reads four extras from the launching intent: the
 * address to edit, two flags and the current address count. It sets the toolbar title from whether
 * an address was passed. It then places AddEditAddressBookFragment, built from those values, in
 * the content frame. The fragment is added only while that frame is empty, so a recreated activity
 * keeps its restored fragment instead of stacking a second one.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook

import android.os.Bundle

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.webservice.models.AddressWS

class AddEditAddressBookActivity : BaseActivity() {

    private var addressBookWS: AddressWS? = null
    private var hasBOSSProduct = false
    private var isLaunchReservationFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_edit_address_book)

        addressBookWS = intent.getParcelableExtra("ARGUMENT_EDIT_ADDRESS_BOOK")
        hasBOSSProduct = intent.getBooleanExtra("HAS_BOSS_PRODUCT", false).nullSafe()
        isLaunchReservationFlow = intent.getBooleanExtra("IS_LAUNCH_RESERVATION_FLOW", false).nullSafe()

        // A non-null parcel means edit mode; a missing extra leaves addressBookWS null and selects
        // the add title.
        val toolbarTitle = if (addressBookWS != null) R.string.address_book_edit_address else R.string.address_book_add_address

        toolbar(
                titleResId = toolbarTitle,
                closeIconConfig = CloseIconConfig()
        )

        if (containerIsEmpty(R.id.frame_layout_content)) {
            // Falls back to 0 when the launcher omits the count extra.
            val numberAddressBookTotal = intent.getIntExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", 0)
            addFragment(
                    fragment = AddEditAddressBookFragment.newInstance(addressBookWS, numberAddressBookTotal, hasBOSSProduct, isLaunchReservationFlow),
                    containerId = R.id.frame_layout_content
            )
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    override fun mustBeAuthenticated(): Boolean {
        return true
    }

    companion object {

        /**
         * Request codes that tell an add launch (1) apart from an edit launch (2).
         */
        const val REQUEST_ADD_ADDRESS_BOOK = 1
        const val REQUEST_EDIT_ADDRESS_BOOK = 2
    }
}
