/*
 * Tests the barcode-to-product lookup by calling processBarcode directly and answering every
 * request from one handler. The handler records each request and replies according to the test's
 * productFound flag. scan sets up the server, clears any earlier AlertManager dialog, launches the
 * scanner, feeds it barcodes, moves the main looper on by one second, and then idles until a
 * dialog or a started activity appears. Each test then checks the recorded paths, the started
 * intent or the dialog.
 */
package com.pelvarel.mobileapp.universalapplication.screens.barcode4

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.utils.AlertManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 6: a scanned barcode becomes a SKU that is looked up and opens its product page. The camera
 * can't be had here, so each test hands the barcode to processBarcode as the scanner does.
 */
@RunWith(RobolectricTestRunner::class)
class Barcode4JobTest {

    /**
     * Thread-safe, because MockWebServer calls the handler on its own thread while the test reads
     * the list on the main thread.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    private fun scan(productFound: Boolean, vararg barcodes: String): Barcode4Activity {
        // Registered before launch so that every request from this scan is recorded.
        serve { r ->
            requests += r
            // When productFound is true, only product-page paths get a product. Every other path,
            // and every path when it is false, gets a 404 with an error body.
            if (productFound && r.path!!.startsWith("/api/products/pdp/")) MockResponse().setBody("""{"name":"Court Classic"}""")
            else MockResponse().setResponseCode(404).setBody("""{"errors":[{"message":"Not found","code":11506}]}""")
        }
        // Cleared so the wait below, and the test, see only a dialog shown during this scan.
        AlertManager.alertDialog = null
        val activity = launch(Barcode4Activity::class.java,
            Intent(app, Barcode4Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
        barcodes.forEach { activity.processBarcode(it) }
        // The lookup starts a second after the barcode is seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Runs at most 40 idle rounds, and each round does nothing once a dialog is set or an
        // activity start is recorded. This bounds the wait when neither happens.
        repeat(40) { if (AlertManager.alertDialog == null && shadowOf(app).peekNextStartedActivity() == null) idle() }
        return activity
    }

    @Test
    fun scannedBarcodeOpensItsProductPage() {
        scan(true, "2446300109", "9999999999")
        // Division 31 goes before the scanned number; a second scan in the same visit is ignored.
        assertEquals(listOf("/api/products/pdp/312446300109"), requests.map { it.path })
        // The product page receives the same prefixed SKU that was looked up, 312446300109 from
        // 2446300109.
        val next = nextStarted()!!
        assertEquals(PDPActivity::class.java.name, next.component?.className)
        assertEquals("312446300109", next.getParcelableExtra<PDPModel>("PDP_MODEL_KEY")?.currentSku)
    }

    @Test
    fun productCoreSettingOpensTheProductCorePage() {
        // With this preference on, the same scan opens ProductCorePDPActivity and passes the SKU
        // as a plain string extra instead of inside a PDPModel.
        PrefManager.setBooleanPreference(app, "enable_product_core_pdp", true)
        scan(true, "2446300109")
        val next = nextStarted()!!
        assertEquals(ProductCorePDPActivity::class.java.name, next.component?.className)
        assertEquals("312446300109", next.getStringExtra("PRODUCT_SKU_KEY"))
    }

    @Test
    fun unknownBarcodeShowsAnErrorAndOkClosesTheScanner() {
        // The 404 leaves AlertManager's dialog showing the camera error message.
        val activity = scan(false, "2446300109")
        val dialog = AlertManager.alertDialog!!
        assertEquals(app.getString(R.string.scan_learn_camera_error_message),
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The dialog's positive button finishes the scanner.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
