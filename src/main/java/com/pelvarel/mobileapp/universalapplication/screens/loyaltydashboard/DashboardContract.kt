package com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.ViewModel
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import io.realm.Realm

/**
 * This interface defines the contracts, or guidelines, for the [DashboardFragment] to implement
 * and the [DashboardPresenter] to follow.
 */
interface DashboardContract {
    /**
     * Navigation and data callbacks driven by the presenter.
     */
    interface View : BaseContract.View {
        /**
         * Used to initiate the activity that will show the user's points earning activities
         */
        fun startEarnPointsActivity()

        /**
         * Used to initiate the get rewarded activity
         */
        fun startGetRewardedActivity()

        /**
         * Used to initiate the activity that will show points history for the user
         */
        fun startPointsHistoryActivity()

        /**
         * Used to initiate the activity that will list frequently asked questions
         */
        fun startFaqActivity()

        /**
         * Used to load the dashboard menu
         */
        fun loadDashboardMenu()

        /**
         * Used to update the view with the user's profile and loyalty data
         */
        fun updateUserProfileLoyaltyData(userDB: UserDB?, loyaltyInfoDB: LoyaltyInfoDB?)
    }

    /**
     * Item positions match the order returned by getViewModelList.
     */
    interface Presenter : BaseContract.Presenter {
        /**
         *  Used to get the list of [ViewModel]s to populate the dashboard menu
         */
        fun getViewModelList(): List<ViewModel>

        /**
         * Used to handle clicks on [ViewModel] items in the dashboard menu
         */
        fun onItemClickSuccess(position: Int)

    }
}
