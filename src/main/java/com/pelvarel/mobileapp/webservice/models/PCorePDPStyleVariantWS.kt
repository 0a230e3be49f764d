/*
 * Represents one style variant of a product, parsed from JSON and sent between components as a
 * Parcelable: identifiers, style, colour and size text, optional age buckets, price and inventory.
 * The parcel layout is written field by field in declaration order. A 0/1 int goes before each
 * nullable Int, list and nested object, and the private constructor reads the values back in that
 * same order. Nested objects are serialised inline by their own writeToParcel and restored through
 * their CREATOR.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPStyleVariantWS(
        val styleWebKey: String? = null,
        val sku: String? = null,
        val upc: String? = null,
        val storeUpc: String? = null,
        val productWebKey: Int? = null,
        val style: String? = null,
        val color: String? = null,
        val size: String? = null,
        val ageBuckets: List<PCorePDPAgeBucketWS>? = null,
        val price: PCorePDPPriceWS? = null,
        val inventory: PCorePDPInventoryWS? = null
): Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel, because the Parcel has
     * no field names to realign on.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<PCorePDPAgeBucketWS>(count).apply {
                    repeat(count) { add(PCorePDPAgeBucketWS.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else PCorePDPPriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PCorePDPInventoryWS.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(styleWebKey)
        parcel.writeString(sku)
        parcel.writeString(upc)
        parcel.writeString(storeUpc)
        if (productWebKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productWebKey)
        }
        parcel.writeString(style)
        parcel.writeString(color)
        parcel.writeString(size)
        // A list of 2 buckets writes 1, then 2, then both buckets inline. An empty list writes 1,
        // 0 and reads back as an empty ArrayList rather than null.
        if (ageBuckets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ageBuckets.size)
            for (ageBucket in ageBuckets) {
                ageBucket.writeToParcel(parcel, flags)
            }
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (inventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inventory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCorePDPStyleVariantWS> {
        override fun createFromParcel(parcel: Parcel): PCorePDPStyleVariantWS {
            return PCorePDPStyleVariantWS(parcel)
        }

        override fun newArray(size: Int): Array<PCorePDPStyleVariantWS?> {
            return arrayOfNulls(size)
        }
    }
}
