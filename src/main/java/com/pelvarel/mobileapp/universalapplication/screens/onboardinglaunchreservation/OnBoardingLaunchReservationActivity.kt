/*
 * Hosts the launch reservation onboarding fragment in frame_layout_content and configures a
 * closable toolbar. Leaving through the toolbar's home button records in PrefManager that this
 * onboarding has been shown, then navigates back.
 */
package com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityOnBoardingLaunchReservationLayoutBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class OnBoardingLaunchReservationActivity : BaseActivity() {
    private lateinit var binding: ActivityOnBoardingLaunchReservationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingLaunchReservationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the FragmentManager restores the earlier fragment, so adding only into an
        // empty container avoids stacking a second copy.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(OnBoardingLaunchReservationFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, not only on create.
        initToolBar()
    }

    private fun initToolBar() {
        binding.appBar.apply {
            toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_primary_24dp)
            toolbar.toolbar.navigationContentDescription = getString(R.string.generic_close_a11y)
            setTitle(R.string.onboarding_launch_reservation_title)
            setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val prefManager = PrefManager(this)
                // The flag is saved before onBackPressed, so dismissing with the close icon counts
                // as having seen the onboarding.
                prefManager.setIsLaunchReservationOnBoardingAlreadyShown(true)
                onBackPressed()
            }
        }

        // The home item is still passed on to the superclass after it is handled here.
        return super.onOptionsItemSelected(item)
    }
}
