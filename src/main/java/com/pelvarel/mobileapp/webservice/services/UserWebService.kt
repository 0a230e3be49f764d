/*
 * Routes each user-account request to one of several versioned endpoints on the shared request
 * instance, then wraps the resulting call in MyCall, enqueues it and reports to a
 * CallFinishedCallback. The requests cover activation, login, profile changes, loyalty and VIP
 * enrolment, orders and the preferred store. The version is picked on every call from the stored
 * flags isSSO and isLoyalty in WebServiceSharedPrefManager, the Context property isLCA and the
 * site id from ManifestUtils. These are tested in a fixed order, and the first rule that matches
 * wins. Every method is asynchronous and returns nothing, while login and autoLogin also write the
 * returned tokens into shared preferences before passing the result on.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.ActivationResendWS
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS
import com.pelvarel.mobileapp.webservice.models.ActivationWS
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginStatusWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginWS
import com.pelvarel.mobileapp.webservice.models.CTLoginWS
import com.pelvarel.mobileapp.webservice.models.ChangeBirthdayWS
import com.pelvarel.mobileapp.webservice.models.ChangeLoginWS
import com.pelvarel.mobileapp.webservice.models.ChangeNameWS
import com.pelvarel.mobileapp.webservice.models.ChangePasswordWS
import com.pelvarel.mobileapp.webservice.models.ChangePhoneNumberWS
import com.pelvarel.mobileapp.webservice.models.ChangePostalCodeWS
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS
import com.pelvarel.mobileapp.webservice.models.ForgotPasswordWS
import com.pelvarel.mobileapp.webservice.models.LoginWS
import com.pelvarel.mobileapp.webservice.models.LogoutWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.MergeAccountWS
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS
import com.pelvarel.mobileapp.webservice.models.OrderHistoryWS
import com.pelvarel.mobileapp.webservice.models.OrderStatusWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.RegisterLoyaltyWS
import com.pelvarel.mobileapp.webservice.models.RegisterVipWS
import com.pelvarel.mobileapp.webservice.models.RegisterWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.UserCatalog
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.models.VipOfferResponseWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.squareup.moshi.Moshi

import java.util.Date

/**
 * Holds no instance state: every operation is a companion-object function that works only from the
 * Context passed in, so callers use UserWebService.login(...) and the like without creating an
 * object.
 */
class UserWebService : WebService() {

