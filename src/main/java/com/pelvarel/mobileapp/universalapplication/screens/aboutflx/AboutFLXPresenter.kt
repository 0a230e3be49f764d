/*
 * Reads the stored user and loyalty records from the default Realm and passes them to the
 * fragment. When the user's stored loyalty status passes nullSafe, getLoyaltyInfo is called before
 * the local loyalty record is read, so the view gets whatever loyalty record is stored at that
 * point. A missing user record is only logged to Crashlytics, and the view is not updated.
 */
package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

import android.app.Application
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

class AboutFLXPresenter(application: Application, onBoardingLaunchReservationFragment: AboutFLXContract.View) : BasePresenter<AboutFLXContract.View>(application), AboutFLXContract.Presenter {

    init {
        setView(onBoardingLaunchReservationFragment, this)
    }

    override fun loadUserProfile() {
        // Opened for each call and closed at the end of it, so getDefaultInstance and close must
        // stay paired.
        val realm = Realm.getDefaultInstance()
        val userDB = UserTransactions.getUserDB(realm)

        if(userDB?.loyaltyStatus.nullSafe()) {
            getLoyaltyInfo()
        }

        val loyaltyInfoDB = LoyaltyInfoTransactions.getLoyaltyDB(realm)

        //FIREBASE - log the case where no user data is found
        userDB?.let {
            // With a null user the view update is skipped, and the screen keeps its previous
            // state.
            view.updateViewUserProfileInfo(it, loyaltyInfoDB)
        }?: run {
            FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
        }
        realm.close()
    }
}
