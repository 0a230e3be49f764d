/*
 * Collects the optional promotions one, two and three from the banner labels into a list, in that
 * order, skipping any that are null. If promoTwo is missing, the list is [promoOne, promoThree],
 * so index 1 is promoThree. Each call to buildPromoBannerList appends again, so it should run
 * once.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions

import com.pelvarel.mobileapp.webservice.models.PromoBannerLabelsWS
import com.pelvarel.mobileapp.webservice.models.PromoOffersWS

class PromoBannersInfo(private val promoBannerLabels: PromoBannerLabelsWS?) {
    var promoBannerList: MutableList<PromoOffersWS> = mutableListOf()

    //Getting each promotion from the promotion object using promo banner labels
    private fun getPromoBannerOne(): PromoOffersWS? {
        return promoBannerLabels?.promotions?.promoOne
    }

    private fun getPromoBannerThree(): PromoOffersWS? {
        return promoBannerLabels?.promotions?.promoThree
    }

    private fun getPromoBannerTwo(): PromoOffersWS? {
        return promoBannerLabels?.promotions?.promoTwo
    }

    // And adding into promotional banner list
    fun buildPromoBannerList() {
        // Null labels or null promotions make every getter return null, leaving the list empty.
        if (getPromoBannerOne() != null) {
            promoBannerList.add(getPromoBannerOne()!!)
        }
        if (getPromoBannerTwo() != null) {
            promoBannerList.add(getPromoBannerTwo()!!)
        }
        if (getPromoBannerThree() != null) {
            promoBannerList.add(getPromoBannerThree()!!)
        }
    }
}
