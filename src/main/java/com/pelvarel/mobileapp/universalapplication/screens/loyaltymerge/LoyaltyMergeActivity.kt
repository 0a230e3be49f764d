/*
 * Hosts the loyalty-merge flow: on first creation it places LoyaltyMergeFragment, built from the
 * launching intent, into the content frame. It also intercepts back presses so that leaving early
 * asks for confirmation. Confirming, or leaving from a later step, routes to the home screen when
 * this activity is the task root and otherwise just finishes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge

import android.content.DialogInterface
import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityLoyaltyMergeBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class LoyaltyMergeActivity : BaseActivity() {

    private lateinit var binding: ActivityLoyaltyMergeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Skipped when the container already holds a fragment, such as after recreation, so the
        // restored fragment is not added a second time.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(
                LoyaltyMergeFragment.newInstance(intent),
                R.id.frame_layout_content
            )
        }
    }

    override fun onBackPressed() {
        // With fewer than two back-stack entries the user is asked before cancelling; otherwise
        // the activity closes without asking.
        if (supportFragmentManager.backStackEntryCount < 2) {
            val title = getString(R.string.loyalty_merge_cancel_alert_title)
            val message = getString(R.string.loyalty_merge_cancel_alert_msg)
            val yes = getString(R.string.generic_yes)
            val no = getString(R.string.generic_no)

            showAlert(title, message, yes, positiveClickListener, no, negativeClickListener)
        } else if (isTaskRoot) {
            routeToHomeActivity(null)
        } else {
            finish()
        }
    }

    private val positiveClickListener
        get() = DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            if (isTaskRoot) {
                routeToHomeActivity(null)
            } else {
                finish()
            }
        }

    private val negativeClickListener
        get() = DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
}