    companion object {

        /**
         * Lifetime used twice in the fallback token built by autoLogin: 15 * 60 * 1000 = 900,000
         * ms, and the L suffix makes the whole product a Long.
         */
        private const val FIFTEEN_MINUTES_IN_MS = 15 * 60 * 1000L

        /**
         * Five-way dispatch, the fullest form of the routing in this object. SSO on site "fleu"
         * goes to V5, isLCA on site "flca" to V4, any other isLCA to V3, isLoyalty to V2, and
         * everything else to the unversioned endpoint. For example, a context where isSSO and
         * isLCA are both true on site "flca" fails the first test because the site is not "fleu",
         * then passes the second and takes V4.
         */
        fun activation(
            context: Context,
            activation: ActivationWS,
            callback: CallFinishedCallback<ActivationStatusWS>
        ) {
            // The SSO test comes first, so an SSO session on "fleu" uses V5 even when isLCA or
            // isLoyalty is also true. A new WebServiceSharedPrefManager is built for each flag
            // read, and the site id is read again in each condition that needs it.
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                // When requestInstance is null the safe-call chain stops here: no call is built or
                // enqueued, and callback receives neither onSuccess nor onFailure.
                getInstance(context)
                    .requestInstance
                    ?.activationV5(activation)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.activationV4(activation)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                // Reached for isLCA contexts on any site other than "flca", and also on "fleu"
                // when isSSO is false.
                getInstance(context)
                    .requestInstance
                    ?.activationV3(activation)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                // isLoyalty is consulted only after both isLCA tests fail, so an isLCA context
                // never reaches V2 in this method.
                getInstance(context)
                    .requestInstance
                    ?.activationV2(activation)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.activation(activation)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses the same five-way order as activation, applied to the resend endpoints. The
         * callback is typed Unit, so only success or failure is reported back.
         */
        fun activationResend(
            context: Context,
            activationResend: ActivationResendWS,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.activationResendV5(activationResend)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.activationResendV4(activationResend)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.activationResendV3(activationResend)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.activationResendV2(activationResend)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.activationResend(activationResend)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Four-way dispatch with no isLoyalty branch, so a context that is neither SSO-on-"fleu"
         * nor isLCA always uses the unversioned autoLogin endpoint. The caller's callback is
         * wrapped so that the session token is stored before the caller hears of success.
         */
        fun autoLogin(
            context: Context,
            ws: AutoLoginWS,
            callback: CallFinishedCallback<AutoLoginStatusWS>
        ) {
            // The when yields a nullable call; if requestInstance is null, call stays null and the
            // let below skips enqueueing, leaving the caller's callback uncalled.
            val call = when {
                WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu" ->
                    getInstance(context).requestInstance?.autoLoginV5(ws)
                context.isLCA && ManifestUtils.getSiteId(context) == "flca" ->
                    getInstance(context).requestInstance?.autoLoginV4(ws)
                context.isLCA ->
                    getInstance(context).requestInstance?.autoLoginV3(ws)
                else -> getInstance(context).requestInstance?.autoLogin(ws)
            }

            call?.let {
                MyCall(it).enqueue(object : CallFinishedCallback<AutoLoginStatusWS> {
                    // Failures pass straight through to the caller and leave every stored
                    // credential untouched.
                    override fun onFailure(error: WebServiceError) {
                        callback.onFailure(error)
                    }

                    override fun onSuccess(result: AutoLoginStatusWS) {
                        // authToken is overwritten on every success: with the server's oauthToken
                        // when present, otherwise with a token built from sessionId, and with null
                        // when sessionId is also null.
                        with(WebServiceSharedPrefManager(context)) {
                            // Without a token in the response, a short-lived bearer token is built from the session id
                            authToken = result.oauthToken ?: sessionId?.let {
                                // The session id fills both of the first two constructor
                                // arguments, and FIFTEEN_MINUTES_IN_MS, that is 900,000 ms, fills
                                // both duration slots. Date().time stamps the token with the
                                // current epoch milliseconds.
                                OAuthWS(
                                    it,
                                    it,
                                    "bearer",
                                    FIFTEEN_MINUTES_IN_MS,
                                    "standard",
                                    Date().time,
                                    true,
                                    FIFTEEN_MINUTES_IN_MS
                                )
                            }
                        }
                        // Runs after the preference write, so a handler that starts another
                        // request from here already sees the new authToken.
                        callback.onSuccess(result)
                    }
                })
            }
        }

        /**
         * The date arrives as a raw string and is wrapped in ChangeBirthdayWS without parsing or
         * validation. Routing follows the five-way order of activation, including the isLoyalty
         * branch to V2.
         */
        fun changeBirthday(
            context: Context,
            dob: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changeBirthdayV5(ChangeBirthdayWS(dob))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.changeBirthdayV4(ChangeBirthdayWS(dob))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changeBirthdayV3(ChangeBirthdayWS(dob))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.changeBirthdayV2(ChangeBirthdayWS(dob))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changeBirthday(ChangeBirthdayWS(dob))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Four-way dispatch without the isLoyalty branch, so a plain loyalty context falls through
         * to the unversioned changeLogin. The current password and the new address travel together
         * in one ChangeLoginWS body.
         */
        fun changeLogin(
            context: Context,
            currentPassword: String,
            newEmailAddress: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changeLoginV5(ChangeLoginWS(currentPassword, newEmailAddress))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.changeLoginV4(ChangeLoginWS(currentPassword, newEmailAddress))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changeLoginV3(ChangeLoginWS(currentPassword, newEmailAddress))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changeLogin(ChangeLoginWS(currentPassword, newEmailAddress))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Five-way dispatch in the same order as activation, and each branch builds its own
         * ChangeNameWS from the two names.
         */
        fun changeName(
            context: Context,
            firstName: String,
            lastName: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changeNameV5(ChangeNameWS(firstName, lastName))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.changeNameV4(ChangeNameWS(firstName, lastName))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changeNameV3(ChangeNameWS(firstName, lastName))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.changeNameV2(ChangeNameWS(firstName, lastName))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changeName(ChangeNameWS(firstName, lastName))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Four-way dispatch in the same order as changeLogin, with no isLoyalty branch. Both
         * passwords are sent in a single ChangePasswordWS body.
         */
        fun changePassword(
            context: Context,
            oldPassword: String,
            newPassword: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changePasswordV5(ChangePasswordWS(oldPassword, newPassword))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.changePasswordV4(ChangePasswordWS(oldPassword, newPassword))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changePasswordV3(ChangePasswordWS(oldPassword, newPassword))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changePassword(ChangePasswordWS(oldPassword, newPassword))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Here the V4 test checks only the site id, and the last fallback is V2 rather than an
         * unversioned endpoint. Example: a non-SSO, non-isLCA context on "fleu" skips V5, V4 and
         * V3 and lands on V2.
         */
        fun changePhoneNumber(
            context: Context,
            phoneNumber: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changePhoneNumberV5(ChangePhoneNumberWS(phoneNumber))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca"){
                // Every "flca" context lands here whatever its isLCA value, including an SSO one,
                // because the SSO branch above requires "fleu".
                getInstance(context)
                    .requestInstance
                    ?.changePhoneNumberV4(ChangePhoneNumberWS(phoneNumber))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changePhoneNumberV3(ChangePhoneNumberWS(phoneNumber))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changePhoneNumberV2(ChangePhoneNumberWS(phoneNumber))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses the same site-only V4 test and V2 fallback as changePhoneNumber; the postal code is
         * wrapped in ChangePostalCodeWS as given.
         */
        fun changePostalCode(
            context: Context,
            postalCode: String,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.changePostalCodeV5(ChangePostalCodeWS(postalCode))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca"){
                getInstance(context)
                    .requestInstance
                    ?.changePostalCodeV4(ChangePostalCodeWS(postalCode))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.changePostalCodeV3(ChangePostalCodeWS(postalCode))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.changePostalCodeV2(ChangePostalCodeWS(postalCode))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Three endpoints only: SSO on "fleu" goes to V5, any "flca" context to V4, and everything
         * else to V3. isLCA and isLoyalty are never read here.
         */
        fun completeAccount(
            context: Context,
            completeAccount: CompleteAccountWS,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.completeAccountV5(completeAccount)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.completeAccountV4(completeAccount)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.completeAccountV3(completeAccount)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Chooses by site id alone: "flca" goes to V4, and every other site goes to V3, including
         * "fleu" under SSO.
         */
        fun completeLoyaltyMergeAccount(
            context: Context,
            mergeAccountWS: MergeAccountWS,
            callback: CallFinishedCallback<Unit>
        ) {
            if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.loyaltyMergeAccountV4(mergeAccountWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.loyaltyMergeAccountV3(mergeAccountWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Sends no request body and follows the same four-way order as changePhoneNumber, with V2
         * as the fallback. The CTLoginWS result goes to callback as received.
         */
        fun ctLoginURL(context: Context, callback: CallFinishedCallback<CTLoginWS>) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.ctLoginUrlV5()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.ctLoginUrlV4()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.ctLoginUrlV3()
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.ctLoginUrlV2()
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses one endpoint for every site and flag, so no routing takes place.
         */
        fun deletePreferredStore(context: Context, callback: CallFinishedCallback<Unit>) {
            getInstance(context)
                .requestInstance
                ?.deletePreferredStore()
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Four-way dispatch in the same order as changeLogin, with no isLoyalty branch; only the
         * uid is sent, inside ForgotPasswordWS.
         */
        fun forgotPassword(context: Context, uid: String, callback: CallFinishedCallback<Unit>) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.forgotPasswordV5(ForgotPasswordWS(uid))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.forgotPasswordV4(ForgotPasswordWS(uid))
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.forgotPasswordV3(ForgotPasswordWS(uid))
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.forgotPassword(ForgotPasswordWS(uid))
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Passes orderNumber through as given, using a single endpoint with no site or flag
         * checks.
         */
        fun getOrderDetails(
            context: Context, orderNumber: String, callback: CallFinishedCallback<OrderDetailsWS>
        ) {
            getInstance(context)
                .requestInstance
                ?.getOrderDetails(orderNumber)
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Uses a single endpoint. Its result type is OrderDetailsWS, the same type getOrderDetails
         * delivers.
         */
        fun getOrderStatus(
            context: Context, orderStatusWS: OrderStatusWS, callback: CallFinishedCallback<OrderDetailsWS>
        ) {
            getInstance(context)
                .requestInstance
                ?.getOrderStatus(orderStatusWS)
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Follows the same order as changePhoneNumber: SSO on "fleu" goes to V5, any "flca"
         * context to V4, isLCA to V3, and everything else to V2.
         */
        fun getPotentialLoyaltyPoints(
            context: Context,
            potentialLoyaltyPointsWS: PotentialLoyaltyPointsWS,
            callback: CallFinishedCallback<PotentialLoyaltyPointsResponseWS>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.getPotentialLoyaltyPointsV5(potentialLoyaltyPointsWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.getPotentialLoyaltyPointsV4(potentialLoyaltyPointsWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.getPotentialLoyaltyPointsV3(potentialLoyaltyPointsWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.getPotentialLoyaltyPointsV2(potentialLoyaltyPointsWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses one endpoint regardless of site or flags, and delivers the PreferredStoreWS reply
         * as received.
         */
        fun getPreferredStore(context: Context, callback: CallFinishedCallback<PreferredStoreWS>) {
            getInstance(context).requestInstance?.getPreferredStore()?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Five-way dispatch in the same order as activation. The isLoyalty branch is reachable
         * only when isLCA is false and the SSO-on-"fleu" test fails.
         */
        fun getUserAccountInfo(
            context: Context,
            callback: CallFinishedCallback<UserWS>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.getUserAccountInfoV5()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.getUserAccountInfoV4()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.getUserAccountInfoV3()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.getUserAccountInfoV2()
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.getUserAccountInfo()
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Five-way dispatch as in activation. Nothing in this method clears stored tokens or
         * preferences; the LogoutWS result is handed to callback unchanged.
         */
        fun getUserLogout(context: Context, callback: CallFinishedCallback<LogoutWS>) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.logoutV5()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.logoutV4()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.logoutV3()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.logoutV2()
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.logout()
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Four-way dispatch with a site-only V4 test and V2 as the fallback, the same as
         * changePhoneNumber.
         */
        fun getUserLoyaltyInfo(context: Context, callback: CallFinishedCallback<LoyaltyInfoWS>){
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.getUserLoyaltyInfoV5()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.getUserLoyaltyInfoV4()
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.getUserLoyaltyInfoV3()
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.getUserLoyaltyInfoV2()
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses one endpoint for every site and flag.
         */
        fun getVipOffers(context: Context, callback: CallFinishedCallback<VipOfferResponseWS>) {
            getInstance(context)
                .requestInstance
                ?.getVipOffers()
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Five-way dispatch like activation, written as a when whose first true branch picks the
         * endpoint. The callback is wrapped so that credentials are persisted before success is
         * reported.
         */
        fun login(
            context: Context,
            ws: LoginWS,
            callback: CallFinishedCallback<AuthWS>
        ) {
            val call = when {
                WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu" ->
                    getInstance(context).requestInstance?.loginV5(ws)
                context.isLCA && ManifestUtils.getSiteId(context) == "flca" ->
                    getInstance(context).requestInstance?.loginV4(ws)
                context.isLCA -> getInstance(context).requestInstance?.loginV3(ws)
                WebServiceSharedPrefManager(context).isLoyalty ->
                    getInstance(context).requestInstance?.loginV2(ws)
                else -> getInstance(context).requestInstance?.login(ws)
            }

            call?.let {
                MyCall(it).enqueue(object : CallFinishedCallback<AuthWS> {
                    override fun onFailure(error: WebServiceError) {
                        // On failure nothing is written, so any previously stored authToken,
                        // refreshToken and redirectUrl remain in place.
                        callback.onFailure(error)
                    }

                    override fun onSuccess(result: AuthWS) {
                        // Each value is stored only when the response carries it, so a response
                        // without oauthToken keeps the previous authToken.
                        with(WebServiceSharedPrefManager(context)) {
                            result.oauthToken?.let {
                                authToken = it
                                // The refresh token is saved only when it is non-blank, so a blank
                                // value does not overwrite one stored earlier, even though
                                // authToken itself is replaced.
                                if (it.refreshToken.isNotNullOrBlank()) {
                                    refreshToken = it.refreshToken
                                }
                            }
                            result.redirectUrl?.let {
                                // A null or blank redirectUrl leaves the stored value as it was.
                                if (it.isNotNullOrBlank()) {
                                    WebServiceSharedPrefManager(context).redirectUrl = it
                                }
                            }
                            // Serialises the whole LoginWS request with a newly built Moshi
                            // adapter and stores the JSON as resourceId. This write happens on
                            // every success, whatever the response contained.
                            resourceId = Moshi.Builder().build().adapter(LoginWS::class.java).toJson(ws)
                        }
                        // Called only after all the writes above, so the caller can rely on the
                        // stored values being current.
                        callback.onSuccess(result)
                    }
                })
            }
        }

        /**
         * Takes no query input: a bare Any() instance is passed as the request body, and the same
         * single endpoint is used on every site.
         */
        fun postOrderHistory(
            context: Context, callback: CallFinishedCallback<OrderHistoryWS>
        ) {
            getInstance(context)
                .requestInstance
                ?.postOrderHistory(Any())
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Five-way dispatch in the same order as activation; the RegisterWS body is forwarded
         * unchanged to whichever endpoint matches.
         */
        fun register(
            context: Context,
            register: RegisterWS,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.registerV5(register)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.registerV4(register)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.registerV3(register)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (WebServiceSharedPrefManager(context).isLoyalty) {
                getInstance(context)
                    .requestInstance
                    ?.registerV2(register)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.register(register)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Three-way dispatch: SSO with site "flca" goes to V4, then any isLCA context to V3, and
         * everything else to the unversioned endpoint. No branch tests "fleu", so an SSO session
         * there takes V3 or the unversioned endpoint depending on isLCA.
         */
        fun registerVip(
            context: Context,
            registerVip: RegisterVipWS,
            callback: CallFinishedCallback<Unit>
        ) {
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.registerVipV4(registerVip)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA) {
                getInstance(context)
                    .requestInstance
                    ?.registerVipV3(registerVip)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.registerVip(registerVip)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Four-way dispatch with a site-only V4 test and V2 as the fallback, in the same order as
         * changePhoneNumber.
         */
        fun saveLoyaltyAccount(context: Context, registerLoyaltyWS: RegisterLoyaltyWS, callback: CallFinishedCallback<Unit>){
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context)
                    .requestInstance
                    ?.saveLoyaltyV5(registerLoyaltyWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.saveLoyaltyV4(registerLoyaltyWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }else if (context.isLCA){
                getInstance(context)
                    .requestInstance
                    ?.saveLoyaltyV3(registerLoyaltyWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }else{
                getInstance(context)
                    .requestInstance
                    ?.saveLoyaltyV2(registerLoyaltyWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Uses the same three-way routing as registerVip, where SSO on "flca" goes to V4 and
         * otherwise isLCA decides between V3 and the unversioned saveVIP.
         */
        fun saveVIPAccount(context: Context, registerVipWS: RegisterVipWS, callback: CallFinishedCallback<Unit>){
            if (WebServiceSharedPrefManager(context).isSSO && ManifestUtils.getSiteId(context) == "flca") {
                getInstance(context)
                    .requestInstance
                    ?.saveVIPV4(registerVipWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else if (context.isLCA){
                getInstance(context)
                    .requestInstance
                    ?.saveVIPV3(registerVipWS)
                    ?.let { MyCall(it).enqueue(callback) }
            } else {
                getInstance(context)
                    .requestInstance
                    ?.saveVIP(registerVipWS)
                    ?.let { MyCall(it).enqueue(callback) }
            }
        }

        /**
         * Calls savePreferredStore on the request instance and delivers the server's
         * PreferredStoreWS reply to callback; the same endpoint is used everywhere.
         */
        fun setPreferredStore(
            context: Context,
            setPreferredStoreWS: SetPreferredStoreWS,
            callback: CallFinishedCallback<PreferredStoreWS>
        ) {
            getInstance(context)
                .requestInstance
                ?.savePreferredStore(setPreferredStoreWS)
                ?.let { MyCall(it).enqueue(callback) }
        }

        /**
         * Sends the UserCatalog to the catalogSignUp endpoint using a single route with a Unit
         * result, so only success or failure comes back.
         */
        fun updateCatalogRequestAddress(
            context: Context,
            userCatalog: UserCatalog,
            callback: CallFinishedCallback<Unit>
        ) {
            getInstance(context)
                .requestInstance
                ?.catalogSignUp(userCatalog)
                ?.let { MyCall(it).enqueue(callback) }
        }
    }
}
