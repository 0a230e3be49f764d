package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable product detail; writeToParcel and CREATOR must keep the same field order, since the
 * parcel stores values by position, not by name.
 */
class ProductDetailWS(
    val categories: List<ProductCategoryWS>? = null,
    val description: String? = null,
    val dropShip: Boolean? = null,
    val freeShipping: Boolean? = null,
    val giftCosts: DoubleArray? = null,
    val images: List<ProductImageVariationWS>? = null,
    val isNewProduct: Boolean? = null,
    val isSaleProduct: Boolean? = null,
    val modelNumber: String? = null,
    val name: String? = null,
    val sellableUnits: List<ProductSellableUnitWS>? = null,
    val sizeChartGridMap: List<ProductSizeChartGridMapWS>? = null,
    val sizeChartImage: String? = null,
    val sizeChartTipTx: String? = null,
    val variantAttributes: List<ProductVariantAttributeWS>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable lists and booleans get a leading 0/1 presence flag so null survives the round trip;
     * a non-null empty list writes 1 then size 0 and reads back as an empty list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many items to read; e.g.
            // two categories write 1, 2, then two category records.
            out.writeInt(categories.size)
            categories.forEach { it.writeToParcel(out, flags) }
        }

        // writeString keeps null itself, so no presence flag is needed here.
        out.writeString(description)

        if (dropShip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean goes out as an int, 1 for true and 0 for false, after its presence flag:
            // true writes 1, 1 and null writes only 0.
            out.writeInt(if (dropShip) 1 else 0)
        }

        if (freeShipping == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (freeShipping) 1 else 0)
        }

        // writeDoubleArray records null itself, and createDoubleArray reads it back as null.
        out.writeDoubleArray(giftCosts)

        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach { it.writeToParcel(out, flags) }
        }

        if (isNewProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewProduct) 1 else 0)
        }

        if (isSaleProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSaleProduct) 1 else 0)
        }

        out.writeString(modelNumber)

        out.writeString(name)

        if (sellableUnits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sellableUnits.size)
            sellableUnits.forEach { it.writeToParcel(out, flags) }
        }

        if (sizeChartGridMap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sizeChartGridMap.size)
            sizeChartGridMap.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(sizeChartImage)

        out.writeString(sizeChartTipTx)

        if (variantAttributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(variantAttributes.size)
            variantAttributes.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailWS> = object : Parcelable.Creator<ProductDetailWS> {

            override fun createFromParcel(parcel: Parcel): ProductDetailWS {

                // Arguments are read in the same order the fields were written; moving or adding
                // one on one side only shifts every later read.
                return ProductDetailWS(
                        if (parcel.readInt() == 0) null else {
                            val items = ArrayList<ProductCategoryWS>()
                            // Reads the count written after the presence flag, then one nested
                            // record per item.
                            val itemsSize =  parcel.readInt()
                            for (i in 0 until itemsSize) {
                                items.add( ProductCategoryWS.CREATOR.createFromParcel(parcel))
                            }
                            items
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.createDoubleArray(),
                        if (parcel.readInt() == 0) null else {
                            val items = ArrayList<ProductImageVariationWS>()
                            val itemsSize =  parcel.readInt()
                            for (i in 0 until itemsSize) {
                                items.add( ProductImageVariationWS.CREATOR.createFromParcel(parcel))
                            }
                            items
                        },
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            val items = ArrayList<ProductSellableUnitWS>()
                            val itemsSize =  parcel.readInt()
                            for (i in 0 until itemsSize) {
                                items.add( ProductSellableUnitWS.CREATOR.createFromParcel(parcel))
                            }
                            items
                        },
                        if (parcel.readInt() == 0) null else {
                            val items = ArrayList<ProductSizeChartGridMapWS>()
                            val itemsSize =  parcel.readInt()
                            for (i in 0 until itemsSize) {
                                items.add( ProductSizeChartGridMapWS.CREATOR.createFromParcel(parcel))
                            }
                            items
                        },
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            val items = ArrayList<ProductVariantAttributeWS>()
                            val itemsSize =  parcel.readInt()
                            for (i in 0 until itemsSize) {
                                items.add( ProductVariantAttributeWS.CREATOR.createFromParcel(parcel))
                            }
                            items
                        }
                )
            }

            // Platform hook for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ProductDetailWS?> {
                return arrayOfNulls(size)
            }

        }
    }

}
