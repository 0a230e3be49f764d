/*
 * Shows a web page in an in-app WebView, taking the page URL, the toolbar title and a
 * state-transfer flag from the launching intent's extras. onCreate sets up the WebView and loads
 * either the plain page URL or, when state transfer is asked for, a separate URL sent with a
 * no-cache header. Each link the page then follows goes through MyWebViewClient. It first offers
 * the link to callIntent for deep-link screens or Play Store intents, then rewrites base-URL links
 * through getUserStateUrl, sends PDF links to a custom tab, and loads anything else itself. The
 * CustomTabsManager is created in onResume and unbound in onPause, so it lives only while the
 * activity is resumed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.webview

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelvarel.mobileapp.analytics.AppAnalytics

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityWebviewBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.getUserStateUrl
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.services.WebService

import java.net.URISyntaxException

import timber.log.Timber

class WebViewActivity : BaseActivity() {

    /**
     * Assigned only in onResume, so reading it before the first onResume throws
     * UninitializedPropertyAccessException; the PDF branch of the client runs while the page is on
     * screen, which is after onResume.
     */
    private lateinit var customTabsManager: CustomTabsManager

    companion object {
        const val CACHE_CONTROL_HEADER = "Cache-Control"
        const val NO_CACHE_HEADER_VALUE = "no-cache"
        const val PAGE_URL = "PAGE_URL"
        const val PAGE_TITLE = "PAGE_TITLE"
        const val TRANSFER_USER_STATE = "TRANSFER_USER_STATE"
        const val TRANSFER_USER_STATE_URL = "TRANSFER_USER_STATE_URL"
    }

    private var doTransferUserState: Boolean = false
    private var pageTitle: String? = ""
    /**
     * Filled by extractBundle; stays empty when the intent has no extras or no PAGE_URL entry, and
     * an empty string is then passed to loadUrl.
     */
    private var url: String = ""
    private var transferUserStateUrl: String? = ""

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Has to run before the load below, because it sets url and doTransferUserState, which
        // decide what gets loaded.
        extractBundle()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MyWebViewClient()

        // Third-party cookies for this WebView are switched on only when isLoyalty is true;
        // otherwise the CookieManager default stays.
        if (isLoyalty(applicationContext)) {
            Timber.d("SDk version above android L so forcibly enabling ThirdPartyCookies")
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        }

        if (doTransferUserState) {
            val headers: MutableMap<String, String> = mutableMapOf()

            // The no-cache header is sent only with the state-transfer request, never with the
            // plain page load.
            headers[CACHE_CONTROL_HEADER] = NO_CACHE_HEADER_VALUE

            // Read here rather than in extractBundle; a missing extra gives the default empty
            // string, while a null extras bundle gives null, so the let below skips the load and
            // the WebView stays blank.
            transferUserStateUrl = intent?.extras?.getString(TRANSFER_USER_STATE_URL, "")

            Timber.d("State Transfer URL: $transferUserStateUrl")

            transferUserStateUrl?.let {
                binding.webView.loadUrl(it, headers)
            }

        }else {
            Timber.d("WebView URL: $url")
            binding.webView.loadUrl( url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar navigation button, the close icon set in initToolBar, acts like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Releases what setupCustomTab set up in onResume, so the manager is only active while the
        // activity is resumed.
        customTabsManager.unbindService(this)
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
        initAnalyticTagging(pageTitle)
        // A new manager is made on each resume and replaces the one released in onPause.
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(this)
    }

    private fun extractBundle() {
        intent.extras?.apply {
            url = getString(PAGE_URL) ?: ""
            pageTitle = getString(PAGE_TITLE)
            doTransferUserState = getBoolean(TRANSFER_USER_STATE, false)
        }
    }

    /**
     * Sends at most one page-view event, chosen by the first string resource the title contains,
     * so branch order decides the event when a title contains more than one. An empty title
     * returns early; a null title passes that check, since null compared with 0 is false, and the
     * let then skips it.
     */
    private fun initAnalyticTagging(
        pageTitle: String?
    ) {
        if (pageTitle?.length == 0) {
            return
        }
        pageTitle?.let {
            when {
                it.contains(getString(R.string.vip_membership_rules)) -> {
                    AppAnalytics.getInstance(this).trackPageView("vip_membership_rules")
                }
                it.contains(getString(R.string.generic_terms_of_use)) -> {
                    AppAnalytics.getInstance(this).trackPageView("terms_of_use")
                }
                it.contains(getString(R.string.generic_privacy_policy)) -> {
                    AppAnalytics.getInstance(this).trackPageView("privacy_policy")
                }
                it.contains(getString(R.string.help_faqs)) -> {
                    AppAnalytics.getInstance(this).trackPageView("frequently_asked_questions")
                }
                it.contains(getString(R.string.help_launch_procedure_details)) -> {
                    AppAnalytics.getInstance(this).trackPageView("sweepstakes")
                }
            }
        }
    }

    private fun initToolBar(
    ) {
        binding.appBar.toolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_primary_24dp)
            navigationContentDescription = getString(R.string.generic_close_a11y)
            // pageTitle can be null, which leaves the toolbar without a title.
            title = this@WebViewActivity.pageTitle
        }

        setupToolbar(
            binding.appBar.toolbar.toolbar,
            binding.appBar.countDownTimer.countDownTimer,
            true
        )
    }

    /**
     * Both overloads always return true, so the WebView never navigates on its own; each link is
     * either consumed by callIntent or reloaded explicitly with view.loadUrl.
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding.progressBar.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.progressBar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * String-based callback with the same decision chain as the request-based overload below.
         * For example, a base-URL link without category, product or search is reloaded through
         * getUserStateUrl, while a non-base link ending in .pdf goes to the custom tab.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val currentUrl = url
            if (!callIntent(currentUrl, binding.webView.context)) {

                if (currentUrl.startsWith(WebService.getBaseUrl(binding.webView.context).toString())) {
                    view.loadUrl(getUserStateUrl(binding.webView.context, currentUrl)
                        .also {
                            Timber.d("Override URL: $currentUrl to add stateTransfer: $it")
                        }
                    )
                } else if (currentUrl.contains(".pdf")) {
                    // The PDF address is appended to the url_doc_google_faq string and opened
                    // outside the WebView through the custom tab manager.
                    customTabsManager.showUrl(binding.webView.context, getString(R.string.url_doc_google_faq) + currentUrl, newTask = true)
                } else {
                    view.loadUrl(currentUrl)
                }
            }

            return true
        }

        /**
         * The platform calls this request-based overload from API 24 onward, and the String one on
         * older versions.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val currentUrl = request.url.toString()

            if (!callIntent(currentUrl, binding.webView.context)) {
                if (request.url.toString().startsWith(WebService.getBaseUrl(binding.webView.context).toString())) {
                    view.loadUrl(getUserStateUrl(binding.webView.context, request.url.toString())
                        .also {
                            Timber.d("Override URL: ${request.url}  to add stateTransfer: $it")
                        }
                    )
                } else if (request.url.toString().contains(".pdf")) {
                    customTabsManager.showUrl(binding.webView.context, getString(R.string.url_doc_google_faq) + request.url, newTask = true)
                } else {
                    view.loadUrl(request.url.toString())
                }
            }

            return true
        }
    }

    fun callIntent(
        url: String,
        context: Context
    ): Boolean {
        // Category, product and search links containing the base URL are consumed here and open
        // a screen through DeepLinkVerificationActivity, and true is returned. Other base-URL
        // links return false, so the caller loads them in the WebView.
        val baseUrl = WebService.getBaseUrl(binding.webView.context)
        if (baseUrl != null && url.contains(baseUrl)) {
            if (url.contains("category") || url.contains("product") || url.contains("search") ) {
                val intent = Intent(context, DeepLinkVerificationActivity::class.java)
                intent.data = Uri.parse(url)
                startActivity(intent)
                return true
            }
        }
        // Play Store links are parsed into intents and launched outside the WebView only if some
        // activity can handle them.
        if (url.startsWith("intent://play.app.goo.gl") ||
            url.startsWith("https://play.google.com/store/apps/details")
        ) {
            try {
                val intent = Intent.parseUri(url, 1)
                if (intent != null) {
                    // Adding BROWSABLE and clearing component and selector means the parsed URI
                    // cannot name a specific component, so only activities whose intent filters
                    // accept browsable intents can match.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // Checking resolveActivity first avoids starting an intent nothing can handle;
                    // returning false then lets the caller load the link in the WebView.
                    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(intent)
                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: URISyntaxException) {
                // A malformed intent URI returns false, as does a null parse result, which falls
                // through to the final return.
                Timber.d("Can't resolve intent: $e")
                return false
            }
        }
        return false
    }
}
