/*
 * Checks that the app settings screen and Airship agree on push state. The first test flips
 * switches and reads the result back through both UrbanAirshipAutoPilot and UAirship's push
 * manager. The second blocks notifications with Robolectric's NotificationManager shadow, follows
 * the warning to the system notification settings, and plays the return by handing back a result.
 * The push state set before launch decides what the screen shows when it starts.
 */
package com.pelvarel.mobileapp.universalapplication.screens.appsettings

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: app settings turn push and its sound and vibration on and off through Airship, and show the version. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsJobTest {

    /**
     * !! fails the test when the id is not on the screen.
     */
    private fun Activity.switch(id: Int) = findViewById<SwitchCompat>(id)!!

    @Test
    fun pushSwitchesReachAirshipAndTheVersionIsShown() {
        val settings = launch(AppSettingsActivity::class.java)
        // The expected version text is a literal.
        assertEquals("App version 5.2.5", settings.findViewById<TextView>(R.id.tv_app_setting_version)!!.text.toString())
        assertTrue(settings.switch(R.id.switch_push_notifications).isChecked)
        // The sound switch is shown only while push is on, as the end of this test checks.
        assertTrue(settings.switch(R.id.switch_sound_setting).isShown)

        // One click each leaves vibration on and sound off, so before the clicks vibration was off
        // and sound was on.
        settings.switch(R.id.switch_vibrate_setting).performClick()
        settings.switch(R.id.switch_sound_setting).performClick()
        assertTrue(UrbanAirshipAutoPilot.isVibrationsEnabled(app))
        assertFalse(UrbanAirshipAutoPilot.isSoundEnabled(app))

        // Turning push off reaches Airship's push manager and hides the sound switch.
        settings.switch(R.id.switch_push_notifications).performClick()
        assertFalse(UrbanAirshipAutoPilot.isNotificationsEnabled(app))
        assertFalse(UAirship.shared().pushManager.isUserNotificationsEnabled)
        assertFalse(settings.switch(R.id.switch_sound_setting).isShown)
    }

    @Test
    fun blockedNotificationsLeadToSystemSettingsAndBackTurnPushOn() {
        // Push is turned off in Airship and notifications are blocked in the system before launch,
        // so the screen opens with its push switch GONE.
        UrbanAirshipAutoPilot.setPushNotificationsEnabled(app, false)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)
        val settings = launch(AppSettingsActivity::class.java)
        assertEquals(View.GONE, settings.switch(R.id.switch_push_notifications).visibility)

        settings.findViewById<View>(R.id.btn_push_notification_warning_go_to_settings)!!.performClick()
        // Takes the recorded intent, which uses the platform's app notification settings action
        // and package extra.
        val toSettings = shadowOf(settings).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", toSettings.intent.action)
        assertEquals(app.packageName, toSettings.intent.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // Notifications are allowed again before the result comes back, so the screen finds them
        // on when it returns.
        notifications.setNotificationsEnabled(true)
        shadowOf(settings).receiveResult(toSettings.intent, Activity.RESULT_OK, null)
        idle()
        // On return, the warning card hides and push is turned on in Airship.
        assertFalse(settings.findViewById<View>(R.id.cv_push_notification_disabled_warning)!!.isShown)
        assertTrue(UrbanAirshipAutoPilot.isNotificationsEnabled(app))
    }
}
