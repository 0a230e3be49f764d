/*
 * Declares the message detail screen's view, which loads the message fragment, and its presenter,
 * which fetches messages.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.detail

import com.pelvarel.mobileapp.core.arch.BaseContract

interface MessageCenterDetailContract {
    interface View : BaseContract.View {
        fun loadFragment()
    }

    interface Presenter : BaseContract.Presenter {
        fun getMessages()
    }
}
