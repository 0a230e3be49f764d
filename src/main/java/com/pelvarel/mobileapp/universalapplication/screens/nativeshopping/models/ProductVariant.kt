/*
 * ProductVariant adapts a web-service variant attribute object for the shopping screens. Its
 * constructor copies each attribute field into a mutable property, turning missing booleans into
 * false, and adds screen-side fields (image, age buckets, sizes, description, carousel images,
 * current-variant flags) that start empty or at fixed defaults. It implements Parcelable so a
 * variant can be passed between Android components. writeToParcel writes every field in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * always change together. getImageForCode picks an image URL for the variant by matching its code
 * against a list of image variations.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.webservice.models.ProductImageVariationWS
import com.pelvarel.mobileapp.webservice.models.ProductPriceWS
import com.pelvarel.mobileapp.webservice.models.ProductVariantAttributeWS
import com.pelvarel.mobileapp.webservice.models.PromotionWS

/**
 * The defaults are read from attributeWS only once, at construction, so later assignments to these
 * vars never change attributeWS. The wrapped attributeWS is still parceled as it was received,
 * next to the possibly edited copies.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class ProductVariant(
    private val attributeWS: ProductVariantAttributeWS,
    var code: String? = attributeWS.code,
    var cstSkuLaunchDate: String? = attributeWS.cstSkuLaunchDate,
    var definedTimeForCountDown: String? = attributeWS.definedTimeForCountDown,
    var displayCountDownTimer: Boolean = attributeWS.displayCountDownTimer ?: false,
    var freeShipping: Boolean = attributeWS.freeShipping ?: false,
    var isSelected: Boolean = attributeWS.isSelected ?: false,
    var launchProduct: Boolean = attributeWS.launchProduct ?: false,
    var mapEnable: Boolean = attributeWS.mapEnable ?: false,
    var pdpActivationDate: String? = attributeWS.pdpActivationDate,
    var price: ProductPriceWS? = attributeWS.price,
    var recaptchaOn: Boolean = attributeWS.recaptchaOn ?: false,
    var riskified: Boolean = attributeWS.riskified ?: false,
    var shipToAndFromStore: Boolean = attributeWS.shipToAndFromStore ?: false,
    var shippingRestrictionExists: Boolean = attributeWS.shippingRestrictionExists
        ?: false,
    var sku: String? = attributeWS.sku,
    var skuExclusions: Boolean = attributeWS.skuExclusions ?: false,
    var skuLaunchDate: String? = attributeWS.skuLaunchDate,
    var stockLevelStatus: String? = attributeWS.stockLevelStatus,
    var shipRestrictionMessage: String? = attributeWS.shipRestrictionMessage,
    var shipRestrictionDescription: String? = attributeWS.shipRestrictionDescription,
    var freeShippingMessage: String? = attributeWS.freeShippingMessage,
    var image: String? = null,
    var ageBuckets: List<ProductAgeBucket> = mutableListOf(),
    var sizes: List<ProductSize> = mutableListOf(),
    var description: String? = null,
    var carouselImages: List<String>? = null,
    var isCurrentVariantSelected: Boolean = false,
    var isCurrentVariantEnabled: Boolean = true,
    var promotion: PromotionWS? = attributeWS.promotion,
    var width: String? = attributeWS.width,
    var imageSet: List<String>? = attributeWS.imageSet
) : Parcelable {
    // Returns the URL of the first "zoom" image among the variations matching this variant's code.
    fun getImageForCode(images: List<ProductImageVariationWS>): String? {
        // Uses nullable equality, so a null code matches entries whose code is also null.
        val variants = images.filter { v -> v.code == code }
        // The return inside these inline lambdas exits getImageForCode itself, so the first
        // matching entry that has a zoom image wins. For example, if the first match has only a
        // "thumbnail" format and the second has "Zoom", the second entry's URL is returned.
        variants.forEach { variant ->
            variant.variations?.let { variations ->
                val imageVar = variations.filter { it.format.equals("zoom", true) }
                if (imageVar.isNotEmpty()) {
                    return imageVar.first().url
                }
            }
        }
        // Reached when images is empty, no entry matches the code, or no matching entry has a
        // zoom-format variation.
        return null
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order below is the wire format. Each line must have a matching read at the
        // same position in createFromParcel. Booleans go as ints (1 or 0) and are decoded there
        // with != 0.
        dest.writeParcelable(attributeWS, flags)
        dest.writeString(code)
        dest.writeString(cstSkuLaunchDate)
        dest.writeString(definedTimeForCountDown)
        dest.writeInt(if (displayCountDownTimer) 1 else 0)
        dest.writeInt(if (freeShipping) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (launchProduct) 1 else 0)
        dest.writeInt(if (mapEnable) 1 else 0)
        dest.writeString(pdpActivationDate)
        // writeParcelable records the class along with the contents, so a null price survives the
        // round trip and is read back as null.
        dest.writeParcelable(price, flags)
        dest.writeInt(if (recaptchaOn) 1 else 0)
        dest.writeInt(if (riskified) 1 else 0)
        dest.writeInt(if (shipToAndFromStore) 1 else 0)
        dest.writeInt(if (shippingRestrictionExists) 1 else 0)
        dest.writeString(sku)
        dest.writeInt(if (skuExclusions) 1 else 0)
        dest.writeString(skuLaunchDate)
        dest.writeString(stockLevelStatus)
        dest.writeString(shipRestrictionMessage)
        dest.writeString(shipRestrictionDescription)
        dest.writeString(freeShippingMessage)
        dest.writeString(image)
        // Each list is written as a count followed by each element's own writeToParcel output,
        // with no class header. The reader therefore has to rebuild the elements through the
        // element type's CREATOR, exactly count times.
        dest.writeInt(ageBuckets.size)
        ageBuckets.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(sizes.size)
        sizes.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(description)
        // A null list is written as a length of -1, which createStringArrayList reads back as null
        // rather than as an empty list.
        dest.writeStringList(carouselImages)
        dest.writeInt(if (isCurrentVariantSelected) 1 else 0)
        dest.writeInt(if (isCurrentVariantEnabled) 1 else 0)
        dest.writeParcelable(promotion, flags)
        dest.writeString(width)
        dest.writeStringList(imageSet)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariant> =
            object : Parcelable.Creator<ProductVariant> {
                override fun createFromParcel(source: Parcel): ProductVariant {
                    // The !! holds for parcels produced by writeToParcel, since attributeWS is
                    // non-null and is always written first. The class loader is needed so the
                    // Parcelable class can be found.
                    val attributeWS = source.readParcelable<ProductVariantAttributeWS?>(
                        ProductVariant::class.java.classLoader
                    )!!
                    val code = source.readString()
                    val cstSkuLaunchDate = source.readString()
                    val definedTimeForCountDown = source.readString()
                    // Any nonzero int decodes as true, matching the 1/0 written for each flag.
                    val displayCountDownTimer = source.readInt() != 0
                    val freeShipping = source.readInt() != 0
                    val isSelected = source.readInt() != 0
                    val launchProduct = source.readInt() != 0
                    val mapEnable = source.readInt() != 0
                    val pdpActivationDate = source.readString()
                    val priceWS = source.readParcelable<ProductPriceWS?>(
                        ProductVariant::class.java.classLoader
                    )
                    val recaptchaOn = source.readInt() != 0
                    val riskified = source.readInt() != 0
                    val shipToAndFromStore = source.readInt() != 0
                    val shippingRestrictionExists = source.readInt() != 0
                    val sku = source.readString()
                    val skuExclusions = source.readInt() != 0
                    val skuLaunchDate = source.readString()
                    val stockLevelStatus = source.readString()
                    val shipRestrictionMessage = source.readString()
                    val shipRestrictionDescription = source.readString()
                    val freeShippingMessage = source.readString()
                    val image = source.readString()
                    // The count written before the age buckets. A count of 0 skips the loop and
                    // leaves the list empty.
                    val size = source.readInt()
                    var counter = 0
                    val buckets = mutableListOf<ProductAgeBucket>()
                    // Each pass consumes one complete ProductAgeBucket from the parcel, which
                    // keeps the read position aligned for the sizes count that follows.
                    while (counter != size) {
                        buckets.add(
                            ProductAgeBucket.CREATOR.createFromParcel(source)
                        )
                        counter++
                    }
                    // The counter is reused for the sizes list, so it must be reset before the
                    // second loop.
                    counter = 0
                    val sizeCount = source.readInt()
                    val sizes = mutableListOf<ProductSize>()
                    while (counter != sizeCount) {
                        sizes.add(
                            ProductSize.CREATOR.createFromParcel(source)
                        )
                        counter++
                    }
                    val productDescription = source.readString()
                    // Paired with writeStringList, so a null carousel list comes back as null.
                    val carouselUrls = source.createStringArrayList()
                    val currentVariantSelected = source.readInt() != 0
                    val currentVariantEnabled = source.readInt() != 0
                    val promotionWS =
                        source.readParcelable<PromotionWS?>(ProductVariant::class.java.classLoader)
                    val width = source.readString()
                    val imageSet = source.createStringArrayList()
                    // Every value is passed explicitly, so the constructor's defaults, which are
                    // taken from attributeWS, do not overwrite fields that were changed after
                    // construction and then parceled.
                    return ProductVariant(
                        attributeWS,
                        code,
                        cstSkuLaunchDate,
                        definedTimeForCountDown,
                        displayCountDownTimer,
                        freeShipping,
                        isSelected,
                        launchProduct,
                        mapEnable,
                        pdpActivationDate,
                        priceWS,
                        recaptchaOn,
                        riskified,
                        shipToAndFromStore,
                        shippingRestrictionExists,
                        sku,
                        skuExclusions,
                        skuLaunchDate,
                        stockLevelStatus,
                        shipRestrictionMessage,
                        shipRestrictionDescription,
                        freeShippingMessage,
                        image,
                        buckets,
                        sizes,
                        productDescription,
                        carouselUrls,
                        currentVariantSelected,
                        currentVariantEnabled,
                        promotionWS,
                        width,
                        imageSet
                    )
                }

                // Required by Parcelable.Creator for reading arrays of variants. The slots start
                // as null.
                override fun newArray(size: Int): Array<ProductVariant?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
