/*
 * Opens URLs in a Chrome Custom Tab when possible and falls back to showWebView when it is not, or
 * when preparing the tab throws. setupCustomTab must run first: it looks for Chrome among the
 * installed packages, binds the Custom Tabs service and builds the one CustomTabsIntent that
 * showUrl and launchCustomTabs reuse. Every launch passes the URL through the analytics
 * visitor-info step, which returns either the augmented URL or the original one. unbindService
 * releases the binding.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Browser
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.AppendVisitorInfoForURLListener
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.SessionWS
import com.pelvarel.mobileapp.webservice.services.SessionWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.urbanairship.UAirship
import timber.log.Timber

@Instrumented
class CustomTabsManager {
    private var customTabsClient: CustomTabsClient? = null
    private lateinit var customTabsServiceConnection: CustomTabsServiceConnection
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsIntent: CustomTabsIntent? = null
    /**
     * Set only by setupCustomTab. showUrl uses the Custom Tab path only when this is true and the
     * intent exists.
     */
    private var chromeInstalled = false
    val CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"

    fun showUrl(context: Context?, url: String, title: String = url, newTask: Boolean = false, noCache: Boolean = false, limitedWeb: Boolean = false) {
        if (context == null)
            return

        if (customTabsIntent != null && chromeInstalled) {
            try {
                // The flags are written onto the shared intent, so they stay on it for later
                // launches through this manager.
                if (newTask) customTabsIntent?.intent?.let {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                if (noCache) {
                    val headers = Bundle()
                    headers.putString("Cache-Control", "no-cache")
                    customTabsIntent?.intent?.run {
                        // The header bundle is also stored on the shared intent and carries over
                        // to later launches.
                        putExtra(Browser.EXTRA_HEADERS, headers)
                    }

                    // Brand check: only the fleu brand refreshes the cart count here
                    if ("footaction" == "fleu" && context.isFeatureDCTNativePDPCountry()) {
                        WebServiceSharedPrefManager(context).setGetCartCount(true)
                    }

                    // Success and failure run the same launch steps and the SessionWS result is
                    // never read, so the tab opens whether or not the session call succeeds.
                    SessionWebService.getSession(context, object : CallFinishedCallback<SessionWS> {
                        override fun onSuccess(result: SessionWS) {
                            val uri = Uri.parse(getUserStateUrl(context, url, limitedWeb))
                            appendVisitorLaunchChromeTab(context,uri)
                        }

                        override fun onFailure(error: WebServiceError) {
                            Timber.d(error.displayMessage())
                            val uri = Uri.parse(getUserStateUrl(context, url, limitedWeb))
                            appendVisitorLaunchChromeTab(context,uri)
                        }
                    })
                } else {
                    var finalUrl = url
                    if (limitedWeb) {
                        // Adds the parameter alongside any query string the URL already has.
                        finalUrl = Uri.parse(url).buildUpon().appendQueryParameter("limitedWeb", "true").build().toString()
                    }
                    Timber.d("showUrl: $finalUrl")
                    val uri = Uri.parse(finalUrl)
                    appendVisitorLaunchChromeTab(context, uri)
                }

            } catch (e: Exception) {
                // Any exception while preparing the tab falls back to the in-app web view, using
                // the URL as it was passed in.
                showWebView(context, url, title, newTask, noCache, null, limitedWeb = limitedWeb)
            }
        } else
            showWebView(context, url, title, newTask, noCache, null, limitedWeb = limitedWeb)
    }

    fun appendVisitorLaunchChromeTab(context: Context, uri: Uri) {
        // A Uri.EMPTY opens nothing at all. Otherwise, both analytics outcomes launch the tab:
        // success with the URL carrying visitor information, failure with the original URL.
        if (uri != Uri.EMPTY) {
            Timber.d("CustomTabsManager uri toString : %s", uri.toString())
            AppAnalytics.getInstance(context).appendVisitorInfoForURL(uri.toString(), object : AppendVisitorInfoForURLListener {
                override fun appendVisitorInfoForURLCalledFailed(originUrl: String) {
                    launchCustomTabs(context, originUrl)
                }

                override fun appendVisitorInfoForURLCalledSuccess(urlWithAdobeVisitorInfo: String) {
                    Timber.d("CustomTabsManager urlWithAdobeVisitorInfo: %s", urlWithAdobeVisitorInfo)
                    launchCustomTabs(context, urlWithAdobeVisitorInfo)
                }
            })
        }
    }

    fun launchCustomTabs(context: Context, url: String) {
        // Does nothing if setupCustomTab has not built an intent. Setting data on the shared
        // intent replaces the URL of any earlier launch.
        customTabsIntent?.let { intent ->
            val uri = Uri.parse(url)
            intent.intent.data = uri
            ContextCompat.startActivity(context, intent.intent, null)
        }
    }

    fun setupCustomTab(context: Context?) {
        if (context == null)
            return
        val packageName = CUSTOM_TAB_PACKAGE_NAME
        val mActivityManager = UAirship.getPackageManager()
        val apps: List<ApplicationInfo> = mActivityManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Chrome is found by an exact package-name match against the installed application list,
        // and the loop stops at the first match.
        for (app in apps) {
            if (TextUtils.equals(app.packageName, packageName)) {
                chromeInstalled = true
                break
            }
        }

        if (chromeInstalled) {
            // The client and session are set from this callback when the service connects. On
            // disconnect, only the client is cleared.
            customTabsServiceConnection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    customTabsClient = client
                    try {
                        customTabsClient?.warmup(0L)
                    } catch (e: RemoteException) {
                    }

                    customTabsSession = customTabsClient?.newSession(null)

                }

                override fun onServiceDisconnected(name: ComponentName) {
                    customTabsClient = null
                }
            }

            CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection)
            val tabIntentBuilder = CustomTabsIntent.Builder(customTabsSession)

            tabIntentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.toolbar_background_color))
            tabIntentBuilder.setCloseButtonIcon(BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.ic_arrow_back_primary_24dp))

            tabIntentBuilder.setShowTitle(true)

            customTabsIntent = tabIntentBuilder.build()
            // Setting the package makes the intent open in Chrome rather than in any other app
            // that handles the URL.
            customTabsIntent?.intent?.setPackage(CUSTOM_TAB_PACKAGE_NAME)
        }
    }

    fun unbindService(context: Context?) {
        // The chromeInstalled check also protects the lateinit connection, which is assigned only
        // when Chrome was found during setupCustomTab.
        if (chromeInstalled && context != null)
            context.unbindService(customTabsServiceConnection)
    }
}
