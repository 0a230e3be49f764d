/*
 * Runs a barcode scanning screen that turns a scanned value into a product ID, has the presenter
 * look it up, and opens a product detail page or an error dialog. processBarcode shows a progress
 * dialog, waits one second, converts the barcode and passes any resulting ID to
 * BarcodePresenter.checkForSku. The presenter then calls back dismissProgressDialog followed by
 * showPDP or showPDPErrorMessage. The pdpStarted flag lets only one lookup be scheduled at a time.
 * CustomTabsManager is built in onResume and unbound in onPause, so showPDP depends on onResume
 * having run.
 */
package com.pelvarel.mobileapp.universalapplication.screens.barcode4

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.utils.AlertManager
import com.pelvarel.mobileapp.universalapplication.utils.BarcodeUtils
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.widgets.ProgressDialog
import com.google.mlkit.md.BarcodeScanningActivity

import timber.log.Timber

class Barcode4Activity : BarcodeScanningActivity(), BarcodeContract.View {

    /**
     * Passed unchanged as the second argument to BarcodeUtils.convertBarcodeToProductId with every
     * scanned value.
     */
    private val DIVISION = "31"

    private var progressDialog: ProgressDialog? = null
    /**
     * Set when a lookup is scheduled. It is cleared only when conversion yields no SKU, or in
     * onResume. While it is set, processBarcode does nothing beyond the super call.
     */
    private var pdpStarted: Boolean = false

    private lateinit var customTabsManager: CustomTabsManager

    private lateinit var barcodePresenter: BarcodePresenter
    /**
     * Milliseconds, as postDelayed expects, so 1000 is a one second wait.
     */
    private val FOUND_BARCODE_DELAY: Long = 1000

    /**
     * Nulling the field makes a second call a no-op.
     */
    override fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodePresenter = BarcodePresenter(application, this)
    }

    override fun onPause() {
        // Unbound before super.onPause. onResume creates a fresh manager rather than rebinding
        // this one.
        customTabsManager.unbindService(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(this)
        pdpStarted = false
    }

    override fun processBarcode(rawValue: String?) {
        super.processBarcode(rawValue)
        // super.processBarcode runs for every scan, even while a lookup is pending.
        if (!pdpStarted) {
            showProgressDialogWithMessage(resources.getString(R.string.scan_learn_camera_search_message))
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    Timber.d("Call openPDP: %s", rawValue)
                    // A null raw value, or a barcode that doesn't convert under division "31",
                    // yields no SKU and no presenter call, so the progress dialog is dismissed and
                    // scanning is allowed again.
                    val skuId: String? = if (rawValue == null) null else BarcodeUtils.convertBarcodeToProductId(rawValue, DIVISION)
                    skuId?.let {
                        // skuId is only non-null when rawValue was non-null
                        barcodePresenter.checkForSku(it, false, rawValue!!)
                    }
                    if (skuId == null) {
                        dismissProgressDialog()
                        pdpStarted = false
                    }
                },
                FOUND_BARCODE_DELAY
            )
            // Set right after scheduling rather than inside the callback, so scans arriving during
            // the one second wait are ignored.
            pdpStarted = true
        }
    }

    override fun showPDP(sku: String) {
        // The model is built from the SKU alone.
        val pdpModel = PDPModel.PDPModelBuilder(sku).build()
        PDPUtils.openWebOrNativePDP(pdpModel, activity = this, customTabsManager = customTabsManager)
    }

    /**
     * The dialog cannot be cancelled, and OK finishes the activity. It is stored in
     * AlertManager.alertDialog and cleared from there on dismiss.
     */
    override fun showPDPErrorMessage(title: String?, message: String?) {
        val builder = AlertDialog.Builder(this)
        title?.let {
            builder.setTitle(it)
        }
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.generic_ok)) { _, _ ->
            finish()
        }
        builder.setOnDismissListener {
            AlertManager.alertDialog = null
        }
        AlertManager.alertDialog = builder.create()
        AlertManager.alertDialog?.show()
    }

    override fun showProgressDialogWithMessage(text: String?) {
        // Prevents adding the dialog fragment to an activity that is going away.
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        progressDialog = ProgressDialog()
        progressDialog?.message = text
        progressDialog?.setThemeResId(R.style.AlertDialogTheme)
        progressDialog?.isCancelable = false
        progressDialog?.let {
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            supportFragmentManager.beginTransaction().add(it, "progressDialog").commitAllowingStateLoss()
        }
    }
}
