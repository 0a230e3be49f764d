/*
 * Turns a web service product detail into the variants shown on the product page.
 * parseProductVariants runs once, when the ProductDetail is built. Setting variant then updates
 * each variant's selection flag and which sizes of the current variant are enabled. currentVariant
 * is recomputed on every read from variant and the fixed list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import com.pelvarel.mobileapp.webservice.models.ProductAttributeWS
import com.pelvarel.mobileapp.webservice.models.ProductDetailWS

/**
 * A product of the product page: its web service detail, its variants and the variant shown.
 */
class ProductDetail(val productDetail: ProductDetailWS) {

    val name: String? = productDetail.name

    /**
     * Built once, so later changes to productDetail are not reflected here.
     */
    val variants: List<ProductVariant> = productDetail.parseProductVariants()

    /**
     * The sku of the variant shown; a sku no variant has leaves the first variant shown. Setting
     * it marks that variant as the selected colourway and lets its sizes in stock be chosen.
     */
    var variant: String? = null
        set(value) {
            field = value
            // Compared by identity, so only the one variant that currentVariant returns is
            // flagged. Setting null or an unknown sku therefore flags the first variant.
            variants.forEach { it.isCurrentVariantSelected = it === currentVariant }
            // Only the current variant's sizes are updated, so sizes of other variants keep their
            // earlier flags. A null isOutOfStock counts as in stock, so that size is enabled.
            currentVariant?.sizes?.forEach { it.isProductSizeEnabled = it.isOutOfStock != true }
        }

    val currentVariant: ProductVariant?
        get() = variants.firstOrNull { it.sku == variant } ?: variants.firstOrNull()
}

/**
 * Builds one variant per variant attribute, with its image, age buckets, sizes and description. If
 * variant attributes, sellable units or images are null, the result is empty.
 */
fun ProductDetailWS.parseProductVariants(): List<ProductVariant> {
    val variants = mutableListOf<ProductVariant>()
    variantAttributes?.let { variantAttributes ->
        sellableUnits?.let { sellableUnits ->
            images?.let { images ->
                for (attr in variantAttributes) {
                    val variant = ProductVariant(attr)
                    variant.image = variant.getImageForCode(images)
                    val buckets = mutableListOf<ProductAgeBucket>()
                    val sizes = mutableListOf<ProductSize>()
                    var description: String? = null
                    // A unit belongs to the variant when one of its attributes has type "style" in
                    // any case and an id equal to the variant's code.
                    val appropriateSellableUnits = sellableUnits.filter {
                        it.attributes?.any { att ->
                            att.type.equals("style", ignoreCase = true) && att.id == variant.code
                        } ?: false
                    }
                    for (sellableUnit in appropriateSellableUnits) {
                        sellableUnit.attributes?.let { productAttributes ->
                            for (productAttribute in productAttributes) {
                                if (productAttribute.type.equals("ageBucket", ignoreCase = true)) {
                                    productAttribute.value?.let {
                                        // Buckets are deduplicated by attribute id across all of
                                        // the variant's units, and attributes with no value are
                                        // skipped.
                                        if (!buckets.any { it.contains(productAttribute) }) {
                                            buckets.add(
                                                ProductAgeBucket(productAttribute)
                                            )
                                        }
                                    }
                                }
                                if (productAttribute.type.equals("size", ignoreCase = true)) {
                                    // Sizes are not deduplicated, so each matching unit adds one
                                    // size per size attribute, tied to the unit it came from.
                                    sizes.add(
                                        ProductSize(
                                            productAttribute.id.orEmpty(),
                                            productAttribute.value,
                                            sellableUnit
                                        )
                                    )
                                }
                                if (productAttribute.type.equals("style", ignoreCase = true) && productAttribute.value != null) {
                                    // Later units overwrite earlier ones, so the description is
                                    // the last non-null style value found.
                                    description = productAttribute.value
                                }
                            }
                        }
                    }
                    // The category fallback is used only when no unit carried an age bucket
                    // attribute.
                    if (buckets.isEmpty()) {
                        this.categories?.let { categories ->
                            for (category in categories) {
                                // Fall back to the first category whose numeric code lies in the age bucket range
                                val code = category.code?.toLongOrNull()
                                // A category code of "312000" parses to 312000, falls in range and
                                // gives a bucket with that value, the category name as age range
                                // and the variant's sku. A code of "29", or one that is not
                                // numeric, is skipped.
                                if (code != null && code in 300000..399999) {
                                    buckets.add(
                                        ProductAgeBucket(
                                            ProductAttributeWS(
                                                id = null,
                                                type = null,
                                                sku = variant.sku,
                                                value = code.toString(),
                                                ageRange = category.name
                                            )
                                        )
                                    )
                                    // Only the first matching category becomes a bucket.
                                    break
                                }
                            }
                        }
                    }
                    variant.ageBuckets = buckets
                    variant.sizes = sizes
                    variant.description = description
                    variants.add(variant)
                }
            }
        }
    }
    return variants
}
