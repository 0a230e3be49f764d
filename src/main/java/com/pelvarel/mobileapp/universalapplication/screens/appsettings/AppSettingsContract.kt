/*
 * Pairs the settings presenter and view. User toggles flow from the view to the Presenter methods,
 * and stored states flow back through the View methods to set the switches.
 */
package com.pelvarel.mobileapp.universalapplication.screens.appsettings

import com.pelvarel.mobileapp.core.arch.BaseContract

class AppSettingsContract {

    interface Presenter : BaseContract.Presenter {
        fun turnOnPushNotification(isOn: Boolean)
        fun turnOnPushNotificationSound(isOn: Boolean)
        fun turnOnPushNotificationVibrate(isOn: Boolean)
        fun turnOnPushNotificationLight(isOn: Boolean)
    }

    interface View : BaseContract.View {
        fun enablePushNotification(isOn: Boolean)
        /**
         * Decides whether the sound, vibrate and light sub-settings group is shown at all,
         * separate from the main switch's checked state.
         */
        fun enablePushNotificationProperties(isOn: Boolean)
        fun enablePushNotificationPropertySound(isOn: Boolean)
        fun enablePushNotificationPropertyVibrate(isOn: Boolean)
        fun enablePushNotificationPropertyLight(isOn: Boolean)

    }

}
