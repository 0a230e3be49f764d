/*
 * Opens WebViewActivity for a URL and can first carry the user's session state into that URL.
 * showWebView puts the title, URL and flag extras on the intent. When state transfer is on, it
 * fetches the session, may also fetch a login redirect, and stores the parameterised URL as
 * TRANSFER_USER_STATE_URL. goToWebView hands that URL to analytics, and either analytics callback
 * calls launchWebView. launchWebView writes the resulting URL back into the extra and starts the
 * activity directly or through a task stack.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.AppendVisitorInfoForURLListener
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.screens.webview.WebViewActivity
import com.pelvarel.mobileapp.webservice.models.CTLoginWS
import com.pelvarel.mobileapp.webservice.models.SessionWS
import com.pelvarel.mobileapp.webservice.services.SessionWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.utils.WebServiceHelper
import timber.log.Timber

/**
 * Appends the state transfer name/value pairs to the url as query parameters.
 * @param context application context.
 * @param url to add the parameters to.
 * @param shouldGetCartCount passed on to the state transfer parameters.
 * @return updated url.
 */
fun getUserStateUrl(context: Context, url: String, shouldGetCartCount: Boolean = true, isLoggedIn: Boolean? = null): String {
  // Parameters are added one by one in the order getStateTransferNameValuePairs returns them, each
  // call building on the previous result. An empty list returns the url unchanged.
  var userSettingsUrl: String = url

  WebServiceHelper.getStateTransferNameValuePairs(context,isLoggedIn, shouldGetCartCount).forEach { (name, value) ->
    userSettingsUrl = WebServiceHelper.addQueryParameter(userSettingsUrl, name, value)
  }
  Timber.d("State transfer URL: $userSettingsUrl")
  return userSettingsUrl
}

fun goToWebView(context: Context, intent: Intent, newTask: Boolean, stackBuilder: TaskStackBuilder?) {
  // Flags are replaced only for a new task without a stack builder. With a builder, the builder's
  // own stack decides how the activity is launched.
  if (newTask && stackBuilder == null) {
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
  }
  // Without state transfer, no TRANSFER_USER_STATE_URL extra has been put yet when this is read.
  val finalURL = intent.extras?.getString("TRANSFER_USER_STATE_URL").ifNull()
  Timber.d("WebViewUtil finalURL : %s", finalURL)
  // Both callbacks launch the web view. On failure the unmodified URL is used; on success the URL
  // with visitor info appended is used.
  AppAnalytics.getInstance(context).appendVisitorInfoForURL(finalURL, object : AppendVisitorInfoForURLListener {
    override fun appendVisitorInfoForURLCalledFailed(originUrl: String) {
      launchWebView(context, intent, stackBuilder, originUrl)
    }

    override fun appendVisitorInfoForURLCalledSuccess(urlWithAdobeVisitorInfo: String) {
      Timber.d("WebViewUtil urlWithAdobeVisitorInfo : %s", urlWithAdobeVisitorInfo)
      launchWebView(context, intent, stackBuilder, urlWithAdobeVisitorInfo)
    }
  })
}

fun launchWebView(context: Context, intent: Intent, taskBuilder: TaskStackBuilder?, url: String) {
  // The URL is written back into the extra so the activity receives the final URL rather than the
  // earlier one.
  intent.putExtra("TRANSFER_USER_STATE_URL", url)
  if (taskBuilder != null) {
    // The web view intent goes on top of the builder's existing intents, and the whole stack is
    // started together.
    taskBuilder.addNextIntent(intent)
    taskBuilder.startActivities()
  } else {
    ContextCompat.startActivity(context, intent, null)
  }
}

fun showWebView(context: Context, url: String, title: String, newTask: Boolean, transferUserState: Boolean, stackBuilder: TaskStackBuilder?, appendRedirectURL: Boolean? = null, limitedWeb: Boolean = true) {
  val intent = Intent(context, WebViewActivity::class.java)
  intent.putExtra("PAGE_TITLE", title)
  intent.putExtra("PAGE_URL", url)
  intent.putExtra("TRANSFER_USER_STATE", transferUserState)

  if (transferUserState) {
    SessionWebService.getSession(context, object : CallFinishedCallback<SessionWS> {
      override fun onSuccess(result: SessionWS) {
        // Build flavor compared against the "fleu" flavor
        if ("footaction" == "fleu" && isFeatureDCTNativePDPCountry(context))
          WebServiceSharedPrefManager(context).setGetCartCount(true)
        // The login redirect is fetched only when appendRedirectURL passes nullSafe and the user
        // is authenticated; otherwise the plain session URL is built.
        if (appendRedirectURL.nullSafe() && WebService.isAuthenticated(context)) {
          UserWebService.ctLoginURL(context, object : CallFinishedCallback<CTLoginWS> {
            override fun onSuccess(result: CTLoginWS) {
              // The redirect URL is stored in shared preferences before the state URL is built.
              WebServiceSharedPrefManager(context).setRedirectUrl(result.redirectUrl)
              // limitedWeb is passed as shouldGetCartCount, and appendRedirectURL as isLoggedIn.
              val ctLoginURL = getUserStateUrl(context, url, limitedWeb, appendRedirectURL)
              intent.putExtra("TRANSFER_USER_STATE_URL", ctLoginURL)
              goToWebView(context, intent, newTask, stackBuilder)
            }

            override fun onFailure(error: WebServiceError) {
              // When the redirect fetch fails, the web view still opens, and isLoggedIn is left at
              // its null default.
              val errorCTLoginURL = getUserStateUrl(context, url, limitedWeb)
              intent.putExtra("TRANSFER_USER_STATE_URL", errorCTLoginURL)
              goToWebView(context, intent, newTask, stackBuilder)
            }
          })
        } else {
          val sessionURL = getUserStateUrl(context, url, limitedWeb)
          intent.putExtra("TRANSFER_USER_STATE_URL", sessionURL)
          goToWebView(context, intent, newTask, stackBuilder)
        }
      }

      override fun onFailure(error: WebServiceError) {
        // When the session fetch fails, the error is only logged and no web view is opened.
        Timber.d(error.displayMessage())
      }
    })
  } else {
    Timber.d("URL: $url")
    // Without state transfer the session is not fetched, and the page opens with only the title,
    // URL and flag extras.
    goToWebView(context, intent, newTask, stackBuilder)
  }
}

/**
 * The receiver form of showWebView, for callers that open the page from their own context.
 */
@JvmName("showWebViewFrom")
fun Context.showWebView(url: String, title: String, newTask: Boolean, transferUserState: Boolean, stackBuilder: TaskStackBuilder?, appendRedirectURL: Boolean? = null, limitedWeb: Boolean = true) =
  showWebView(this, url, title, newTask, transferUserState, stackBuilder, appendRedirectURL, limitedWeb)
