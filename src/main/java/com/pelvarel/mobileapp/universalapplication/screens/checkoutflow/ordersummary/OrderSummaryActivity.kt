/*
 * Shows the order confirmation by hosting an order summary fragment built from the order passed in
 * the launching intent, then clears the stored payment details. Both back and the toolbar home
 * button restart the main screen in a fresh task.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS

class OrderSummaryActivity : BaseActivity() {

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // These flags clear the whole task, so going back cannot reach the finished checkout
            // screens again.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_summary_layout)

        // The fragment is added only when the frame is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            val orderSummaryWS = intent?.extras?.getParcelable<OrderSummaryWS>("order_summary")
            addFragment(OrderSummaryFragment.newInstance(orderSummaryWS), com.footaction.footaction.R.id.frame_layout_content)
        }

        PaymentDetail.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
