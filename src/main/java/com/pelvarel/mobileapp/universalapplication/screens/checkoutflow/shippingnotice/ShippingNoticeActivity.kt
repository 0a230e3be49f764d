/*
 * Hosts the shipping notice screen. It reads the cart entries, the edit-request marker, the
 * check-address flag and the address id from the launching intent, and hands them to a
 * ShippingNoticeFragment placed in the content frame. The fragment, not this activity, sets the
 * result and finishes. RiskifiedUtils is started in onStart and its location updates are removed
 * in onStop, so each visible period opens and closes one cycle.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice

import android.os.Bundle
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils

class ShippingNoticeActivity : BaseActivity() {
    companion object {
        /**
         * Request code for launching this screen for a result; the fragment answers with RESULT_OK
         * or RESULT_CANCELED plus the extras named below.
         */
        const val REQUEST_SHIPPING_NOTICE = 3
        const val ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS = "ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS"
        const val ARGUMENT_SHIPPING_NOTICE_NAVIGATE_SHIPPING_SCREEN =
            "ARGUMENT_SHIPPING_NOTICE_NAVIGATE_SHIPPING_SCREEN"
        const val ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS = "ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS"
        const val ARGUMENT_SHIPPING_NOTICE_EDIT_ADDRESS = "ARGUMENT_SHIPPING_NOTICE_EDIT_ADDRESS"
        const val ARGUMENT_SHIPPING_NOTICE = "ARGUMENT_SHIPPING_NOTICE"
        const val ARGUMENT_EDIT_REQUEST = "ARGUMENT_EDIT_REQUEST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping_notice)

        // Arguments are read and the fragment added only when containerIsEmpty reports the content
        // frame empty, so the frame holds one notice fragment rather than a new copy for every
        // onCreate.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            val bossProductEntries: ArrayList<Entry>? =
                intent?.getParcelableArrayListExtra(ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS)
            val editRequestArgument = intent?.getStringExtra(ARGUMENT_EDIT_REQUEST)
            val checkAddress =
                intent?.getBooleanExtra(ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS, false).nullSafe()
            // This key is a literal rather than a companion constant; the fragment reads and
            // writes the same string, so both must change together.
            val editShippingAddressId = intent?.getStringExtra("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID")
            val shippingNoticeFragment: ShippingNoticeFragment =
                ShippingNoticeFragment.newInstance(
                    bossProductEntries,
                    editRequestArgument,
                    checkAddress,
                    editShippingAddressId
                )
            addFragment(shippingNoticeFragment, R.id.frame_layout_content)
        }
        toolbar(R.string.checkout_shipping_notice_title, BackIconConfig())
    }

    override fun onResume() {
        super.onResume()

        refreshCountdownTimer()
    }

    override fun onStart() {
        super.onStart()

        RiskifiedUtils.init(this)
    }

    override fun onStop() {
        RiskifiedUtils.removeLocationUpdates()
        super.onStop()
    }
}
