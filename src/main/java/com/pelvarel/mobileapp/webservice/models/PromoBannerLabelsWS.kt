/*
 * Moshi JSON model of banner labels: up to three promo offers plus a rotation time.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoBannerLabelsWS(
    val promotions: Promotions? = null,
    val bannerRotatingTime: Int? = null
) {
    /**
     * This nested model needs its own generated adapter.
     */
    @JsonClass(generateAdapter = true)
    class Promotions(
        val promoOne: PromoOffersWS? = null,
        val promoTwo: PromoOffersWS? = null,
        val promoThree: PromoOffersWS? = null
    )
}
