/*
 * Models one product in a search result, parsed by a Moshi-generated adapter and also passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel encode
 * the 24 constructor fields in declaration order, so adding, removing or reordering a field means
 * changing both sides in step. Nullable Booleans, nested objects and lists each start with a 1 or
 * 0 presence flag, while Strings rely on the null handling of writeString and readString.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every field is read-only and nullable with no default, so a JSON key absent from the response
 * becomes null.
 */
@JsonClass(generateAdapter = true)
class ProductSearchWS(val baseOptions: List<BaseOptionWS>?,
                           val baseProduct: String?,
                           val code: String?,
                           val description: String?,
                           val displayCountDownTimer: Boolean?,
                           val freeShipping: Boolean?,
                           val images: List<ProductImageWS>?,
                           val isNewProduct: Boolean?,
                           val isSaleProduct: Boolean?,
                           val launchProduct: Boolean?,
                           val name: String?,
                           val originalPrice: OriginalPriceWS?,
                           val price: PriceWS?,
                           val recaptchaOn: Boolean?,
                           val riskified: Boolean?,
                           val shipToAndFromStore: Boolean?,
                           val sku: String?,
                           val skuExclusions: Boolean?,
                           val stock: StockWS?,
                           val url: String?,
                           val volumePricesFlag: Boolean?,
                           val width: String?,
                           val leagueName: String?,
                           val variantOptions: List<VariantOptionsWS>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSearchWS> {
            // Reads in exactly the order writeToParcel writes. A nullable Boolean takes two ints,
            // the flag and then the value: flag 1 with value 0 gives false, and a lone 0 gives
            // null. A list reads its flag, then its size once to bound the loop, then that many
            // items from the same parcel (this@run).
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                ProductSearchWS(
                    baseOptions = if (readInt() != 0) ArrayList<BaseOptionWS>().apply { for (i in 0 until readInt()) add(BaseOptionWS.CREATOR.createFromParcel(this@run)) } else null,
                    baseProduct = readString(),
                    code = readString(),
                    description = readString(),
                    displayCountDownTimer = if (readInt() != 0) readInt() != 0 else null,
                    freeShipping = if (readInt() != 0) readInt() != 0 else null,
                    images = if (readInt() != 0) ArrayList<ProductImageWS>().apply { for (i in 0 until readInt()) add(ProductImageWS.CREATOR.createFromParcel(this@run)) } else null,
                    isNewProduct = if (readInt() != 0) readInt() != 0 else null,
                    isSaleProduct = if (readInt() != 0) readInt() != 0 else null,
                    launchProduct = if (readInt() != 0) readInt() != 0 else null,
                    name = readString(),
                    originalPrice = if (readInt() != 0) OriginalPriceWS.CREATOR.createFromParcel(this) else null,
                    price = if (readInt() != 0) PriceWS.CREATOR.createFromParcel(this) else null,
                    recaptchaOn = if (readInt() != 0) readInt() != 0 else null,
                    riskified = if (readInt() != 0) readInt() != 0 else null,
                    shipToAndFromStore = if (readInt() != 0) readInt() != 0 else null,
                    sku = readString(),
                    skuExclusions = if (readInt() != 0) readInt() != 0 else null,
                    stock = if (readInt() != 0) StockWS.CREATOR.createFromParcel(this) else null,
                    url = readString(),
                    volumePricesFlag = if (readInt() != 0) readInt() != 0 else null,
                    width = readString(),
                    leagueName = readString(),
                    variantOptions = if (readInt() != 0) ArrayList<VariantOptionsWS>().apply { for (i in 0 until readInt()) add(VariantOptionsWS.CREATOR.createFromParcel(this@run)) } else null
                )
            }

            // Used by the framework for typed arrays of this class; every slot starts as null.
            override fun newArray(size: Int): Array<ProductSearchWS?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents() = 0

    /**
     * Mirrors createFromParcel field for field; any change to one side's order or encoding
     * misaligns every field read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Lists are written as flag 1, then the size, then each item's own parcel data. For
        // example, two options write 1, 2, item, item, while null writes only 0.
        if (baseOptions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(baseOptions.size)
            for (baseOptions2 in baseOptions) baseOptions2.writeToParcel(this, flags)
        }
        writeString(baseProduct)
        writeString(code)
        writeString(description)
        // A null Boolean writes 0; a value writes 1 followed by 1 for true or 0 for false, so
        // false becomes 1, 0.
        if (displayCountDownTimer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (displayCountDownTimer) 1 else 0)
        }
        if (freeShipping == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (freeShipping) 1 else 0)
        }
        // images follow the same list encoding, and its ProductImageWS items are read back by that
        // class's own CREATOR.
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images.size)
            for (images2 in images) images2.writeToParcel(this, flags)
        }
        if (isNewProduct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isNewProduct) 1 else 0)
        }
        if (isSaleProduct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSaleProduct) 1 else 0)
        }
        if (launchProduct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (launchProduct) 1 else 0)
        }
        writeString(name)
        // Nested objects get only a flag before their own data, with no size.
        if (originalPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            originalPrice?.writeToParcel(this, flags)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price?.writeToParcel(this, flags)
        }
        if (recaptchaOn == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (recaptchaOn) 1 else 0)
        }
        if (riskified == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (riskified) 1 else 0)
        }
        if (shipToAndFromStore == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shipToAndFromStore) 1 else 0)
        }
        writeString(sku)
        if (skuExclusions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (skuExclusions) 1 else 0)
        }
        // stock uses the same flag-then-object form as the two prices above.
        if (stock == null) {
            writeInt(0)
        } else {
            writeInt(1)
            stock.writeToParcel(this, flags)
        }
        writeString(url)
        if (volumePricesFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (volumePricesFlag) 1 else 0)
        }
        writeString(width)
        writeString(leagueName)
        // variantOptions is the last value written and must stay the last one read.
        if (variantOptions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(variantOptions.size)
            for (variantOptions2 in variantOptions) variantOptions2.writeToParcel(this, flags)
        }
    }
}
