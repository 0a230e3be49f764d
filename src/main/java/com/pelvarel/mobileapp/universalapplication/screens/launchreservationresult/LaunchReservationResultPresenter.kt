/*
 * Drives the launch reservation result screen: it confirms or declines a reservation through
 * ReservationWebService, turns a confirmation code into a QR bitmap, loads release calendar data
 * and reservation details into a LaunchReservationResultModel, and picks a full name to show. Each
 * web call first shows a progress dialog or loading shimmer. Every callback path hides it again
 * before it hands a result to the view or, unless isUnauthenticatedFailure is true, passes the
 * error to handleWebError. getReleaseAndReservationInfo chains calls: first the release calendar,
 * then the reservation itself when the calendar's reservation carries a reservation id.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.services.ReleaseWebService
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import timber.log.Timber

class LaunchReservationResultPresenter(application: Application,
                                       view: LaunchReservationResultContract.View)
    : BasePresenter<LaunchReservationResultContract.View>(application),
        LaunchReservationResultContract.Presenter {

    init {
        // Passes the view and this presenter to BasePresenter.setView. Every method below reaches
        // the screen through the inherited view property, so this must run at construction, before
        // any request is made.
        setView(view, this)
    }

    /**
     * Shows a blocking progress dialog with a confirm-in-progress message and asks the server to
     * confirm the reservation. On success it hands the returned EventReservationInfoWS straight to
     * the view.
     */
    override fun confirmReservationById(reservationId: String) {
        this.view.shouldProgressDialogShown(
                true,
                getString(R.string.launch_reservation_result_confirmed_reservation_in_progress)
        )

        ReservationWebService.confirmReservation(
                applicationContext,
                reservationId,
                object : CallFinishedCallback<EventReservationInfoWS> {
                    override fun onSuccess(result: EventReservationInfoWS) {
                        view.shouldProgressDialogShown(false)
                        view.setResultConfirmReservationById(result)
                    }

                    override fun onFailure(error: WebServiceError) {
                        view.shouldProgressDialogShown(false)
                        // Unauthenticated failures are not passed to handleWebError. The flag is
                        // false here, while the loading flow passes true.
                        if (!isUnauthenticatedFailure(error)) {
                            handleWebError(error, false)
                        }
                    }
                }
        )
    }

    /**
     * Same shape as the confirm flow, but the server returns no payload, so success only calls
     * declineReservationSucceed on the view.
     */
    override fun declineReservationById(reservationId: String) {
        this.view.shouldProgressDialogShown(
                true,
                getString(R.string.launch_reservation_result_decline_reservation_in_progress)
        )

        ReservationWebService.declineReservation(
                applicationContext,
                reservationId,
                object : CallFinishedCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        view.shouldProgressDialogShown(false)
                        view.declineReservationSucceed()
                    }

                    override fun onFailure(error: WebServiceError) {
                        view.shouldProgressDialogShown(false)
                        if (!isUnauthenticatedFailure(error)) {
                            handleWebError(error, false)
                        }
                    }
                }
        )
    }

    /**
     * Renders the confirmation code as a square QR image of 240 dp per side, converted to pixels
     * for this device. The fractional pixel value is truncated by toInt, so 480.9 becomes 480.
     */
    override fun getBarCode(confirmationCode: String) {
        try {
            val barcodeFormat = BarcodeFormat.QR_CODE
            val barcodeWidth = UnitConversionUtil.getPixelsFromDPs(
                    applicationContext,
                    240.0f
            )
                    .toInt()
            val barcodeHeight = UnitConversionUtil.getPixelsFromDPs(
                    applicationContext,
                    240.0f
            )
                    .toInt()
            // Encodes with no hints, and the writer may return a matrix of a different size than
            // requested, so the loops and the bitmap take their size from bitMatrix rather than
            // from barcodeWidth and barcodeHeight.
            val bitMatrix = MultiFormatWriter().encode(confirmationCode, barcodeFormat, barcodeWidth, barcodeHeight, null)
            val pixels = IntArray(bitMatrix.width * bitMatrix.height)
            val bitmapWidth = bitMatrix.width
            val bitmapHeight = bitMatrix.height
            // Fills the pixel array row by row: a module at (x, y) lands at index y * width + x.
            // With width 480, (3, 2) is index 963. This layout matches the stride of bitmapWidth
            // passed to setPixels below.
            for (y in 0 until bitmapHeight) {
                val offset = y * bitmapWidth
                for (x in 0 until bitmapWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val barCodeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            barCodeBitmap.setPixels(
                    pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight
            )
            view.setBarCodeBitmap(barCodeBitmap)
        }
        catch (error: Exception) {
            // Any encoding or bitmap failure is logged, and the view receives null instead of a
            // bitmap, so it must cope with a missing image.
            Timber.e(error)
            view.setBarCodeBitmap(null)
        }
    }

    /**
     * Shows the shimmer and requests the release calendar for productId, passed as the last
     * argument. Only the first product in the response is used.
     */
    override fun getReleaseAndReservationInfo(productId: String) {
        this.view.shouldLoadingShimmerShown(true)

        ReleaseWebService.getReleaseCalendar(
                applicationContext,
                object : CallFinishedCallback<ReleaseListWS> {
                    override fun onSuccess(result: ReleaseListWS) {
                        val releaseCalendarProductWS = result.releaseCalendarProducts.firstOrNull()
                        // An empty product list hides the shimmer and returns without sending
                        // anything to the view.
                        if (releaseCalendarProductWS == null) {
                            this@LaunchReservationResultPresenter.view.shouldLoadingShimmerShown(false)
                            return
                        }
                        val reservationWS = releaseCalendarProductWS.reservation
                        // When the product carries no reservation, or that reservation has no
                        // productId, no result is sent to the view; only the shimmer is hidden.
                        if (reservationWS?.productId == null) {
                            this@LaunchReservationResultPresenter.view.shouldLoadingShimmerShown(false)
                        }
                        // The nested checks give the compiler smart-cast non-null values. The
                        // reservation's productId becomes the required key of the model builder.
                        if (reservationWS != null) {
                            val reservationProductId = reservationWS.productId
                            if (reservationProductId != null) {
                                val builder = LaunchReservationResultModel.LaunchReservationResultModelBuilder(
                                        reservationProductId
                                )
                                // Each optional product field is copied only when it is neither
                                // null nor blank, so otherwise the builder keeps whatever default
                                // it holds.
                                if (releaseCalendarProductWS.id.isNotNullOrBlank()) {
                                    builder.setProductSku(releaseCalendarProductWS.id)
                                }
                                if (releaseCalendarProductWS.gender.isNotNullOrBlank()) {
                                    builder.setProductGender(releaseCalendarProductWS.gender)
                                }
                                if (releaseCalendarProductWS.style.isNotNullOrBlank()) {
                                    builder.setProductStyle(releaseCalendarProductWS.style)
                                }
                                if (releaseCalendarProductWS.name.isNotNullOrBlank()) {
                                    builder.setProductName(releaseCalendarProductWS.name)
                                }
                                if (releaseCalendarProductWS.image.isNotNullOrBlank()) {
                                    builder.setCurrentProductImage(releaseCalendarProductWS.image)
                                }
                                if (releaseCalendarProductWS.brandImage.isNotNullOrBlank()) {
                                    builder.setCurrentBrandImage(releaseCalendarProductWS.brandImage)
                                }
                                val skuLaunchDate = releaseCalendarProductWS.skuLaunchDate
                                if (skuLaunchDate != null) {
                                    builder.setProductSkuLaunchDate(skuLaunchDate)
                                }
                                // This reads the same reservation object checked above. Its
                                // reservationId decides whether a second request is made.
                                val getProductReservation = releaseCalendarProductWS.reservation
                                // Without a reservation id the result is built from the release data alone
                                getProductReservation?.reservationId?.let { reservationId ->
                                    ReservationWebService.getReservation(
                                            applicationContext,
                                            reservationId,
                                            object : CallFinishedCallback<EventReservationInfoWS> {
                                                override fun onSuccess(result: EventReservationInfoWS) {
                                                    // The shimmer stays up across both requests and is
                                                    // hidden only here, when the reservation fetch
                                                    // finishes. The fetched reservation then replaces
                                                    // the calendar's copy in the model.
                                                    this@LaunchReservationResultPresenter.
                                                            view.shouldLoadingShimmerShown(false)
                                                    builder.setEventReservationInfo(result)
                                                    this@LaunchReservationResultPresenter.
                                                            view.setReleaseAndReservationResult(builder.build())
                                                }

                                                override fun onFailure(error: WebServiceError) {
                                                    // The model is never sent to the view when this
                                                    // second request fails, even though the calendar
                                                    // data arrived.
                                                    this@LaunchReservationResultPresenter.
                                                            view.shouldLoadingShimmerShown(false)
                                                    if (!isUnauthenticatedFailure(error)) {
                                                        handleWebError(error, true)
                                                    }
                                                }
                                            }
                                    )
                                }?:run {
                                    // The fallback branch builds the model from the calendar's own
                                    // reservation object. The outer check already proved it
                                    // non-null, so setEventReservationInfo is always reached here.
                                    this@LaunchReservationResultPresenter.view.
                                            shouldLoadingShimmerShown(false)
                                    val eventReservationInfoWS = releaseCalendarProductWS.reservation
                                    if (eventReservationInfoWS != null) {
                                        builder.setEventReservationInfo(eventReservationInfoWS)
                                    }
                                    this@LaunchReservationResultPresenter.view.setReleaseAndReservationResult(builder.build())
                                }
                            }
                        }
                    }

                    override fun onFailure(error: WebServiceError) {
                        // A failed calendar request leaves the view without any result. It only
                        // hides the shimmer and, for authenticated failures, reports the error
                        // with the flag set to true.
                        this@LaunchReservationResultPresenter.view.shouldLoadingShimmerShown(false)
                        if (!isUnauthenticatedFailure(error)) {
                            handleWebError(error, true)
                        }
                    }
                },
                productId
        )
    }

    /**
     * Chooses which name to show: the names on the reservation, or else those of the stored
     * default user.
     */
    override fun getUserFullName(reservation: EventReservationInfoWS?) {
        // Both parts must be non-blank to use the reservation. For example, first name "Ana" with
        // a blank last name falls back to the stored user for both parts, so the two sources are
        // never mixed.
        if (reservation?.firstName.isNotNullOrBlank() && reservation?.lastName.isNotNullOrBlank()) {
            view.setUserFullName(
                    "${reservation?.firstName} ${reservation?.lastName}"
            )
        }
        else {
            // The stored user comes from UserDB.getDefaultInstance and may be null. The safe calls
            // keep a null from throwing here.
            val userModel: UserDB? = UserDB.getDefaultInstance()
            view.setUserFullName(
                    "${userModel?.firstName} ${userModel?.lastName}"
            )
        }
    }
}
