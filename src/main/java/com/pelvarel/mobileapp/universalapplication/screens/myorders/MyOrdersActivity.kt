/*
 * Hosts the my-orders screen. It inflates the view-binding layout, sets a toolbar with a back icon
 * and the my-orders title, and places a MyOrdersFragment in contentFrame to hold the actual list.
 * The home menu item leads to back navigation, and each resume reports a page view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityMyOrdersBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class MyOrdersActivity : BaseActivity() {

    private lateinit var binding: ActivityMyOrdersBinding

    override fun mustBeAuthenticated() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyOrdersBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        toolbar(R.string.generic_my_orders, BackIconConfig())

        // Adding only into an empty container stops a fragment restored after re-creation from
        // being stacked under a second copy.
        if (containerIsEmpty(R.id.contentFrame)) {
            addFragment(MyOrdersFragment.newInstance(),R.id.contentFrame)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AppAnalytics.getInstance(this).trackPageView("my_orders")
    }
}
