/*
 * Base ViewModel for screen presenters: it binds one view, follows that view's lifecycle and
 * offers shared sign-out, user, cart and error handling. setView must run first; it links view and
 * presenter and, outside unit tests, registers this object on the view's lifecycle. onCleared
 * later removes that registration after closing any Realm given to subscribe. Web errors go
 * through handleWebError, whose auth check may wipe local user data and open sign-in.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import android.app.Application
import android.content.Context
import android.webkit.CookieManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.mock.MockUserResponse
import com.pelvarel.mobileapp.webservice.models.CTLoginWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.urbanairship.UAirship

import io.realm.Realm

import timber.log.Timber

abstract class BasePresenter<T : BaseContract.View>(application: Application) : AndroidViewModel(application), LifecycleObserver {

    var realmInstance: Realm? = null

    /**
     * Lateinit, so reading view before setView throws; onCleared also reads it outside unit tests.
     */
    lateinit var view: T

    /**
     * Local sign-out: clears the push named user, token, GUID, mock login flags, user, store and
     * loyalty Realm data, WebView cookies and the cart.
     */
    fun deleteUserData() {
        UAirship.shared().namedUser.id = null
        WebService.deleteAuthToken(applicationContext)
        WebService.deleteGuid(applicationContext)
        MockUserResponse.IS_LOGGED_IN_MOCK = false
        MockUserResponse.sCurrentUID = null
        AppAnalytics.getInstance(this.applicationContext).trackEvent("button-sign-out")
        // This local Realm shadows the field, so the subscribed instance is neither used nor
        // closed here.
        val realmInstance = Realm.getDefaultInstance()
        UserTransactions.deleteUserDB(realmInstance)
        PreferredStoreTransactions.deletePreferredStoreDB(realmInstance)
        LoyaltyInfoTransactions.deleteLoyaltyInfoDB(realmInstance)
        CookieManager.getInstance().removeAllCookies(null)
        CartManager.getInstance().clearCartData()
    }

    val applicationContext: Context
        get() = getApplication<Application>().applicationContext

    /**
     * On success the loyalty data is converted and saved to the default Realm; failures are
     * dropped.
     */
    open fun getLoyaltyInfo() {
        UserWebService.getUserLoyaltyInfo(applicationContext, object : CallFinishedCallback<LoyaltyInfoWS> {
            override fun onSuccess(result: LoyaltyInfoWS) {
                if (result != null) {
                    LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), LoyaltyInfoTransactions.convertFromWS(result))
                }
            }

            override fun onFailure(error: WebServiceError) {}
        })
    }

    open fun getRedirectURL() {
        UserWebService.ctLoginURL(applicationContext, object : CallFinishedCallback<CTLoginWS> {
            override fun onSuccess(result: CTLoginWS) {
                WebServiceSharedPrefManager(applicationContext).setRedirectUrl(result.redirectUrl)
            }

            override fun onFailure(error: WebServiceError) {
            }
        })
    }

    open fun getSlimCartCount() {
        // The endpoint path is logged with RiskifiedUtils before the request; success needs no
        // work here, and failures are logged and sent to Crashlytics.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())
        CartManager.getInstance().getSlimCart(applicationContext, object : CallFinishedCallback<Cart> {

            override fun onSuccess(result: Cart) {}

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().recordException(Exception("Getting the current cart failed: $error"))
            }
        })
    }

    open fun getString(id: Int): String {
        return applicationContext.getString(id)
    }

    fun handleError(error: String) = view.showErrorCard(error, false)

    /**
     * showCard picks a card over a dialog, and the card is flagged when the error has type
     * unexpected_error; a null display message shows nothing.
     */
    fun handleWebError(e: WebServiceError?, showCard: Boolean) {
        if (e != null && !isUnauthenticatedFailure(e)) {
            if (showCard) {
                e.displayMessage()?.let { view.showErrorCard(it, e.containsType("unexpected_error")) }
            } else {
                e.displayMessage()?.let { view.showErrorDialog(it) }
            }
        } else {
            // Reached for a null error and after an auth failure has already sent the view to
            // sign-in; it shows an empty flagged card.
            view.showErrorCard("", true)
        }
    }


    /**
     * True in CREATED, STARTED and RESUMED, since Lifecycle.State orders DESTROYED and INITIALIZED
     * below CREATED.
     */
    fun isSubscribed(): Boolean = view.lifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED

    /**
     * Has side effects: an auth error with a non-empty message signs the user out locally, hides
     * progress and opens sign-in.
     */
    fun isUnauthenticatedFailure(e: WebServiceError?): Boolean {
        if (e?.isAnAuthError() == true && e.displayMessage()?.isNotEmpty().nullSafe()) {
            deleteUserData()
            view.dismissProgressDialog()
            view.showSignInView()
            return true
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        unSubscribe()
        // Same unit-test guard as setView, so adding and removing the observer stay paired.
        if (!ManifestUtils.isUnitTest(applicationContext)) {
            view.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    open fun subscribe() {
        subscribe(null)
    }

    /**
     * The stored Realm is what unSubscribe later closes; the no-arg overload stores null.
     */
    open fun subscribe(realmInstance: Realm?) {
        this.realmInstance = realmInstance
    }

    fun unSubscribe() {
        realmInstance?.let {
            it.close()
            realmInstance = null
        }
    }

    fun <S : BaseContract.Presenter> setView(view: T, presenter: S) {
        this.view = view
        this.view.setPresenter(presenter)
        if (!ManifestUtils.isUnitTest(applicationContext)) {
            this.view.lifecycleOwner.lifecycle.addObserver(this)
        }
    }
}
