/*
 * Presents the push notification settings: each subscribe reads the master switch and the sound,
 * vibration and LED values from UrbanAirshipAutoPilot into the view, and each toggle writes
 * straight back to it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.appsettings

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot

/**
 * Keeps the push switches and the stored Airship settings in step.
 */
class AppSettingsPresenter(application: Application, view: AppSettingsContract.View) :
    BasePresenter<AppSettingsContract.View>(application),
    AppSettingsContract.Presenter {

    init {
        setView(view, this)
    }

    /**
     * Shows the stored settings each time the screen comes back.
     */
    override fun subscribe() {
        super.subscribe()
        // One read drives both the master switch and whether the three property switches can be
        // changed.
        val isPushOn = UrbanAirshipAutoPilot.isNotificationsEnabled(applicationContext)
        view.enablePushNotification(isPushOn)
        view.enablePushNotificationProperties(isPushOn)
        view.enablePushNotificationPropertySound(UrbanAirshipAutoPilot.isSoundEnabled(applicationContext))
        view.enablePushNotificationPropertyVibrate(UrbanAirshipAutoPilot.isVibrationsEnabled(applicationContext))
        view.enablePushNotificationPropertyLight(UrbanAirshipAutoPilot.isLEDPulseEnabled(applicationContext))
    }

    override fun turnOnPushNotification(isOn: Boolean) {
        UrbanAirshipAutoPilot.setPushNotificationsEnabled(applicationContext, isOn)
        // Turning push off only disables the property switches; the stored sound, vibration and
        // LED values stay as they were.
        view.enablePushNotificationProperties(isOn)
    }

    override fun turnOnPushNotificationSound(isOn: Boolean) {
        // No view update follows; the next subscribe reads the stored value back.
        UrbanAirshipAutoPilot.setSoundEnabled(applicationContext, isOn)
    }

    override fun turnOnPushNotificationVibrate(isOn: Boolean) {
        UrbanAirshipAutoPilot.setVibrationsEnabled(applicationContext, isOn)
    }

    override fun turnOnPushNotificationLight(isOn: Boolean) {
        UrbanAirshipAutoPilot.setLEDPulseEnabled(applicationContext, isOn)
    }
}
