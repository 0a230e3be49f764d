/*
 * Fetches a session from one of several endpoints, chosen by a stored identity-core flag and the
 * site identity, then stores the returned CSRF and OAuth data before passing the result on. Both
 * getSession overloads pick the call the same way. Each wraps the caller's callback so that
 * saveOAuthInfo runs before onSuccess, while failures are forwarded untouched. The overload taking
 * an okhttp Request also passes it along to MyCall's enqueue.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.SessionWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import okhttp3.Request

import timber.log.Timber

class SessionWebService : WebService() {

    companion object {
        /**
         * Fetches a session object that contains the current CSRF token and passes it to the callback
         *
         * @param context a current context
         */
        fun getSession(context: Context, callback: CallFinishedCallback<SessionWS>) {
            // Branch order matters: the first true condition wins. The identity-core flag
            // overrides every site rule, and the site checks for "fleu" and "flca" must precede
            // the plain isLCA branch or they would never be reached.
            val call = when {
                WebServiceSharedPrefManager(context).isIdentityCoreSessionEnabled() -> {
                    getInstance(context).requestInstance?.getIdentityCoreSession()
                }
                context.isLCA && ManifestUtils.getSiteId(context) == "fleu" -> {
                    getInstance(context).requestInstance?.getSessionV5()
                }
                context.isLCA && ManifestUtils.getSiteId(context) == "flca" -> {
                    getInstance(context).requestInstance?.getSessionV4()
                }
                context.isLCA -> {
                    getInstance(context).requestInstance?.getSessionV3()
                }
                else -> {
                    getInstance(context).requestInstance?.getSession()
                }
            }

            // A null call, from a missing requestInstance, ends here without ever calling the
            // callback.
            call?.let {
                MyCall(it).enqueue(object : CallFinishedCallback<SessionWS> {
                    // Persisting first means that when the caller's onSuccess runs, the CSRF and
                    // auth tokens from this response are already stored.
                    override fun onSuccess(result: SessionWS) {
                        saveOAuthInfo(context, result)
                        callback.onSuccess(result)
                    }

                    override fun onFailure(error: WebServiceError) {
                        callback.onFailure(error)
                    }
                })
            }
        }

        /**
         * Writes session data into WebServiceSharedPrefManager. The CSRF token is always
         * overwritten, while auth state changes only when the response carries an oauthToken.
         */
        fun saveOAuthInfo(context: Context, result: SessionWS) {
            val refreshManager = WebServiceSharedPrefManager(context)
            val sessionManager = WebServiceSharedPrefManager(context)
            sessionManager.setCsrfToken(result.data.csrfToken)
            // With an oauthToken present, the stored auth token is replaced and the guid is
            // deleted. Without one, the previously stored auth token and guid stay as they are.
            result.data.oauthToken?.let {
                sessionManager.setAuthToken(it)
                sessionManager.deleteGuid()
                // A null refreshToken leaves any earlier stored refresh token in place rather than
                // clearing it.
                if (it.refreshToken != null) {
                    refreshManager.setRefreshToken(it.refreshToken)
                }
            }
            // serverUTC is only logged at verbose level and is not stored.
            if (result.data.user.serverUTC != null) {
                Timber.v("Server UTC: %s", result.data.user.serverUTC)
            }
        }

        /**
         * Uses the same endpoint selection as the other overload, in the same branch order. The
         * only difference is that request is handed to enqueue as a second argument.
         */
        fun getSession(context: Context, request: Request, callback: CallFinishedCallback<SessionWS>) {
            val call = when {
                WebServiceSharedPrefManager(context).isIdentityCoreSessionEnabled() -> {
                    getInstance(context).requestInstance?.getIdentityCoreSession()
                }
                context.isLCA && ManifestUtils.getSiteId(context) == "fleu" -> {
                    getInstance(context).requestInstance?.getSessionV5()
                }
                context.isLCA && ManifestUtils.getSiteId(context) == "flca" -> {
                    getInstance(context).requestInstance?.getSessionV4()
                }
                context.isLCA -> {
                    getInstance(context).requestInstance?.getSessionV3()
                }
                else -> {
                    getInstance(context).requestInstance?.getSession()
                }
            }

            call?.let {
                MyCall(it).enqueue(object : CallFinishedCallback<SessionWS> {
                    override fun onSuccess(result: SessionWS) {
                        saveOAuthInfo(context, result)
                        callback.onSuccess(result)
                    }

                    override fun onFailure(error: WebServiceError) {
                        callback.onFailure(error)
                    }
                }, request)
            }
        }
    }
}
