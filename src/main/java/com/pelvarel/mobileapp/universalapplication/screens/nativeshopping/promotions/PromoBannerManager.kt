package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.PromoOffersWS
import com.pelvarel.mobileapp.webservice.models.PromoWS

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PromoBannerManager constructor(context: Context, private val presenter: PromoBannerPresenter, promoWS: PromoWS) {
    private var isUnitTest: Boolean = ManifestUtils.isUnitTest(context)
    private val bannerRotatingTime: Long
    private var promoTimer: Timer? = null
    private var timerRemoved = false
    val promoBannerInfo: PromoBannersInfo = PromoBannersInfo(promoWS.promobannerlabels)

    init {
        promoBannerInfo.buildPromoBannerList()
        // A missing rotation time defaults to 4000 ms, and the value is used as both the initial
        // delay and the period.
        bannerRotatingTime = promoWS.promobannerlabels?.bannerRotatingTime?.toLong() ?: 4000L
    }

    //After the rotation interval or a user swipe, restart the promo timer
    private fun updateBannerTimer() {
        // The old timer is cancelled first, so a swipe restarts the full interval instead of
        // adding a second timer.
        promoTimer?.cancel()
        startBannerTimer()
    }

    //fetch selected promotion
    fun getSelectedPromotion(i: Int): PromoOffersWS? {
        // The index is not range-checked, only non-emptiness is.
        return if (promoBannerInfo?.promoBannerList?.isNotEmpty() == true) promoBannerInfo.promoBannerList[i] else null
    }

    //checking validation to populate promo list
    fun isPromoListNotEmpty(): Boolean {
        return promoBannerInfo != null && promoBannerInfo.promoBannerList.isNotEmpty()
    }

    //cancel the promo timer
    fun removePromoTimer() {
        timerRemoved = true
        promoTimer?.cancel()
    }

    //arrows are shown only when there is more than one promo
    fun shouldShowArrows(): Boolean {
        return promoBannerInfo?.promoBannerList?.size?.let { it > 1 } ?: false
    }

    //when user want to view next item
    fun showNextPromo() {
        // Moving past the last index wraps to the first. With three promos the order is 2, then 0.
        val currentPromoItem = presenter.currentPromoItem?.plus(ACTION_PROGRESS)
        if (currentPromoItem != null && promoBannerInfo != null) {
            if (currentPromoItem < promoBannerInfo.promoBannerList.size)
                presenter.setCurrentPromoItem(currentPromoItem)
            else
                presenter.setCurrentPromoItem(FIRST_ITEM)
        }
        updateBannerTimer()
    }

    // when user want to view previous item
    fun showPreviousPromo() {
        val currentPromoItem = presenter.currentPromoItem?.minus(ACTION_PROGRESS)
        if (currentPromoItem != null) {
            if (currentPromoItem < 0) {
                // Moving before the first wraps to the last. With three promos this gives 3 - 1 =
                // 2.
                presenter.setCurrentPromoItem(promoBannerInfo.promoBannerList.size.minus(
                    LAST_ITEM_INDEX))
            } else
                presenter.setCurrentPromoItem(currentPromoItem)
        }
        updateBannerTimer()
    }

    //to set promo timer task also it should be don't work for junit test case
    fun startBannerTimer() {
        // The timer only runs with two or more promos. A null list would throw here, but the list
        // is always created empty, never null.
        if (!isUnitTest && promoBannerInfo?.promoBannerList?.size!! > 1) {
            timerRemoved = false
            val timeGap = bannerRotatingTime
            // Each tick is posted to the main thread because showNextPromo updates the presenter
            // and the timer thread must not touch views. A tick posted before the timer was
            // removed does nothing, so it starts no new timer.
            promoTimer = fixedRateTimer("default", false, timeGap, timeGap) { GlobalScope.launch(Dispatchers.Main) { if (!timerRemoved) showNextPromo() } }
        }
    }

    private companion object {
        private const val ACTION_PROGRESS = 1
        private const val FIRST_ITEM = 0
        private const val LAST_ITEM_INDEX = 1
    }
}
