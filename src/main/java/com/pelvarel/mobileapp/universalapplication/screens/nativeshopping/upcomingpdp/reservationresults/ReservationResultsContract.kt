/*
 * Declares the view and presenter pair for the reservation results screen. The presenter loads a
 * product and the barcode and runs the confirm and decline actions. The view shows the barcode
 * bitmap, the user's name and each action's outcome.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservationresults

import android.graphics.Bitmap
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ReservationResultsContract {
    interface View : BaseContract.View {
        fun setBarCodeBitmap(barCode: Bitmap)
        fun setUserFullName(fullName: String)
        fun setResultConfirmReservation()
        fun declineReservationSucceed()
        fun initViews(product: ReleaseCalendarProductWS?)
    }

    interface Presenter : BaseContract.Presenter {
        fun getBarCode()
        fun confirmReservation()
        fun declineReservation()
        fun getReleaseCalendarProduct(productId: String)
    }
}
