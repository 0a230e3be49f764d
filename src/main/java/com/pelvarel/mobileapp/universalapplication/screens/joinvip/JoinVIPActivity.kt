/*
 * Hosts JoinVIPFragment in frame_layout_content and adds it only while that container is empty, so
 * a fragment already in the container is not stacked twice. The toolbar's back arrow, title and
 * countdown timer are set up again and a page view is tracked on every resume. mustBeAuthenticated
 * returns true for this screen.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinvip

import android.os.Bundle
import android.view.MenuItem

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityJoinVipBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class JoinVIPActivity : BaseActivity() {
    /**
     * Assigned in onCreate; initToolBar reads it from onResume, which always comes later, so it is
     * set by then.
     */
    private lateinit var binding: ActivityJoinVipBinding

    // Initialize Toolbar
    private fun initToolBar() {
        binding.layoutAppBar.toolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
            setTitle(R.string.join_vip_become_vip_title)
            setupToolbar(this, binding.layoutAppBar.countDownTimer.countDownTimer, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(JoinVIPFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's navigation arrow arrives as android.R.id.home and is handled as a back
        // press; the superclass still sees every item and its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
        AppAnalytics.getInstance(this).trackPageView("join_vip")
    }

    override fun mustBeAuthenticated(): Boolean = true
}
