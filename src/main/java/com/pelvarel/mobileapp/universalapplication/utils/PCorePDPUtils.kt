/*
 * Classifies gift-card product types by substring and converts style variants from the web service
 * into an array of PCoreColorWay, one per variant in the same order.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import com.pelvarel.mobileapp.core.extensions.ifNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPStyleVariantWS

object PCorePDPUtils {
    /**
     * Substring match, so any type containing ECARD or GCARD counts.
     */
    fun isGiftCard(productType: String?): Boolean = productType?.contains("ECARD").nullSafe() ||
            productType?.contains("GCARD").nullSafe()

    fun isEGiftCard(productType: String?): Boolean = productType?.contains("ECARD").nullSafe()

    // The argument form of toColorWays below.
    @JvmName("toColorWaysOf")
    fun toColorWays(styleVariants: List<PCorePDPStyleVariantWS>) = styleVariants.toColorWays()

    fun List<PCorePDPStyleVariantWS>.toColorWays() =
        this.map { ws: PCorePDPStyleVariantWS ->

            val color = when {
                // A blank color falls back to the text after the last " -" in style. "Runner -
                // Black" gives " Black" with its leading space, and a style without " -" is used
                // whole.
                ws.color.isNotNullOrBlank() -> ws.color.ifNull()
                else -> ws.style.ifNull().substringAfterLast(" -")
            }

            PCoreColorWay(
                ws.sku.ifNull(),
                color,
                ws.size.ifNull(),
                ws.inventory?.inventoryAvailable.nullSafe(),
                ws.price?.salePrice.ifNull()
            )
        }.toTypedArray()
}
