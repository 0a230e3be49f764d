/*
 * Drives the account screen. On subscribe it loads the menu titles, shows cached profile data and
 * asks the view to build the menu. getViewModelList assembles the menu from the sign-in state,
 * build flags and the stored user; each entry is keyed by a companion constant that also indexes
 * the title and image arrays. When the user is signed in, a server call refreshes the user in
 * Realm and stores customer IDs, may fetch loyalty info, and then rebuilds the menu. Clicks return
 * through onItemClickSuccess, and sign-out clears local data whatever the server replies.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myaccount

import android.app.Application
import android.os.CountDownTimer
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isOrderHistory
import com.pelvarel.mobileapp.webservice.models.LogoutWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

class MyAccountPresenter(application: Application) : BasePresenter<MyAccountContract.View>(application), MyAccountContract.Presenter {

    /**
     * These are the menu entry codes. Each code is also an index into imageList and into
     * R.array.array_my_account_menu, so all three must stay in the same order.
     */
    companion object {
        const val MY_ORDERS = 0
        const val BECOME_VIP = 1
        const val REGISTER_VIP_NUMBER = 2
        const val ADDRESS_BOOK = 3
        const val MANAGE_PAYMENT = 4
        const val LOYALTY_VALIDATE_NOW = 5
        const val FLX_REWARDS_PROGRAM = 6
        const val JOIN_NOW = 7
        const val APP_SETTINGS = 8
        const val SIGN_OUT = 9
        const val SIGN_IN = 10
        const val CREATE_ACCOUNT = 11
        const val PREFERENCES = 12
    }

    /**
     * Holds 13 drawables, one for each code 0..12. LOYALTY_VALIDATE_NOW and JOIN_NOW share the
     * join icon, and PREFERENCES reuses the VIP number icon.
     */
    private val imageList: IntArray = intArrayOf(
            R.drawable.ic_my_orders,
            R.drawable.ic_my_account_vip,
            R.drawable.ic_my_account_vip_number,
            R.drawable.ic_my_account_address_book,
            R.drawable.ic_my_account_manage_payment,
            R.drawable.ic_my_account_join_flx_program,
            R.drawable.ic_my_account_flx_rewards,
            R.drawable.ic_my_account_join_flx_program,
            R.drawable.ic_my_account_app_settings,
            R.drawable.ic_my_account_sign_out,
            R.drawable.ic_my_account_sign_in,
            R.drawable.ic_my_account_create_account,
            R.drawable.ic_my_account_vip_number
        )

    /**
     * Set in subscribe; until then getViewModel produces entries with null titles.
     */
    private var titleList: Array<String>? = null

    /**
     * Attaches the view before subscribe runs, since subscribe and the load methods call view
     * right away.
     */
    constructor(application: Application, myAccountView: MyAccountContract.View) : this(application) {
        setView(myAccountView, this)
    }

    /**
     * titleList is read before the view is asked to load the menu, so entries built after this
     * point carry titles.
     */
    override fun subscribe(realm: Realm?) {
        super.subscribe(realm)
        titleList = applicationContext.getResources().getStringArray(R.array.array_my_account_menu)
        loadUserProfileData()
        view.loadMyAccountMenu()
    }

    /**
     * Example: signed in, order history on, FEATURE_VIP on with a non-VIP level, loyalty off and
     * my-store off. This yields MY_ORDERS, BECOME_VIP, REGISTER_VIP_NUMBER, ADDRESS_BOOK,
     * MANAGE_PAYMENT, APP_SETTINGS and SIGN_OUT in that order.
     */
    override fun getViewModelList(): List<ViewModel> {
        val viewModelList = ArrayList<ViewModel>()

        if (WebService.isAuthenticated(applicationContext)) {
            val userDB = UserTransactions.getUserDB(Realm.getDefaultInstance())

            if (isOrderHistory(applicationContext)) {
                viewModelList.add(getViewModel(MY_ORDERS))
            }

            if (BuildConfig.FEATURE_VIP) {
                // The two VIP offers appear only when the level contains neither VIP config string
                // and loyalty is off. A null loyaltyLevel is passed through ifNull() before the
                // check.
                if (!isVIP(userDB?.loyaltyLevel.ifNull()) && !isLoyalty(applicationContext)) {
                    viewModelList.add(getViewModel(BECOME_VIP))
                    viewModelList.add(getViewModel(REGISTER_VIP_NUMBER))
                }
            }

            viewModelList.add(getViewModel(ADDRESS_BOOK))
            viewModelList.add(getViewModel(MANAGE_PAYMENT))

            if (isLoyalty(applicationContext)) {
                // A VIP user whose loyaltyStatus is not set gets Validate Now only. A non-VIP user
                // without loyalty status gets Join Now and then the rewards entry. Any user with
                // loyalty status gets the rewards entry alone.
                if (userDB?.isVipUser.nullSafe() && !userDB?.loyaltyStatus.nullSafe()) {
                    viewModelList.add(getViewModel(LOYALTY_VALIDATE_NOW))
                } else if (!userDB?.loyaltyStatus.nullSafe()) {
                    viewModelList.add(getViewModel(JOIN_NOW))
                    viewModelList.add(getViewModel(FLX_REWARDS_PROGRAM))
                }else{
                    viewModelList.add(getViewModel(FLX_REWARDS_PROGRAM))
                }
            }

            if (isMyStore(applicationContext)) {
                viewModelList.add(getViewModel(PREFERENCES))
            }

            viewModelList.add(getViewModel(APP_SETTINGS))
            viewModelList.add(getViewModel(SIGN_OUT))
        } else {
            // In the signed-out menu APP_SETTINGS comes before PREFERENCES, the reverse of the
            // signed-in order.
            if (isOrderHistory(applicationContext)) {
                viewModelList.add(getViewModel(MY_ORDERS))
            }
            viewModelList.add(getViewModel(APP_SETTINGS))
            if (isMyStore(applicationContext)) {
                viewModelList.add(getViewModel(PREFERENCES))
            }
            viewModelList.add(getViewModel(CREATE_ACCOUNT))
            viewModelList.add(getViewModel(SIGN_IN))
        }
        return viewModelList
    }

    override fun getCartCount() {
        getSlimCartCount()
    }

    /**
     * position is an entry code. Codes above 12 throw in imageList[position], and a string array
     * shorter than the code makes titleList.get throw too.
     */
    private fun getViewModel(position: Int): ViewModel {
        return ViewModel(position, titleList?.get(position), imageList[position])
    }

    /**
     * Shows the cached user first, then always starts a server refresh while signed in, even when
     * no local user exists. In that case the missing user is only logged to Crashlytics.
     */
    override fun loadUserProfileData() {
        if (WebService.isAuthenticated(applicationContext)) {
            val realm: Realm = Realm.getDefaultInstance()
            val userDB = UserTransactions.getUserDB(realm)
            val loyaltyInfoDB = LoyaltyInfoTransactions.getLoyaltyDB(realm)
            if (userDB == null) {
                FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
            } else {
                view.showUserProfileData(userDB, loyaltyInfoDB)
            }

            getUserInfo(loyaltyInfoDB)
        } else {
            view.hideUserProfile()
        }
    }

    override fun navigateToEditProfile() {
        view.startEditProfileActivity()
    }

    /**
     * Both callbacks run the same cleanup, so a failed logout request still stops the timer,
     * deletes local user data and returns to the default screen.
     */
    override fun performSignOut() {
        UserWebService.getUserLogout(applicationContext, object : CallFinishedCallback<LogoutWS> {
            override fun onSuccess(result: LogoutWS) {
                stopCountDownTimer()
                deleteUserData()
                view.startDefault()
            }

            override fun onFailure(error: WebServiceError) {
                stopCountDownTimer()
                deleteUserData()
                view.startDefault()
            }
        })
    }

    private fun stopCountDownTimer(){
        // Gets the shared timer from CountDownTimerManager with zero durations and no listener,
        // then starts it. What that does to a running countdown is up to the manager.
        var countDownTimer : CountDownTimer?= CountDownTimerManager.getInstance(0L, 0L, null)
        countDownTimer?.start()
    }

    override fun navigateToMenuPosition() {
        view.showMenuClickedPosition()
    }

    /**
     * Expects one of the companion entry codes; any other value falls back to
     * showMenuClickedPosition. The user is read from Realm before the switch, so the loyalty
     * entries get the stored record or null.
     */
    override fun onItemClickSuccess(position: Int) {
        val userDB: UserDB? = UserTransactions.getUserDB(Realm.getDefaultInstance())
        when (position) {
            MY_ORDERS -> view.startMyOrdersActivity()
            BECOME_VIP -> view.startBecomeVIPActivity()
            REGISTER_VIP_NUMBER -> view.startRegisterInStoreVipNumberActivity()
            ADDRESS_BOOK -> view.startAddressBookActivity()
            MANAGE_PAYMENT -> view.startPaymentActivity()
            LOYALTY_VALIDATE_NOW -> view.onLoyaltyValidateNowClicked(userDB)
            FLX_REWARDS_PROGRAM -> {
                // Only a true loyaltyStatus opens the loyalty dashboard. A false status, a null
                // status or a null user all show the learn-more page.
                userDB?.loyaltyStatus?.let {
                    if (!it) {
                        view.onLearnMoreClicked()
                    } else {
                        view.navigateToLoyaltyDashboardWebView()
                    }
                } ?: view.onLearnMoreClicked()
            }
            JOIN_NOW -> view.startJoinFLXNowActivity(userDB)
            APP_SETTINGS -> view.startAppSettingsActivity()
            SIGN_OUT -> view.showSignOutConfirmation()
            SIGN_IN -> {
                AppAnalytics.getInstance(applicationContext).trackEvent("event-sign-in")
                view.startSignInActivity()
            }
            CREATE_ACCOUNT -> view.startCreateAccountActivity()
            PREFERENCES -> view.startPreferencesActivity()
            else -> view.showMenuClickedPosition()
        }
    }

    /**
     * The loyalty record passed in is the one read before the call, so the profile is shown with
     * possibly older loyalty data. Fresh loyalty data arrives only through getLoyaltyInfo.
     */
    private fun getUserInfo(loyaltyDB: LoyaltyInfoDB?) {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onSuccess(result: UserWS) {
                val userDB = UserTransactions.convertFromWS(result)
                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))
                view.showUserProfileData(userDB, loyaltyDB)
                WebServiceSharedPrefManager(applicationContext).setCustomerID(result.customerID)
                WebServiceSharedPrefManager(applicationContext).setCCoreCustomerID(result.cCoreCustomerId)
                // For loyalty members, a CrowdTwist ID from the server is stored only when none is
                // saved yet, so an existing ID is never overwritten; fresh loyalty info is then
                // requested.
                if (isLoyalty(applicationContext) && userDB.loyaltyStatus.nullSafe()) {
                    val crowdwisttwistId = WebServiceSharedPrefManager(applicationContext).getCrowdTwistId()
                    if (crowdwisttwistId.isNullOrBlank()) {
                        WebServiceSharedPrefManager(applicationContext).setCrowdTwistId(result.crowdTwistId)
                    }
                    getLoyaltyInfo(userDB)
                }
                // Rebuilds the menu so the loyalty and VIP entries match the refreshed user.
                view.loadMyAccountMenu()
            }

            override fun onFailure(error: WebServiceError) {

            }
        })
    }

    /**
     * getUserInfo calls this with the user it just converted from the server, and that user is
     * shown next to the new loyalty record.
     */
    override fun getLoyaltyInfo(userDB: UserDB) {
        UserWebService.getUserLoyaltyInfo(applicationContext, object : CallFinishedCallback<LoyaltyInfoWS> {
            override fun onSuccess(result: LoyaltyInfoWS) {
                // The fresh loyalty record replaces the stored one before it is shown.
                val loyaltyInfoDB = LoyaltyInfoTransactions.convertFromWS(result)
                LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), loyaltyInfoDB)

                view.showLoyaltyData(userDB, loyaltyInfoDB)
            }

            override fun onFailure(error: WebServiceError) {

            }
        })
    }

    /**
     * Runs a case-insensitive substring test against the vip_config and vip_platinum_config
     * strings, with both sides lowercased in the locale from LocaleUtils. A level that contains
     * either string in any letter case counts as VIP.
     */
    private fun isVIP(userVip: String): Boolean {
        return (userVip.lowercase(LocaleUtils.getLocaleEncode(applicationContext)).contains(applicationContext.resources.getString(R.string.vip_config).lowercase(LocaleUtils.getLocaleEncode(applicationContext)))
                || userVip.lowercase(LocaleUtils.getLocaleEncode(applicationContext)).contains(applicationContext.resources.getString(R.string.vip_platinum_config).lowercase(LocaleUtils.getLocaleEncode(applicationContext))))
    }

}
