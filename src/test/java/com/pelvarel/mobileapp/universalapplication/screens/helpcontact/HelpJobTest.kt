/*
 * Exercises the help screen reached from the main menu under Robolectric. openHelp runs before
 * each test: it clicks the help menu item and launches HelpActivity from the intent that click
 * produced. tap finds a row by its visible text in the topmost fragment's list and clicks it, then
 * idles so that any started intent or new fragment is in place. The tests follow rows into
 * WebViewActivity, into the dial confirmation dialog and into the data-use sub-list, checking URLs
 * and titles against string resources rather than literals.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.webview.WebViewActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: help, opened from MainActivity's menu, leads to web pages shown in WebViewActivity, a call and sub-lists. */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {

    /**
     * Assigned by openHelp before every test, so each test works on a freshly launched activity.
     */
    private lateinit var help: HelpActivity

    @Before fun openHelp() {
        serve(emptyMap())
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_help)
        val started = nextStarted()!!
        assertEquals(HelpActivity::class.java.name, started.component?.className)
        help = launch(HelpActivity::class.java, started)
    }

    /** Taps the row of the shown list that reads [text]. */
    private fun tap(text: String) {
        // fragments.last() is the most recently added fragment, so once a sub-list opens, taps go
        // to it rather than to the help root. Only rows currently laid out as children are
        // searched, and first throws if no row has the text.
        val list = help.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rv_help)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.rv_help_item).text == text }.performClick()
        idle()
    }

    @Test
    fun faqRowOpensTheFaqPageInTheWebView() {
        tap(app.getString(R.string.help_faqs))
        val page = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(app.getString(R.string.url_faqs), page.getStringExtra(WebViewActivity.PAGE_URL))
        assertEquals(app.getString(R.string.help_faqs), page.getStringExtra(WebViewActivity.PAGE_TITLE))
        // Launching the activity from the intent checks that the URL is actually loaded, not only
        // that the intent carried it.
        val web = launch(WebViewActivity::class.java, page).findViewById<WebView>(R.id.web_view)!!
        assertEquals(app.getString(R.string.url_faqs), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun sameSiteLinkOnAHelpPageLoadsInTheWebView() {
        tap(app.getString(R.string.help_faqs))
        val web = launch(WebViewActivity::class.java, nextStarted()!!).findViewById<WebView>(R.id.web_view)!!
        // The link is built on the web service's base URL. Calling the client's override hook
        // directly has the same effect as the page following the link.
        val link = WebService.getBaseUrl(app) + "help/returns"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // Only a prefix is compared, so anything the client appends to the loaded URL is still
        // accepted.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(link))
    }

    @Test
    fun callRowAsksThenDialsCustomerService() {
        tap(app.getString(R.string.help_call_customer_service))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The number is read back from the dialog's message, so the test holds no copy of it. The
        // dial intent must then use exactly that text after the tel: scheme.
        val number = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val call = nextStarted()!!
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:$number", call.dataString)
    }

    @Test
    fun dataUseOpensItsOwnListAndBackReturnsToHelp() {
        tap(app.getString(R.string.help_data_use))
        tap(app.getString(R.string.help_data_use_do_not_sell))
        assertEquals(app.getString(R.string.url_data_use_do_not_sell), nextStarted()!!.getStringExtra(WebViewActivity.PAGE_URL))

        // Back pops the data-use sub-list. Finding the FAQ row again afterwards shows that the
        // help root is on top once more.
        help.onBackPressed()
        idle()
        tap(app.getString(R.string.help_faqs))
        assertEquals(app.getString(R.string.url_faqs), nextStarted()!!.getStringExtra(WebViewActivity.PAGE_URL))
    }
}
