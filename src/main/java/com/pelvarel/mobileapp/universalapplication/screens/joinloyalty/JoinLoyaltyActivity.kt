/*
 * Hosts the loyalty sign-up screen and declares that it requires authentication. It copies the
 * optional postal code and phone number from its launch extras into a JoinLoyaltyFragment. It
 * rebuilds the close-icon toolbar on every resume and sets a result code when the toolbar home
 * button closes it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinloyalty

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityJoinLoyaltyBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class JoinLoyaltyActivity : BaseActivity() {
    private lateinit var binding: ActivityJoinLoyaltyBinding
    private var postalCodeDataBundle = ""
    private var phoneDataBundle = ""
    private fun initToolBar() {
        binding.layoutAppBar.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_primary_24dp)
        binding.layoutAppBar.toolbar.toolbar.setTitle(R.string.generic_flx_join_now)
        setupToolbar(
            binding.layoutAppBar.toolbar.toolbar, binding.layoutAppBar.countDownTimer.countDownTimer, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinLoyaltyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = this.intent.extras
        if(bundle!=null) {
            // A missing key gives null, which becomes an empty string, so the fragment always
            // receives non-null text.
            postalCodeDataBundle = bundle.get("ORDER_SUMMARY_POSTAL_CODE") as String? ?: ""
            phoneDataBundle = bundle.get("ORDER_SUMMARY_PHONE_NUMBER") as String? ?: ""
        }
        // The fragment is added only when the container holds none, so recreating the activity
        // does not stack a second copy.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(JoinLoyaltyFragment.newInstance(postalCodeDataBundle,phoneDataBundle), R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Result code 1 marks a close through the toolbar, which differs from the RESULT_OK
            // the fragment sets after a successful sign-up.
            setResult(1)
            finish()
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
