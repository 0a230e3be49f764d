/*
 * Hosts the entry submission screen. onCreate inflates the layout and adds an
 * EntrySubmissionFragment that carries the release product from the intent. The toolbar, with its
 * close icon, is rebuilt on each resume, and the home button goes back.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityEntrySubmissionBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig

class EntrySubmissionActivity : BaseActivity() {

    private lateinit var binding: ActivityEntrySubmissionBinding

    private fun initToolbar() {
        this.toolbar(
            R.string.entry_submission_title,
            CloseIconConfig()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntrySubmissionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The fragment is added only when containerIsEmpty holds for the content frame. The
        // product extra may be null and is passed through as it is.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            this.addFragment(
                EntrySubmissionFragment.newInstance(
                    intent?.getParcelableExtra("RELEASE_CALENDAR_PRODUCT")
                ), com.footaction.footaction.R.id.frame_layout_content, false
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consuming the home item here returns true, so the event is not handed on to the base
        // class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and close icon are set again each time the activity
        // comes back to the front.
        initToolbar()
    }

    override fun mustBeAuthenticated(): Boolean = false
}
