/*
 * Shows the upcoming-product learn-more screen. onCreate inflates the activity layout and places a
 * new learn-more fragment in its content frame. onResume restyles the app bar toolbar with a close
 * icon, its accessibility label and the screen title, then passes the toolbar and the countdown
 * timer view to setupToolbar. The toolbar home button is routed to back navigation.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.learnmore

import android.os.Bundle
import android.view.MenuItem
import com.footaction.footaction.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityUpcomingProductPdpLearnMoreBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class ProductUpcomingPDPLearnMoreActivity : BaseActivity() {

    private lateinit var binding: ActivityUpcomingProductPdpLearnMoreBinding

    private fun initView() {
        replaceFragment(
            ProductUpcomingPDPLearnMoreFragment.newInstance(),
            R.id.frame_layout_content
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpcomingProductPdpLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must follow setContentView, because the fragment container frame_layout_content
        // lives in the layout just set.
        initView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home still falls through to the superclass, so its result, not this branch, decides
        // whether the item counts as handled.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        with(binding.includeAppBar) {
            toolbar.toolbar.setNavigationIcon(com.pelvarel.mobileapp.universalapplication.R.drawable.ic_close_primary_24dp)
            toolbar.toolbar.navigationContentDescription =
                getString(com.pelvarel.mobileapp.universalapplication.R.string.generic_close_a11y)
            toolbar.toolbar.setTitle(com.pelvarel.mobileapp.universalapplication.R.string.native_shopping_upcoming_pdp_learn_more_title)
            setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
        }
    }

}
