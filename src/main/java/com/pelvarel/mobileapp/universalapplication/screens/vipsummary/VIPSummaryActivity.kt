/*
 * Hosts the VIP summary screen for authenticated users: it inflates the layout, adds the summary
 * fragment once, sets up the toolbar and info menu, and opens the membership rules page in a
 * custom tab. customTabsManager is created and bound in onResume and unbound in onPause, so it is
 * only set while the activity is resumed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.vipsummary

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityVipSummaryBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL

class VIPSummaryActivity : BaseActivity() {

    private lateinit var binding : ActivityVipSummaryBinding
    private lateinit var customTabsManager: CustomTabsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize the fragment only if the activity is created for the first time
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            addFragment(VIPSummaryFragment.newInstance(), com.footaction.footaction.R.id.frame_layout_content)
        }
    }

    /**
     * Returning true tells BaseActivity that this screen needs a signed-in user.
     */
    override fun mustBeAuthenticated(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_vip_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Uses the manager created in the latest onResume; the menu can only be used while the
            // activity is resumed.
            R.id.vip_summary_info -> customTabsManager.showUrl(this, HelpURL.getVipMembershipRules(this), getString(R.string.vip_membership_rules_title))
        }
        // The call reaches super even after handling home or the info item.
        return super.onOptionsItemSelected(item)
    }

    private fun initToolBar() {
        with(binding.appBarVipSummary) {
            toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
            toolbar.toolbar.setTitle(R.string.vip_summary_title)
            setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
        }
    }
    override fun onPause() {
        super.onPause()
        customTabsManager.unbindService(this@VIPSummaryActivity)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, not only once in onCreate.
        initToolBar()
        AppAnalytics.getInstance(this).trackPageView("vip_summary")
        // A new manager is created on each resume to match the unbind in onPause.
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(this)
    }
}
