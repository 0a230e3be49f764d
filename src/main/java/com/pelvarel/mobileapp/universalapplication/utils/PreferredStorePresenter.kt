/*
 * Supplies a default getPreferredStore to any presenter that implements view() and context(). It
 * shows the locally cached store at once, then asks the server, but only for authenticated users.
 * A server answer is saved to shared preferences and Realm and then shown, while a failure falls
 * back to the cache. The view can therefore be updated twice per call: first from the cache, then
 * from the result.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import io.realm.Realm

import timber.log.Timber

interface PreferredStorePresenter : PreferredStoreBaseContract.PreferredStoreBasePresenter {

    override fun getPreferredStore() {
        val preferredStoreDB = PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance())
        if (preferredStoreDB != null) {
            view().updateForPreferredStore(preferredStoreDB)
        } else {
            view().updateForNoPreferredStore()
        }

        if (WebService.isAuthenticated(context())) {
            UserWebService.getPreferredStore(context(), object : CallFinishedCallback<PreferredStoreWS> {
                override fun onSuccess(result: PreferredStoreWS) {
                    // The store id goes into shared preferences before the Realm save and the view
                    // update, keeping both stores in step with the server.
                    WebServiceSharedPrefManager(this@PreferredStorePresenter.context()).setPreferredStoreId(result.storeId)
                    val preferredStoreDB = PreferredStoreTransactions.convertFromWS(result)
                    PreferredStoreTransactions.save(Realm.getDefaultInstance(), preferredStoreDB)
                    view().updateForPreferredStore(preferredStoreDB)
                }

                override fun onFailure(error: WebServiceError) {
                    Timber.d(error.displayMessage())

                    // Reads the cache again instead of reusing the earlier value, and rewrites the
                    // preferences id from it so both agree.
                    val preferredStoreDB = PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance())
                    if (preferredStoreDB != null) {
                        WebServiceSharedPrefManager(this@PreferredStorePresenter.context()).setPreferredStoreId(preferredStoreDB.storeId)
                        view().updateForPreferredStore(preferredStoreDB)
                    } else {
                        this@PreferredStorePresenter.view().updateForNoPreferredStore()
                    }

                }

            })
        }
    }
}
