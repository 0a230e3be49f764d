/*
 * Pairs a marker View with a Presenter that shares a product; the name may be null, the link may
 * not.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp

import android.content.Context

import com.pelvarel.mobileapp.core.arch.BaseContract

class ProductUpcomingPDPContract {

    interface View : BaseContract.View {}

    interface Presenter : BaseContract.Presenter {
        fun shareProduct(context: Context, productName: String?, productLink: String)
    }
}
