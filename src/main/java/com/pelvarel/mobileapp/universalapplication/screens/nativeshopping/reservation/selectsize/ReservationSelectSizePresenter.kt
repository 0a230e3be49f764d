/*
 * Presenter of the reservation size picker: it registers the view when built and passes each call
 * straight on, showing the chosen size system back in the view and sending the user back to the
 * reservation entry once the selection is updated.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.selectsize

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem

class ReservationSelectSizePresenter(application: Application, view: ReservationSelectSizeContract.ReservationSelectSizeView) :
    BasePresenter<ReservationSelectSizeContract.ReservationSelectSizeView>(application),
    ReservationSelectSizeContract.ReservationSelectSizePresenter {

    init {
        setView(view, this)
    }

    override fun setSelectedProductSizeSystem(sizeSystem: ProductSizeSystem) {
        view.showSelectedProductSizeSystem(sizeSystem)
    }

    override fun updateProductSizeSelection() {
        view.navigateBackToReservationEntry()
    }
}
