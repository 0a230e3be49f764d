/*
 * Holds what a product detail page shows for one SKU: names, prices, release and launch dates,
 * image references, status flags and optional event reservation data. Instances are built by the
 * nested builder and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must write and read the fields in the same order and with the same types, so adding a field
 * means changing the constructor, the builder, writeToParcel and createFromParcel together.
 * hasProductLaunched checks the SKU launch date against a server time string, and
 * getImageForTheCurrentSku builds an image URL from the SKU.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS

/**
 * Some properties are var and can change after construction; because a data class bases equals and
 * hashCode on all constructor properties, changing one also changes the instance's equality and
 * hash.
 */
data class PDPModel(var currentSku: String,
                    val brandName: String,
                    var currentProductName: String,
                    var categoryName: String,
                    var productDescription: String,
                    val currentProductCurrentPrice: String,
                    val currentProductCurrentPriceValue: Double?,
                    val currentProductOriginalPrice: String,
                    val currentUpcomingProductReleaseDate: String,
                    val currentUpcomingProductReleaseDateContentDescription: String,
                    val currentUpcomingProductImage: String,
                    val currentUpcomingBrandImage: String,
                    var skuLaunchDate: String,
                    val productId: String,
                    val pdpLink: String,
                    val isSaleProduct: Boolean,
                    val isUpcomingProductPdpCreatedInHybris: Boolean,
                    val isProductLaunched: Boolean,
                    val isProductInStoreOnly: Boolean,
                    var isProductReserved: Boolean,
                    val isPDPSkuModel: Boolean,
                    val imagePath: String,
                    val gender: String,
                    var eventReservationInfo: EventReservationInfoWS?,
                    var style: String? = null,
                    var isUpcomingDeepLink: Boolean) : Parcelable {

    /**
     * Strings go through writeString, booleans become 1 or 0 ints, and the nullable price value
     * gets a presence flag; createFromParcel must read them back in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentSku)
        parcel.writeString(brandName)
        parcel.writeString(currentProductName)
        parcel.writeString(categoryName)
        parcel.writeString(productDescription)
        parcel.writeString(currentProductCurrentPrice)
        // A leading flag marks whether the optional price value follows
        if (currentProductCurrentPriceValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(currentProductCurrentPriceValue)
        }
        parcel.writeString(currentProductOriginalPrice)
        parcel.writeString(currentUpcomingProductReleaseDate)
        parcel.writeString(currentUpcomingProductReleaseDateContentDescription)
        parcel.writeString(currentUpcomingProductImage)
        parcel.writeString(currentUpcomingBrandImage)
        parcel.writeString(skuLaunchDate)
        parcel.writeString(productId)
        parcel.writeString(pdpLink)
        // Each boolean is written as 1 for true and 0 for false; the reader treats any non-zero
        // int as true.
        parcel.writeInt(if (isSaleProduct) 1 else 0)
        parcel.writeInt(if (isUpcomingProductPdpCreatedInHybris) 1 else 0)
        parcel.writeInt(if (isProductLaunched) 1 else 0)
        parcel.writeInt(if (isProductInStoreOnly) 1 else 0)
        parcel.writeInt(if (isProductReserved) 1 else 0)
        parcel.writeInt(if (isPDPSkuModel) 1 else 0)
        parcel.writeString(imagePath)
        parcel.writeString(gender)
        // eventReservationInfo may be null; writeParcelable writes a null marker in that case, and
        // readParcelable then returns null.
        parcel.writeParcelable(eventReservationInfo, flags)
        // style is nullable, and writeString accepts null, so this is the one string that
        // createFromParcel reads without !!.
        parcel.writeString(style)
        parcel.writeInt(if (isUpcomingDeepLink) 1 else 0)
    }

    /**
     * Returns an empty string when context is null; otherwise the same integer resource is passed
     * twice as the size arguments.
     */
    fun getImageForTheCurrentSku(context: Context?): String {
        return if (context != null) ProductImageUtils
                .getStandardImageFullUrl(context, currentSku,
                        context.resources.getInteger(R.integer.native_shopping_carousel_image_size_int),
                        context.resources.getInteger(R.integer.native_shopping_carousel_image_size_int)) else ""
    }

    /**
     * Defaults to true and returns false only when context is non-null, skuLaunchDate is
     * non-empty, both strings parse and the server time is earlier than the launch date. The
     * context is used only for the null check. The two strings are parsed by different TimeUtils
     * helpers.
     */
    fun hasProductLaunched(context: Context?, serverDateTime: String): Boolean {
        context?.let {
            if (!skuLaunchDate.isEmpty()) {
                val currentDateTime = TimeUtils.getDateFromGMTGoogle(serverDateTime)
                val skuReleaseDate = TimeUtils.getDateFromGMT(skuLaunchDate)

                if (currentDateTime != null && skuReleaseDate != null) {
                    // At or after the launch counts as launched: with a launch at 10:00, a server
                    // time of 09:59 gives false and one of exactly 10:00 gives true.
                    return !currentDateTime.before(skuReleaseDate)
                }
            }
        }
        return true
    }

    /**
     * Only the name and the display price string are checked; the description, images and numeric
     * price value do not affect the result.
     */
    fun isProductInfoAvailable(): Boolean {
        return currentProductName.isNotNullOrBlank() && currentProductCurrentPrice.isNotNullOrBlank()
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PDPModel> {
            override fun createFromParcel(parcel: Parcel): PDPModel {
                // Arguments are read positionally in writeToParcel order; each !! throws
                // NullPointerException if a non-null string comes back null, as happens when the
                // read order drifts from the write order.
                return PDPModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(PDPModel::class.java.classLoader),
                        parcel.readString(),
                        parcel.readInt() != 0)
            }

            // Creates the typed array the Parcelable framework needs when unparcelling arrays of
            // this type.
            override fun newArray(size: Int): Array<PDPModel?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Only the SKU is required; every other field starts at a default, so a bare builder produces
     * an empty-string, not-sale, launched model.
     */
    class PDPModelBuilder(val sku: String) {
        private var brandName: String = ""
        private var productName: String = ""
        private var categoryName: String = ""
        private var productDescription: String = ""
        private var productCurrentPrice: String = ""
        private var productCurrentPriceValue: Double? = null
        private var productOriginalPrice: String = ""
        private var upcomingReleaseDate: String = ""
        private var upcomingProductReleaseDateContentDescription: String = ""
        private var upcomingProductImage: String = ""
        private var upcomingBrandImage: String = ""
        private var skuLaunchDate: String = ""
        private var productId: String = ""
        private var pdpLink: String = ""
        private var isSaleProduct: Boolean = false
        private var isUpcomingProductPdpCreatedInHybris: Boolean = false
        /**
         * Unlike the other flags, this defaults to true, so a model counts as launched unless the
         * caller sets false.
         */
        private var isProductLaunched = true
        private var isProductInStoreOnly: Boolean = false
        private var isProductReserved: Boolean = false
        private var isPDPSkuModel: Boolean = false
        /**
         * Left null unless set; the parcel code writes this null through writeParcelable.
         */
        private var eventReservationInfo: EventReservationInfoWS? = null
        private var imagePath: String = ""
        private var gender: String = ""
        /**
         * Defaults to an empty string, so built models have a non-null style even though the
         * model's property is nullable.
         */
        private var style: String = ""
        private var isUpcomingDeepLink: Boolean = false

        /**
         * Each setter uses apply to return this builder for chaining; calling the same setter
         * twice keeps the last value.
         */
        fun brandName(brandName: String) = apply { this.brandName = brandName }
        fun productName(productName: String) = apply { this.productName = productName }
        fun categoryName(categoryName: String) = apply { this.categoryName = categoryName }
        fun productDescription(productDescription: String) = apply { this.productDescription = productDescription }
        fun productCurrentPrice(productCurrentPrice: String) = apply { this.productCurrentPrice = productCurrentPrice }
        fun productCurrentPriceValue(productCurrentPriceValue: Double?) = apply { this.productCurrentPriceValue = productCurrentPriceValue }
        fun productOriginalPrice(productOriginalPrice: String) = apply { this.productOriginalPrice = productOriginalPrice }
        fun upcomingReleaseDate(upcomingReleaseDate: String) = apply { this.upcomingReleaseDate = upcomingReleaseDate }
        fun upcomingProductReleaseDateContentDescription(upcomingProductReleaseDateContentDescription: String) = apply { this.upcomingProductReleaseDateContentDescription = upcomingProductReleaseDateContentDescription }
        fun upcomingProductImage(upcomingProductImage: String) = apply { this.upcomingProductImage = upcomingProductImage }
        fun upcomingBrandImage(upcomingBrandImage: String) = apply { this.upcomingBrandImage = upcomingBrandImage }
        fun skuLaunchDate(skuLaunchDate: String) = apply { this.skuLaunchDate = skuLaunchDate }
        fun productId(productId: String) = apply { this.productId = productId }
        fun pdpLink(pdpLink: String) = apply { this.pdpLink = pdpLink }
        fun isSaleProduct(isSaleProduct: Boolean) = apply { this.isSaleProduct = isSaleProduct }
        fun isUpcomingProductPdpCreatedInHybris(isUpcomingProductPdpCreatedInHybris: Boolean) = apply { this.isUpcomingProductPdpCreatedInHybris = isUpcomingProductPdpCreatedInHybris }
        fun isProductLaunched(isProductLaunched: Boolean) = apply { this.isProductLaunched = isProductLaunched }
        fun isProductInStoreOnly(isProductInStoreOnly: Boolean) = apply { this.isProductInStoreOnly = isProductInStoreOnly }
        fun isProductReserved(isProductReserved: Boolean) = apply { this.isProductReserved = isProductReserved }
        fun isPDPSkuModel(isPDPSkuModel: Boolean) = apply { this.isPDPSkuModel = isPDPSkuModel }
        fun eventReservationInfo(eventReservationInfo: EventReservationInfoWS?) = apply { this.eventReservationInfo = eventReservationInfo }
        fun imagePath(imagePath: String) = apply { this.imagePath = imagePath }
        fun gender(gender: String) = apply { this.gender = gender }
        fun style(style: String) = apply { this.style = style }
        fun isUpcomingDeepLink(isUpcomingDeepLink: Boolean) = apply { this.isUpcomingDeepLink = isUpcomingDeepLink }

        /**
         * Arguments are positional and many neighbouring parameters are Strings, so two swapped
         * values would still compile; keep this order aligned with the constructor.
         */
        fun build() = PDPModel(sku,
                brandName,
                productName,
                categoryName,
                productDescription,
                productCurrentPrice,
                productCurrentPriceValue,
                productOriginalPrice,
                upcomingReleaseDate,
                upcomingProductReleaseDateContentDescription,
                upcomingProductImage,
                upcomingBrandImage,
                skuLaunchDate,
                productId,
                pdpLink,
                isSaleProduct,
                isUpcomingProductPdpCreatedInHybris,
                isProductLaunched,
                isProductInStoreOnly,
                isProductReserved,
                isPDPSkuModel,
                imagePath,
                gender,
                eventReservationInfo,
                style,
                isUpcomingDeepLink)
    }
}
