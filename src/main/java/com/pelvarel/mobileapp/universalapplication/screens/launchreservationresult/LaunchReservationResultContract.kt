/*
 * Defines the reservation result screen. The presenter takes cart ids, an event id or a barcode
 * URL. The view receives results, a user name, a barcode bitmap and loading or progress toggles.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult

import android.graphics.Bitmap
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS

class LaunchReservationResultContract {

    interface View : BaseContract.View {

        fun setUserFullName(fullName: String)
        fun setResultConfirmReservationById(model: EventReservationInfoWS)
        fun shouldLoadingShimmerShown(visible: Boolean)
        /**
         * errorMessage is optional and nullable, so callers may only toggle visibility.
         */
        fun shouldProgressDialogShown(visible: Boolean, errorMessage: String? = "")
        fun setReleaseAndReservationResult(model: LaunchReservationResultModel)
        fun declineReservationSucceed()
        /**
         * The bitmap may be null, so the view must handle a missing barcode.
         */
        fun setBarCodeBitmap(bitmap: Bitmap?)
    }

    interface Presenter : BaseContract.Presenter {

        fun getUserFullName(userReserved: EventReservationInfoWS?)
        fun confirmReservationById(cartID: String)
        fun getReleaseAndReservationInfo(eventId: String)
        fun declineReservationById(cartId: String)
        fun getBarCode(url: String)
    }
}
