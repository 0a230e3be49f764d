package com.pelvarel.mobileapp.analytics.models

import com.squareup.moshi.JsonClass

/**
 * What a recommendation list is based on: the product and the criteria shown as its title.
 */
@JsonClass(generateAdapter = true)
class TargetKeyProduct(val productCode: String? = null, val criteria: String? = null)
