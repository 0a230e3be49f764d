/*
 * Declares the MVP contract for picking a size system: the presenter stores the chosen
 * ProductSizeSystem and updates the size selection, while the view shows that system and returns
 * to reservation entry.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.selectsize

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem

interface ReservationSelectSizeContract {
    interface ReservationSelectSizeView : BaseContract.View {
        fun showSelectedProductSizeSystem(sizeSystem: ProductSizeSystem)
        fun navigateBackToReservationEntry()
    }

    interface ReservationSelectSizePresenter : BaseContract.Presenter {
        fun setSelectedProductSizeSystem(sizeSystem: ProductSizeSystem)
        fun updateProductSizeSelection()
    }
}
