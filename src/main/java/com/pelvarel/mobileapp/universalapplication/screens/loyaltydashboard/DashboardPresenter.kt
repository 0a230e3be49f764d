/*
 * Drives the loyalty dashboard: it builds four menu entries, routes menu clicks to view
 * navigation, and loads the signed-in user's profile and loyalty data. subscribe loads the menu
 * titles that the entries take their text from, so entries built before it have null titles.
 * subscribe then sends cached Realm data to the view, and for loyalty users it requests fresh
 * loyalty info, whose success sends updateUserProfileLoyaltyData a second time. Every view call
 * goes to the view passed to the two-argument constructor.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard

import android.app.Application
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.ViewModel
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

class DashboardPresenter : BasePresenter<DashboardContract.View>,
    DashboardContract.Presenter {
    /**
     * Null until subscribe runs; entries built earlier get a null title.
     */
    private var titleList: Array<String>? = null

    companion object {
        /**
         * These serve as menu positions and as titleList indices, so the click at position N maps
         * to the entry built from constant N.
         */
        const val EARN_POINTS = 0
        const val GET_REWARDED = 1
        const val POINTS_HISTORY = 2
        const val FAQ = 3
    }

    constructor(application: Application) : super(application)

    constructor(application: Application, dashboardView: DashboardContract.View) : super(application) {
        super.setView(dashboardView, this)
    }

    /**
     * On success the web result is converted, saved to Realm and sent to the view together with
     * the passed user. On failure nothing reaches the view, so the cached data shown by
     * loadUserProfileData stays on screen.
     */
    private fun getLoyaltyInfo(userDB: UserDB?) {
        UserWebService.getUserLoyaltyInfo(applicationContext, object : CallFinishedCallback<LoyaltyInfoWS> {
            override fun onSuccess(result: LoyaltyInfoWS) {
                val realm = Realm.getDefaultInstance()
                var loyaltyDB: LoyaltyInfoDB? = LoyaltyInfoTransactions.getLoyaltyDB(realm)
                if (result != null) {
                    loyaltyDB = LoyaltyInfoTransactions.convertFromWS(result)
                    val realm = Realm.getDefaultInstance()
                    LoyaltyInfoTransactions.save(realm, loyaltyDB)
                }
                view.updateUserProfileLoyaltyData(userDB, loyaltyDB)
            }

            override fun onFailure(error: WebServiceError) {}
        })
    }

    /**
     * Entries are added in constant order, so list index and constant value match.
     */
    override fun getViewModelList(): List<ViewModel> {
        val viewModels: MutableList<ViewModel> = ArrayList()
        viewModels.add(getViewModel(EARN_POINTS))
        viewModels.add(getViewModel(GET_REWARDED))
        viewModels.add(getViewModel(POINTS_HISTORY))
        viewModels.add(getViewModel(FAQ))
        return viewModels
    }

    /**
     * Positions outside 0 to 3 match no branch and are ignored.
     */
    override fun onItemClickSuccess(position: Int) {
        when (position) {
            EARN_POINTS -> view.startEarnPointsActivity()
            GET_REWARDED -> view.startGetRewardedActivity()
            POINTS_HISTORY -> view.startPointsHistoryActivity()
            FAQ -> view.startFaqActivity()
        }
    }

    private fun getViewModel(position: Int): ViewModel {
        // A titleList shorter than position would throw here rather than yield a null title.
        return ViewModel(position, titleList?.get(position), 0)
    }

    private fun loadUserProfileData() {
        // An unauthenticated user gets no data and the view is not updated.
        if (WebService.isAuthenticated(applicationContext)) {
            val realm = Realm.getDefaultInstance()
            val userDB = UserTransactions.getUserDB(realm)
            val loyaltyDB = LoyaltyInfoTransactions.getLoyaltyDB(realm)
            // An authenticated user without a stored record is only logged to Crashlytics, and the
            // view gets no update.
            if (userDB == null) {
                FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. " + "UserTransactions.getUserDB returned null.")
            } else {
                // Cached data is shown first, even when loyaltyDB is null. The network refresh
                // runs only when isLoyalty holds for the app and the user's loyaltyStatus passes
                // nullSafe.
                view.updateUserProfileLoyaltyData(userDB, loyaltyDB)
                if (applicationContext.isLoyalty() && userDB.loyaltyStatus.nullSafe()) {
                    getLoyaltyInfo(userDB)
                }
            }
        }
    }

    override fun subscribe(realm: Realm?) {
        super.subscribe(realm)
        // Titles are loaded before loadDashboardMenu so the view's menu request can find them.
        titleList = applicationContext.resources.getStringArray(R.array.array_dashboard_menu)
        loadUserProfileData()
        view.loadDashboardMenu()
    }
}
