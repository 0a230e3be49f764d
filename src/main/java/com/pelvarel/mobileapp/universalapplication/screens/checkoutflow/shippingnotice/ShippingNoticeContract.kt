/*
 * Pairs the shipping notice view, which carries out navigation outcomes, with a presenter that
 * deletes cart entries by entry number.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice

import com.pelvarel.mobileapp.core.arch.BaseContract

interface ShippingNoticeContract {

    interface View : BaseContract.View {
        fun continueThroughFlow()
        fun goToCart()
        fun goToShippingForm()
    }

    interface Presenter : BaseContract.Presenter {
        fun deleteItemFromCart(entryNumber: Int)
    }
}
