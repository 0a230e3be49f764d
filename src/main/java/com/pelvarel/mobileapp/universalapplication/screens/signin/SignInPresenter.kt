/*
 * Drives the sign-in screen as a chain of asynchronous calls, each started from the previous one's
 * callback. The login request may first need a SafetyNet reCAPTCHA token. It is followed by the
 * account fetch, then by a loyalty fetch when loyalty applies, then by a preferred-store sync, and
 * finally by the choice of success screen. Because each step is started from a callback, the
 * caller cannot change this order. The captcha flag is the only state that carries over between
 * attempts. Results go to Realm and the web-service preferences before the view hears the outcome.
 */
package com.pelvarel.mobileapp.universalapplication.screens.signin

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.LoginWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.urbanairship.UAirship
import io.realm.Realm
import timber.log.Timber

/**
 * The view is bound in init through setView, and every later view call goes through the view
 * property of BasePresenter.
 */
class SignInPresenter(application: Application, view: SignInContract.View) : BasePresenter<SignInContract.View>(application), SignInContract.Presenter {

    /**
     * Read once at construction from preferences, falling back to false when the key is absent.
     */
    private var ssoEnabled: Boolean = false
    /**
     * Starts false and is only ever set to true, by a login failure that mentions captcha or
     * carries code 25501. From then on, every login through this presenter asks for a reCAPTCHA
     * token first.
     */
    private var validateWithCaptcha = false

    init {
        setView(view, this)
        ssoEnabled = PrefManager.getBooleanPreference(applicationContext, "firebase_enable_sso", false)
    }

    /**
     * The first attempt never goes through the captcha, because only a failed attempt raises the
     * flag.
     */
    override fun login(email: String, password: String) {
        if (validateWithCaptcha) {
            validateCaptcha(email, password)
        } else {
            callLogin(email, password, null)
        }
    }

    /**
     * captchaToken is null unless this call comes from the success listener in validateCaptcha.
     */
    private fun callLogin(email: String, password: String, captchaToken: String?) {

        // Tracked before the request is sent, so failed attempts are counted as well as successful
        // ones.
        AppAnalytics.getInstance(applicationContext).trackEvent("attempt-sign-in")

        UserWebService.login(applicationContext, LoginWS(email, password, captchaToken), object : CallFinishedCallback<AuthWS> {
            override fun onSuccess(result: AuthWS) {
                // Both cart-manager calls run only when the response carries a reservation TTL:
                // first the TTL as a Long, then a call with four nulls and true. With no TTL,
                // neither call is made.
                result.reservationTTLSeconds?.let {
                    CartManager.getInstance().updateReservationTTLSecondsData(
                            it.toLong()
                    )
                    CartManager.getInstance().updateReservationTTLSecondsData(
                            null,
                            null,
                            null,
                            null,
                            true
                    )
                }
                val webServicePref = WebServiceSharedPrefManager(applicationContext)
                webServicePref.setMD5UserEmail(email)
                AppAnalytics.getInstance(applicationContext).trackEvent("event-sign-in")
                // The view is not told of success here; that happens only at the end of the chain
                // that begins with this account fetch.
                getUserInfo(result)
            }

            override fun onFailure(error: WebServiceError) {
                // Branches are tested in order, so an error matching several conditions takes the
                // first. A captcha match only sets the flag and sends nothing to the view, so the
                // next login call fetches a token.
                when {
                    error.containsKeyword("captcha") || error.containsCode(25501) -> validateWithCaptcha = true
                    // The elvis return leaves onFailure without any view call when the error has
                    // no display message; the same holds in the next branch.
                    error.containsCode(42013) -> view.onAccountNotActivatedLoginFailure(error.displayMessage()
                            ?: return
                    )
                    error.containsKeyword("User is disabled") -> view.onAccountNotActivatedLoginFailure(error.displayMessage()
                            ?: return
                    )
                    error.containsCode(42002) ||
                            error.containsCode(42003) ||
                            error.containsCode(42006) -> {
                        // The first entry of errorList is passed to the customer-service failure,
                        // and when errorList is null the view is not called.
                        if (error.errorList?.get(0)?.let { view.onCustomerServiceRequiredLoginFailure(it) } != null) {
                            return
                        }
                    }
                    // This code sends the view to verification with the typed email. Any other
                    // error shows its display message, or nothing if it has none.
                    error.containsCode(13009) -> view.navigateToVerifyInfo(email)
                    else -> error.displayMessage()?.let { view.onLoginFailure(it) }
                }
            }
        })
    }

    /**
     * Login is retried with the token only when the token is non-empty. An empty token ends the
     * attempt with no view call.
     */
    private fun validateCaptcha(email: String, password: String) {
        SafetyNet.getClient(applicationContext)
                .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener {
                    if (it.tokenResult.isNotEmpty()) {
                        Timber.d("Token: %s", it.tokenResult)
                        // The progress dialog is shown only on this captcha path, just before the
                        // login that carries the token.
                        view.showProgressDialogWithMessage(applicationContext.getString(R.string.sign_in_authenticating))
                        callLogin(email, password, it.tokenResult)
                    }
                }
                .addOnFailureListener {
                    // An ApiException becomes the CommonStatusCodes name of its status code. Any
                    // other exception becomes its message, which is the text "null" when the
                    // message is null.
                    val message = if (it is ApiException) {
                        CommonStatusCodes.getStatusCodeString(it.statusCode)
                    } else {
                        it.message.toString()
                    }

                    Timber.d("Captcha: %s", message)
                    view.onLoginFailure(message)
                }
    }

