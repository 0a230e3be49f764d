package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

/**
 * Presenter of the merge intro screen; the screen's two buttons need nothing from it.
 */
class LoyaltyMergePresenter(application: Application, loyaltyMergeView: LoyaltyMergeContract.View) :
    BasePresenter<LoyaltyMergeContract.View>(application), LoyaltyMergeContract.Presenter {

    init {
        setView(loyaltyMergeView, this)
    }
}
