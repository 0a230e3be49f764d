/*
 * Pairs a view that shows update messages and a completion signal with a presenter that resets
 * settings, switches the base URL and refreshes remote config.
 */
package com.pelvarel.mobileapp.universalapplication.screens.secret

import com.pelvarel.mobileapp.core.arch.BaseContract

class SecretContract {
    interface View : BaseContract.View {
        fun showUpdateMessage(message: String)
        fun updateSuccessful()
    }

    interface Presenter : BaseContract.Presenter {
        fun reset()
        fun setBaseUrl(baseUrl: String)
        fun updateFirebaseConfig()
    }
}
