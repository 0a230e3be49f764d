/*
 * Presenter for the VIP summary screen, with three jobs. It reads the stored user record from
 * Realm to show VIP spend and status, or sends the user to sign-in. It fetches VIP offers from the
 * web service and shows them, an empty-state card or an error. It renders the user's VIP number as
 * a Code 128 barcode bitmap. The bitmap is kept in a field so that recycleBitmap can detach it
 * from the view and then free it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.vipsummary

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color

import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.VipOfferResponseWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

import io.realm.Realm

import timber.log.Timber

class VIPSummaryPresenter internal constructor(application: Application, joinVIPView: VIPSummaryContract.View)
    : BasePresenter<VIPSummaryContract.View>(application), VIPSummaryContract.Presenter {

    init {
        // Runs during construction, so the view is handed to BasePresenter before any contract
        // method uses it.
        setView(joinVIPView, this)
    }

    /**
     * Last barcode rendered by setBarcode. It is null before a successful render and again after
     * recycleBitmap.
     */
    internal var bitmap: Bitmap? = null

    override fun loadSavedUserProfileInfo() {
        if (WebService.isAuthenticated(applicationContext)) {
            // If an authenticated user has no stored row, the view gets no update and only a
            // Crashlytics breadcrumb is recorded.
            UserTransactions.getUserDB(Realm.getDefaultInstance())?.let {
                view.updateVIPSpendAndStatus(it)
            } ?: FirebaseCrashlytics.getInstance()
                    .log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
        } else {
            view.showSignInView()
        }
    }

    override fun fetchOffers() {

        // The loading indicator turned on here is turned off at the start of both the success and
        // the failure callbacks.
        view.showVIPOffersLoading(true)
        UserWebService.getVipOffers(applicationContext, object : CallFinishedCallback<VipOfferResponseWS> {

            override fun onSuccess(result: VipOfferResponseWS) {

                view.showVIPOffersLoading(false)

                //if no vip offer response is retrieved display error message on summary dashboard
                if (result.offersResponse.isNullOrEmpty()) {
                    view.showErrorCard(applicationContext.getString(R.string.vip_summary_offers_none), false)
                } else {
                    view.updateVIPOffersAndRewards(result)
                }
            }

            override fun onFailure(error: WebServiceError) {

                view.showVIPOffersLoading(false)
                handleWebError(error, true)
            }
        })
    }

    override fun setBarcode() {
        // When the user is not authenticated there is no else branch, so the view is not told
        // anything and keeps whatever barcode it had.
        if (WebService.isAuthenticated(applicationContext)) {
            val userDB = UserTransactions.getUserDB(Realm.getDefaultInstance())
            if (userDB == null) {
                FirebaseCrashlytics.getInstance()
                        .log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
                view.setBarcodeBitmap(null)
            } else {
                try {
                    val barcodeWriter = MultiFormatWriter()
                    // The requested size is 320 by 120 dp converted to pixels. The code reads the
                    // real size back from the matrix rather than assuming it.
                    val bitMatrix: BitMatrix = barcodeWriter.encode(
                            userDB.vipNumber,
                            BarcodeFormat.CODE_128,
                            UnitConversionUtil.getPixelsFromDPs(applicationContext, 320f).toInt(),
                            UnitConversionUtil.getPixelsFromDPs(applicationContext, 120f).toInt(),
                            null)

                    // Render the matrix as black modules on a white background
                    val width = bitMatrix.width
                    val height = bitMatrix.height
                    // The array is row-major, one ARGB int per module pixel. For example, with
                    // width 640, pixel (5, 2) sits at index 2 × 640 + 5 = 1285.
                    val pixels = IntArray(width * height)
                    for (y in 0 until height) {
                        val offset = y * width
                        for (x in 0 until width) {
                            pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                        }
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        // The stride equals width because the rows are packed with no padding.
                        setPixels(pixels, 0, width, 0, 0, width, height)
                    }

                    view.setBarcodeBitmap(bitmap)
                } catch (e: Exception) {
                    Timber.e(e)
                    view.setBarcodeBitmap(null)
                }
            }
        }
    }

    override fun recycleBitmap() {
        // The view is cleared before recycling, so it never draws a bitmap that has already been
        // recycled. Android rejects drawing a recycled bitmap.
        view.setBarcodeBitmap(null)
        if (bitmap != null) {
            bitmap!!.recycle()
            // Setting the field to null makes later calls skip the recycle step.
            bitmap = null
        }
    }
}
