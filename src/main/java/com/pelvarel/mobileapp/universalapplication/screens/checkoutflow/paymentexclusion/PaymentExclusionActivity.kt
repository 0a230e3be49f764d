/*
 * Hosts the payment exclusion screen: it sets the layout, adds a PaymentExclusionFragment built
 * from the launching intent's extras, and shows a titled toolbar with a close icon. Each resume
 * also refreshes the countdown timer.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentexclusion

import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig

class PaymentExclusionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_exclusion)
        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment was restored does not get a second copy.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            val intent = intent
            addFragment(
                fragment = PaymentExclusionFragment.newInstance(intent),
                containerId = com.footaction.footaction.R.id.frame_layout_content
            )
        }
        toolbar(R.string.cart_payment_exclusion_title, CloseIconConfig())
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }
}
