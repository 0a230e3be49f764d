/*
 * Backs the rewards-offers fragment. generateBarCode encodes the offer codes as a CODE_128 bitmap,
 * but only for an authenticated user with a stored account. recycleBitmap hides the barcode and
 * frees it, and formatDate turns a UTC date string into a start or expiry label. The latest bitmap
 * is kept in a field so the fragment's onPause can recycle it. Missing data or an encoding error
 * passes null to setBarCode to hide the image, while an unauthenticated user gets no view call at
 * all.
 */
package com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.services.WebService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import timber.log.Timber

class RewardsOffersPresenter(application: Application, rewardsOffersView: RewardsOffersContract.View)
    : BasePresenter<RewardsOffersContract.View>(application),
    RewardsOffersContract.Presenter {

    /**
     * Set only after the pixels are written successfully, and cleared again by recycleBitmap.
     */
    internal var bitmap: Bitmap? = null

    init {
        setView(rewardsOffersView, this)
    }

    override fun generateBarCode(
        context: Context,
        sourceCodeName: String?,
        cpc: String?
    ) {
        // When the user is not authenticated, nothing is called on the view, so whatever it showed
        // stays.
        if (WebService.isAuthenticated(applicationContext)) {
            // Only the presence of a default UserDB is checked; none of its data is used.
            if (UserDB.getDefaultInstance() == null) {
                FirebaseCrashlytics.getInstance().log(
                    "No account data found for authenticated user. " +
                            "UserTransactions.getUserDB returned null.")
                view.setBarCode(null)
            } else {
                try {
                    val formatAsBarCode = BarcodeFormat.CODE_128
                    // Builds the payload as "0", then cpc, then sourceCodeName; if either part
                    // is missing, no barcode is shown. For example cpc "123" and name "AB" give
                    // "0123AB".
                    if (cpc == null || sourceCodeName == null) {
                        view.setBarCode(null)
                        return
                    }
                    val sourceCode = "0" + cpc + sourceCodeName
                    // This is the requested size only. The loop reads the real size from
                    // bitMatrix, which the writer may make wider than requested.
                    val barCodeWidth: Int = UnitConversionUtil.getPixelsFromDPs(
                        context, 320f
                    ).toInt()
                    val barCodeHeight: Int = UnitConversionUtil.getPixelsFromDPs(
                        context, 120f
                    ).toInt()

                    val bitMatrix = MultiFormatWriter().encode(
                        sourceCode, formatAsBarCode, barCodeWidth, barCodeHeight, null)
                    val matrixWidth = bitMatrix.width
                    val matrixHeight = bitMatrix.height
                    // Pixels are stored row-major: (x, y) sits at y * width + x. For example, with
                    // a width of 640, pixel (5, 2) is at index 1285.
                    val pixels = IntArray(matrixWidth * matrixHeight)
                    for (y in 0 until matrixHeight) {
                        val offset = y * matrixWidth
                        for (x in 0 until matrixWidth) {
                            pixels[offset + x] = when {
                                // Each set module becomes a black pixel, and every other pixel is
                                // white.
                                bitMatrix[x, y] -> Color.BLACK
                                else -> Color.WHITE
                            }
                        }
                    }

                    // ARGB_8888 uses 4 bytes per pixel, so a 640 x 240 image takes 614400 bytes.
                    // That size is why the bitmap is recycled on pause.
                    val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                        Bitmap.Config.ARGB_8888)
                    bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                    // The bitmap is stored before being handed to the view so that recycleBitmap
                    // can free it later.
                    this.bitmap = bitmap
                    view.setBarCode(bitmap)
                } catch (e: Exception) {
                    Timber.e(e)
                    view.setBarCode(null)
                }
            }
        }
    }

    override fun recycleBitmap() {
        // The view drops the bitmap before it is recycled, so it never draws a recycled bitmap.
        view.setBarCode(null)
        bitmap?.also {
            it.recycle()
            bitmap = null
        }
    }

    override fun formatDate(context: Context, effectiveDate: String, dateType: String) : String {
        // A blank input is returned unchanged, so the label shows the blank text as it is.
        return if (effectiveDate.isNotNullOrBlank()) {
            val dateFromUTC = TimeUtils.getDateFromUTC(context, effectiveDate)
            val monthDate = TimeUtils.getMonthDayYearString(context, dateFromUTC)
            // Any dateType other than OFFER_START_DATE produces the expiry label.
            if (dateType == StringResourceTokenConstants.OFFER_START_DATE) {
                context.getString(R.string.reward_start_date).formatWithMap(
                    mapOf(StringResourceTokenConstants.OFFER_START_DATE to monthDate.ifNull()))
            } else {
                context.getString(R.string.reward_expiry_date).formatWithMap(
                    mapOf(StringResourceTokenConstants.OFFER_EXPIRE_DATE to monthDate.ifNull()))
            }
        } else {
            effectiveDate
        }
    }
}
