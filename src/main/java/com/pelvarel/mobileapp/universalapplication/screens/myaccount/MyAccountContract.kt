/*
 * Declares both sides of the account screen's presenter and view pair. The presenter builds the
 * menu models, loads profile, cart and loyalty data, signs the user out and turns menu clicks into
 * actions. The view renders profile and loyalty data, banners and confirmations, and opens each
 * destination screen the presenter picks.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myaccount

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB

interface MyAccountContract {

    interface Presenter : BaseContract.Presenter {
        fun getViewModelList(): List<ViewModel>

        fun loadUserProfileData()

        fun getCartCount()

        fun getLoyaltyInfo(userDB: UserDB)

        fun navigateToEditProfile()

        fun performSignOut()

        fun navigateToMenuPosition()

        /**
         * The implementation matches this value against its companion entry codes, not against
         * list rows, and calls exactly one view method for each code.
         */
        fun onItemClickSuccess(position: Int)
    }

    interface View : BaseContract.View {

        fun loadMyAccountMenu()

        /**
         * loyaltyInfoDB may be null when no loyalty record is stored locally.
         */
        fun showUserProfileData(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?)

        fun hideUserProfile()

        fun showLoyaltyData(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?)

        fun showSignOutConfirmation()

        fun navigateToDashboard()

        fun navigateToLoyaltyDashboardWebView()

        fun startMyOrdersActivity()

        fun startDefault()

        fun startAppSettingsActivity()

        fun startPreferencesActivity()

        fun startAddressBookActivity()

        fun startPaymentActivity()

        fun startEditProfileActivity()

        fun startSignInActivity()

        fun startCreateAccountActivity()

        fun startBecomeVIPActivity()

        fun startRegisterInStoreVipNumberActivity()

        /**
         * userDB may be null, because callers read it from Realm without a null check.
         */
        fun startJoinFLXNowActivity(userDB: UserDB?)

        fun showMenuClickedPosition()

        fun onLearnMoreClicked()

        /**
         * userDB may be null here for the same reason.
         */
        fun onLoyaltyValidateNowClicked(userDB: UserDB?)

        fun setupVIPBanner(userVip:String)

        fun setupPlatinumVIPBanner(userVipPlatinum: String)

        fun setupBecomeVIPBanner()
    }

}
