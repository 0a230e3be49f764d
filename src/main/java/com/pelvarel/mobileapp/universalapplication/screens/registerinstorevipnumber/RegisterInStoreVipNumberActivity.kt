/*
 * Hosts the in-store VIP number registration screen: onCreate sets the layout and places a
 * RegisterInStoreVipNumberFragment in the content frame. onResume sets up the toolbar and records
 * a page view each time the screen comes to the front. The up button closes the screen through
 * onBackPressed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.widgets.CountDownTimerView

/**
 * Class displays the Register In Store Activity
 */
class RegisterInStoreVipNumberActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_in_store_vip_number)

        // The fragment is added only when containerIsEmpty reports the content frame empty.
        if (containerIsEmpty(R.id.contentFrame)) {
            addFragment(RegisterInStoreVipNumberFragment.newInstance(), R.id.contentFrame)
        }
    }

    private fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Toolbar setup is skipped if the layout has no toolbar view.
        if (toolbar != null) {
            toolbar.setTitle(R.string.vip_register_existing)
            setupToolbar(
                toolbar, findViewById<CountDownTimerView>(R.id.count_down_timer), true
            )
        }
    }

    /**
     * Dynamic Back Button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        // The home item is consumed here and reports true, while other items go to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onResume() {
        super.onResume()

        initToolBar()
        AppAnalytics.getInstance(this).trackPageView("register_in_store_vip_number")
    }

    /**
     * Answers true to the base class's authentication check for this screen.
     */
    override fun mustBeAuthenticated(): Boolean {
        return true
    }
}
