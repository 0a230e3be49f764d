/*
 * Hosts AboutFLXFragment under a toolbar with a close icon and sends a result to the caller when
 * the user leaves through the home button. hasJoinedFlx, from JoinFlxListener, sets a flag that is
 * returned as the has_joined_flx extra.
 */
package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityAboutFlxBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig

class AboutFLXActivity : BaseActivity(),
    JoinFlxListener {

    /**
     * Stays false until hasJoinedFlx is called. It is not kept in savedInstanceState, so it goes
     * back to false if the activity is recreated.
     */
    private var hasJoinedFlx = false
    private lateinit var binding: ActivityAboutFlxBinding

    override fun hasJoinedFlx() {
        hasJoinedFlx = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutFlxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val closeIconConfig = CloseIconConfig()
        toolbar(R.string.about_flx_title, closeIconConfig)

        // Adds the fragment only when the container is empty, so a fragment restored after
        // recreation is not added twice.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            addFragment(AboutFLXFragment.newInstance(), com.footaction.footaction.R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        var selectedItem = true
        when (menuItem.itemId) {
            android.R.id.home -> {
                val prefManager = PrefManager(this)
                // Leaving through home marks reservation onboarding as already shown, then
                // finishes with result code 8 and the joined flag.
                prefManager.setIsLaunchReservationOnBoardingAlreadyShown(true)
                val resultIntent = Intent()
                resultIntent.putExtra("has_joined_flx", hasJoinedFlx)
                setResult(8, resultIntent)
                finish()
            }
            else -> {
                selectedItem = super.onOptionsItemSelected(menuItem)
            }
        }
        return selectedItem
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }
}