    /**
     * auth is not used here; it is carried through to the final navigation step. A failed account
     * fetch is reported as a login failure even though authentication itself succeeded.
     */
    override fun getUserInfo(auth: AuthWS) {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onFailure(error: WebServiceError) {
                error.displayMessage()?.let { view.onLoginFailure(it) }
            }

            override fun onSuccess(result: UserWS) {
                // The user record and the preference flags are written before the branch below, so
                // both paths see them. The VIP flag is true when loyaltyLevel is not null or
                // blank.
                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))
                WebServiceSharedPrefManager(applicationContext).setUserVIP(result.loyaltyLevel.isNotNullOrBlank())
                WebServiceSharedPrefManager(applicationContext).setUserFLX(result.loyaltyStatus.nullSafe())
                WebServiceSharedPrefManager(applicationContext).setUserFLXNumber(result.flxNumber)
                WebServiceSharedPrefManager(applicationContext).setCustomerID(result.customerID)
                WebServiceSharedPrefManager(applicationContext).setCCoreCustomerID(result.cCoreCustomerId)
                // The named-user ID is not set when ManifestUtils.isUnitTest reports a unit-test
                // run.
                if (!ManifestUtils.isUnitTest(applicationContext)) {
                    UAirship.shared().namedUser.id = result.customerID
                }

                // Loyalty info is fetched only when isLoyalty holds and loyaltyStatus.nullSafe()
                // is true. Otherwise the chain goes straight to the preferred store.
                if (isLoyalty(applicationContext) && result.loyaltyStatus.nullSafe()) {
                    WebServiceSharedPrefManager(applicationContext).setCrowdTwistId(result.crowdTwistId)
                    getLoyaltyInfo(auth, result)
                } else {
                    getPreferredStore(auth, result)
                }
            }
        })
    }

    /**
     * The loyalty fetch never stops sign-in. Success saves the data to Realm, and both success and
     * failure continue to getPreferredStore with the same auth and user.
     */
    fun getLoyaltyInfo(auth: AuthWS, user: UserWS) {
        UserWebService.getUserLoyaltyInfo(applicationContext, object : CallFinishedCallback<LoyaltyInfoWS> {
            override fun onSuccess(result: LoyaltyInfoWS) {
                LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), LoyaltyInfoTransactions.convertFromWS(result))
                getPreferredStore(auth, user)
            }

            override fun onFailure(error: WebServiceError) {
                getPreferredStore(auth, user)
            }
        })
    }

    /**
     * With the store feature on, the store ID in preferences is sent to the server only when it is
     * non-blank and differs from the Realm store's ID, or when Realm holds no store. For example,
     * a preference of "12" against a stored "12" skips the call, while "12" against "7" sends it.
     * Every path ends in handleSuccessfulLoginNavigation.
     */
    fun getPreferredStore(auth: AuthWS, user: UserWS) {
        if (isMyStore(applicationContext)) {
            var preferredStore = PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance())
            if (WebServiceSharedPrefManager(applicationContext).getPreferredStoreId().isNotNullOrBlank() && WebServiceSharedPrefManager(applicationContext).getPreferredStoreId() != preferredStore?.storeId) {
                UserWebService.setPreferredStore(applicationContext, SetPreferredStoreWS(WebServiceSharedPrefManager(applicationContext).getPreferredStoreId()), object : CallFinishedCallback<PreferredStoreWS> {
                    override fun onSuccess(result: PreferredStoreWS) {
                        // The server's storeId overwrites the preference and the converted store
                        // is saved to Realm, so on the next login the two match and this request
                        // is skipped.
                        WebServiceSharedPrefManager(applicationContext).setPreferredStoreId(result.storeId)
                        preferredStore = PreferredStoreTransactions.convertFromWS(result)
                        PreferredStoreTransactions.save(Realm.getDefaultInstance(), preferredStore)
                        handleSuccessfulLoginNavigation(auth, user)
                    }

                    override fun onFailure(error: WebServiceError) {
                        // A failed store sync is only logged, and sign-in still completes.
                        Timber.d(error.displayMessage())
                        handleSuccessfulLoginNavigation(auth, user)
                    }
                })
            } else {
                handleSuccessfulLoginNavigation(auth, user)
            }
        } else {
            handleSuccessfulLoginNavigation(auth, user)
        }
    }

    /**
     * The SSO prompt wins when isSSO holds, ssoComplete.nullSafe() is false and BuildConfig.BRAND
     * is neither of the two listed values. The prompt receives the user's email, first and last
     * names and birthday.
     */
    private fun handleSuccessfulLoginNavigation(ws: AuthWS, user: UserWS) {
        if (isSSO(applicationContext) && ws.ssoComplete.nullSafe() == false && BuildConfig.BRAND != "flca" && BuildConfig.BRAND != "fleu") {
            view.onAccountSsoNotCompleted(user.emailAddress, user.firstName, user.lastName, user.birthday)
        } else { // Put the logic for cart merge dialog in here
            // Only a non-null cartMerged that passes nullSafe() triggers a cart fetch. On success,
            // onLoginSuccess runs only from the merge dialog's callback. On failure it runs at
            // once, and the error is logged to Timber and Crashlytics.
            if (ws.cartMerged != null && ws.cartMerged.nullSafe()) {
                // The cart URL template is resolved with getOriginalUrl and logged before getCart
                // is called.
                RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())
                CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
                    override fun onFailure(error: WebServiceError) {
                        view.onLoginSuccess(user)
                        val message = error.displayMessage()
                        Timber.e(message)
                        FirebaseCrashlytics.getInstance().log("Getting the current cart failed: " + error.displayMessage())
                    }

                    override fun onSuccess(result: Cart) {
                        view.showCartMergeDialog { view.onLoginSuccess(user) }
                    }
                })
            } else {
                view.onLoginSuccess(user)
            }
        }
    }
}
