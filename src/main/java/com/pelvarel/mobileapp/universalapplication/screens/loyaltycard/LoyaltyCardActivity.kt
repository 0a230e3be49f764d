/*
 * Hosts the loyalty card screen: it inflates the activity layout, places a LoyaltyCardFragment
 * built from the launching intent into the content frame, and sets up the toolbar. The fragment is
 * added only when the frame is empty. Toolbar setup runs in onResume, after onCreate has assigned
 * the binding that it depends on.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltycard

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityLoyaltyCardBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

/**
 * A class that handles the display of the loyalty card.
 */
class LoyaltyCardActivity : BaseActivity() {

    private lateinit var binding: ActivityLoyaltyCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoyaltyCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only when the container reports empty, so a fragment restored from
        // saved state is not added a second time on recreation.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            addFragment(LoyaltyCardFragment.newInstance(intent), com.footaction.footaction.R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, but the call still falls through to super, whose return value
        // is what gets reported.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is configured again on every resume, not only once in onCreate.
        initToolBar()
    }

    private fun initToolBar() {
        binding.layoutAppBar.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
        binding.layoutAppBar.toolbar.toolbar.setTitle(R.string.generic_flx_loyalty_program)
        setupToolbar(binding.layoutAppBar.toolbar.toolbar, binding.layoutAppBar.countDownTimer.countDownTimer, true)
    }
}
