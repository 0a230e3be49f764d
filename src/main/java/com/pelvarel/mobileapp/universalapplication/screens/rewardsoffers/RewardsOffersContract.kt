/*
 * Declares the view/presenter pair for the rewards-offers screen. The fragment implements View to
 * show text and a barcode bitmap, and the presenter builds and frees that bitmap and turns offer
 * dates into label strings.
 */
package com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.widget.AppCompatTextView

import com.pelvarel.mobileapp.core.arch.BaseContract

class RewardsOffersContract {

    interface View: BaseContract.View {
        fun setValue(view: AppCompatTextView, value: String)
        fun setBarCode(bitmap: Bitmap?)
    }

    interface Presenter: BaseContract.Presenter {
        fun recycleBitmap()
        fun generateBarCode(applicationContext: Context, sourceCodeName: String?, cpc: String?)
        fun formatDate(context: Context, effectiveDate: String, dateType: String): String
    }
}
