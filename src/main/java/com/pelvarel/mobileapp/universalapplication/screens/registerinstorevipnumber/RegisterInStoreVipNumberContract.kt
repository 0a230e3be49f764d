/*
 * Groups the view and presenter interfaces for linking a VIP number: performVipNumberLink starts a
 * link, and the view receives the completion callbacks.
 */
package com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber

import com.pelvarel.mobileapp.core.arch.BaseContract

class RegisterInStoreVipNumberContract {
    interface View : BaseContract.View {
        fun navigateLinkComplete()

        fun onRegisterVipSuccess()
    }

    interface Presenter : BaseContract.Presenter {
        fun performVipNumberLink(vip: String)
    }
}
