/*
 * Hosts AddressVerificationFragment in R.id.frame_layout_content. It passes on the suggested
 * addresses, the entered address and a location string taken from the launching intent's extras.
 * The fragment is added only when the container is reported empty, and each resume refreshes the
 * countdown timer.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class AddressVerificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_verification)
        toolbar(R.string.address_verification_title, BackIconConfig())
        if (containerIsEmpty(R.id.frame_layout_content)) {
            // A missing location extra reaches the fragment as the text "null", because toString
            // on a null value returns that.
            addFragment(AddressVerificationFragment.newInstance(
                intent?.extras?.getParcelable(AddressVerificationFragment.SUGGESTED_ADDRESSES),
                intent?.extras?.getParcelable(AddressVerificationFragment.ADDRESS_ENTERED),
                intent?.extras?.get("address-verification-location").toString()
            ), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }
}
