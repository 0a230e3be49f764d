package com.pelvarel.mobileapp.core.arch

/**
 * The contract of the app-wide checks every screen host runs: forced and recommended updates.
 */
interface BaseContractImp {

    interface View {
        fun showUpdateDialog(isRequired: Boolean, currentVersion: String, newVersion: String?)
    }

    interface Presenter {
        fun isRequiredSet(): Boolean

        fun getFirebaseRemoteConfigForKillSwitch()

        fun getSavedAppLaunchedDate(): String
    }
}
