/*
 * Shows the rewards-offers screen. onCreate adds a RewardsOffersFragment to the content frame,
 * built from the VipOfferWS parcelable in the launching intent, and only when that frame is empty.
 * Each onResume sets up the toolbar, logs a page view and creates a fresh CustomTabsManager, which
 * onPause then unbinds. The info menu item opens the membership-rules page through that same
 * manager, so it depends on onResume having run.
 */
package com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityRewardsOffersBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.webservice.models.VipOfferWS

class RewardsOffersActivity : BaseActivity() {
    private lateinit var binding: ActivityRewardsOffersBinding
    /**
     * Assigned only in onResume, so onPause and the info menu item must not run before the first
     * resume.
     */
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Called from onResume, so the toolbar's icon and title are reapplied on every return to the
     * screen.
     */
    private fun initToolBar() {
        binding.layoutAppBar.apply {
            toolbar.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
                setTitle(R.string.vip_summary_rewards_offers)
            }
            setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardsOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only when the frame holds none, so a recreated activity keeps the
        // fragment the fragment manager restores instead of adding a second one.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            // A missing extra gives a null offer, which newInstance accepts and the fragment
            // treats as "nothing to show".
            val offerResponse: VipOfferWS? = intent?.extras?.getParcelable(VIPSummaryFragment.OFFER_RESPONSE)
            addFragment(
                RewardsOffersFragment.newInstance(offerResponse),
                R.id.frame_layout_content
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vip_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The back arrow set in initToolBar reports android.R.id.home. Both handled cases
            // still fall through to the super call below.
            android.R.id.home -> onBackPressed()
            R.id.vip_summary_info -> {
                val vipMembershipRules: String = HelpURL.getVipMembershipRules(this)
                customTabsManager.showUrl(
                    this,
                    vipMembershipRules,
                    getString(R.string.vip_membership_rules_title)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Releases the manager created in the matching onResume, so each resume/pause cycle binds
        // and unbinds one instance.
        customTabsManager.unbindService(this)
    }

    override fun onResume() {
        super.onResume()

        initToolBar()

        AppAnalytics.getInstance(this).trackPageView("vip_reward_offer")

        // A new manager replaces the one unbound in the previous onPause, and it must exist before
        // the menu can open the rules page.
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(this)
    }
}
