/*
 * Hosts the edit-profile screen. onCreate inflates the view binding and puts the profile fragment
 * into the content frame. onResume sets up the toolbar with a back arrow, the title and the
 * countdown timer view from the app bar binding.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile

import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityEditProfileBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class EditProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only when the content frame is empty, so a recreated activity that
        // already holds a fragment does not get a second one.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(EditProfileFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
    }

    private fun initToolBar() {
        with(binding.appBar) {
            toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
            toolbar.toolbar.setTitle(R.string.edit_profile_title)
            setupToolbar(
                toolbar = toolbar.toolbar,
                queueMgrCountDownTimerView = countDownTimer.countDownTimer,
                showBackButton = true
            )
        }
    }

    override fun mustBeAuthenticated(): Boolean = true

}
