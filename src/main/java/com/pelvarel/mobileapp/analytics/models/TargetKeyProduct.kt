package com.pelvarel.mobileapp.analytics.models

import com.squareup.moshi.JsonClass

/**
 * What the recommendations were chosen by; criteria is shown as the section title.
 */
@JsonClass(generateAdapter = true)
class TargetKeyProduct(val criteria: String?)
