package com.pelvarel.mobileapp.analytics.models

import com.squareup.moshi.JsonClass

/**
 * The product recommendations Adobe Target returns for a product page: the product they were
 * chosen for and the recommended products.
 */
@JsonClass(generateAdapter = true)
class TargetProductRecommendationsResponse(
    val key: TargetKeyProduct?,
    val recs: List<TargetRecommendationProduct>?
)
