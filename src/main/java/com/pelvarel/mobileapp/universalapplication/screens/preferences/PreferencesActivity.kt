/*
 * Hosts the preferences screen: it inflates its layout, places a PreferencesFragment in
 * frame_layout_content, and gives the toolbar a close icon, an accessible label and a title before
 * passing it with the countdown timer view to setupToolbar.
 */
package com.pelvarel.mobileapp.universalapplication.screens.preferences

import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityPreferencesBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class PreferencesActivity : BaseActivity() {

    private lateinit var binding: ActivityPreferencesBinding

    private fun initToolBar() {
        val appBarBinding = binding.layoutAppBar
        appBarBinding.toolbar.toolbar.apply {
            // Indicates that the home button is used to dismiss the activity
            setNavigationIcon(R.drawable.ic_close_primary_24dp)
            contentDescription = getString(R.string.generic_close_a11y)
            setTitle(R.string.my_account_store_preferences)
        }
        setupToolbar(
            appBarBinding.toolbar.toolbar,
            appBarBinding.countDownTimer.countDownTimer,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds the fragment only when the container holds none, so a fragment already there is not
        // joined by a second copy.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(PreferencesFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set up again each time the screen returns.
        initToolBar()
    }
}
