/*
 * Deletes the user's preferred store for the preferences screen. When the user is authenticated,
 * the server deletion must succeed before the Realm record and the stored store ID are cleared and
 * the view is switched to its no-store state; a failure is only logged, so the store stays shown.
 * Otherwise the local clear happens at once.
 */
package com.pelvarel.mobileapp.universalapplication.screens.preferences

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import io.realm.Realm

import timber.log.Timber

class PreferencesPresenter(application: Application,
                           preferencesView: PreferencesContract.View) :
    BasePresenter<PreferencesContract.View>(application), PreferencesContract.Presenter {

    init {
        // Hands the view and this presenter to setView; the fragment keeps no reference of its own
        // to this object.
        setView(preferencesView, this)
    }

    override fun context() = applicationContext

    override fun deletePreferredStore() {
        if (WebService.isAuthenticated(applicationContext)) {
            UserWebService.deletePreferredStore(applicationContext,
                object : CallFinishedCallback<Unit> {

                    override fun onFailure(error: WebServiceError) {
                        Timber.d(error.displayMessage())
                    }

                    override fun onSuccess(result: Unit) {

                        PreferredStoreTransactions.deletePreferredStoreDB(Realm.getDefaultInstance())

                        WebServiceSharedPrefManager(applicationContext).setPreferredStoreId(null)

                        view().updateForNoPreferredStore()
                    }
                })
        } else {
            PreferredStoreTransactions.deletePreferredStoreDB(Realm.getDefaultInstance())

            WebServiceSharedPrefManager(applicationContext).setPreferredStoreId(null)

            view().updateForNoPreferredStore()
        }

        // Tracked on every call whichever branch ran and without waiting on the server, so it
        // counts the request, not a completed deletion.
        AppAnalytics.getInstance(applicationContext).let {
            it.trackEvent("my-store-action", hashMapOf("&&events" to "event197"))
        }
    }

    override fun view(): PreferencesContract.View = view
}
