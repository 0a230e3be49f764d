/*
 * Hosts the settings screen. It sets up the layout and back-arrow toolbar, then places
 * AppSettingsFragment in the content frame.
 */
package com.pelvarel.mobileapp.universalapplication.screens.appsettings

import android.os.Bundle
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class AppSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_settings)
        toolbar(R.string.app_settings_title, BackIconConfig())
        // After recreation the system restores the earlier fragment into the frame, so adding only
        // when the frame is empty avoids stacking a second copy.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(AppSettingsFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()

        // Tracked on every resume, so returning to this screen counts as another page view.
        AppAnalytics.getInstance(this).trackPageView("app_settings")
    }
}
