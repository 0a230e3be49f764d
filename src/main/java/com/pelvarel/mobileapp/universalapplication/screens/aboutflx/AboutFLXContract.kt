/*
 * Defines the presenter and view pair for the about screen. The presenter loads the user profile,
 * and the view receives the user with loyalty info that may be null.
 */
package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB

interface AboutFLXContract {

    interface Presenter : BaseContract.Presenter {
        fun loadUserProfile()
    }

    interface View : BaseContract.View {
        fun updateViewUserProfileInfo(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?)
    }
}
