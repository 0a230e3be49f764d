/*
 * Hosts the redeem-points screen: onCreate inflates the view binding and places a
 * RedeemPointsFragment, built from the launching intent, into the content frame, while onResume
 * rebuilds the toolbar each time the screen returns to the foreground. The binding must be
 * assigned in onCreate before onResume reads it through initToolBar.
 */
package com.pelvarel.mobileapp.universalapplication.screens.redeempoints

import android.os.Bundle
import android.view.MenuItem

import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityRedeemPointsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class RedeemPointsActivity : BaseActivity() {

    private lateinit var binding: ActivityRedeemPointsBinding

    /**
     * function to initialize toolbar and set the title of the toolbar.
     */
    private fun initToolBar() {
        with(binding.appBar) {
            toolbar.toolbar.navigationContentDescription =
                getString(R.string.generic_navigate_up_a11y)
            toolbar.toolbar.setTitle(R.string.redeem_headstarts_title)
            setupToolbar(
                toolbar.toolbar, countDownTimer.countDownTimer, showBackButton = true, showLogo = true
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only when containerIsEmpty reports the frame empty, so a frame
        // that already holds a fragment keeps it.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(RedeemPointsFragment.newInstance(intent), R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Tapping up records the onboarding-shown flag before leaving; the result still comes
            // from super for every item, home included.
            PrefManager(this).setIsLaunchReservationOnBoardingAlreadyShown(true)
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
    }
}
