/*
 * Holds one recommended product as read from JSON, with a Moshi adapter generated at compile time.
 */
package com.pelvarel.mobileapp.analytics.models

import com.squareup.moshi.JsonClass

/**
 * All string fields are nullable. The three flags fall back to false when the JSON leaves them
 * out, so a missing flag reads as not on sale, not new and not a launch.
 */
@JsonClass(generateAdapter = true)
class TargetRecommendationProduct(val productCode: String?,
                                  val name: String?,
                                  val url: String?,
                                  val imageUrl: String?,
                                  val price: String?,
                                  val listPrice: String?,
                                  val salePrice: String?,
                                  val onSale: Boolean = false,
                                  val isNew: Boolean = false,
                                  val isLaunch: Boolean = false,
                                  val brand: String?,
                                  val genderAge: String?,
                                  val style: String?,
                                  val modelId: String?
)
