/*
 * Hosts the head start screen in an activity, adding HeadStartFragment once and sharing the
 * launching intent with it. The extra isReservationEntrySuccessHeadStartsFlow picks a close icon
 * or a back arrow for the toolbar. The toolbar is set up again on each onResume. Tapping home
 * marks the reservation onboarding as shown, returns result code 4 and finishes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.headstart

import android.os.Bundle
import android.view.MenuItem

import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityHeadStartBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class HeadStartActivity : BaseActivity() {

    private var isHeadStartsFlow: Boolean = false
    private lateinit var binding: ActivityHeadStartBinding

    private fun initToolBar() {
        with(binding.layoutAppBar) {
            this.toolbar.toolbar.setNavigationContentDescription(getString(R.string.generic_close_a11y))
            if (isHeadStartsFlow) {
                this.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
            } else {
                this.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
            }

            setupToolbar(
                this.toolbar.toolbar,
                this.countDownTimer.countDownTimer,
                showBackButton = true,
                showLogo = true
            )

            setTitle(R.string.head_start_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHeadStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            it.extras?.let { intent ->
                with(intent) {
                    // When the key is missing, isHeadStartsFlow keeps its default of false and the
                    // back arrow is shown.
                    if (containsKey("isReservationEntrySuccessHeadStartsFlow")) {
                        isHeadStartsFlow = getBoolean(
                            "isReservationEntrySuccessHeadStartsFlow",
                            false
                        )
                    }
                }
            }
        }

        // Avoids stacking a second HeadStartFragment when the activity is recreated and the
        // container already holds one.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            addFragment(
                HeadStartFragment.newInstance(intent),
                com.footaction.footaction.R.id.frame_layout_content
            )
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Stored before finishing, so the caller sees the onboarding as already shown along
            // with result 4.
            PrefManager(this).setIsLaunchReservationOnBoardingAlreadyShown(true)
            setResult(4)
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
    }
}
