/*
 * Sets out the VIP summary screen's MVP contract: a view that shows offers, spend and status,
 * loading state and a barcode image, and a presenter that loads the saved profile, fetches offers,
 * builds the barcode and recycles its bitmap.
 */
package com.pelvarel.mobileapp.universalapplication.screens.vipsummary

import android.graphics.Bitmap

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.VipOfferResponseWS

class VIPSummaryContract {
    interface View : BaseContract.View {
        fun updateVIPOffersAndRewards(response: VipOfferResponseWS)
        fun updateVIPSpendAndStatus(user: UserDB)
        fun showVIPOffersLoading(show: Boolean)
        /**
         * The bitmap is nullable, so a view implementation must handle having no barcode image.
         */
        fun setBarcodeBitmap(barcodeBitmap: Bitmap?)
    }

    interface Presenter: BaseContract.Presenter {
        fun loadSavedUserProfileInfo()
        fun setBarcode()
        fun recycleBitmap()
        fun fetchOffers()
    }
}
