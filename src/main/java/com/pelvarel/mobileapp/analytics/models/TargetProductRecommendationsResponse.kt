package com.pelvarel.mobileapp.analytics.models

import com.squareup.moshi.JsonClass

/**
 * Product recommendations delivered as the content of a personalisation location.
 */
@JsonClass(generateAdapter = true)
class TargetProductRecommendationsResponse(
    val key: TargetKeyProduct? = null,
    val recs: List<TargetRecommendationProduct>? = null
)
