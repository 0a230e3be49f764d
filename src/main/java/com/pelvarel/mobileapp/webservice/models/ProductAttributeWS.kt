/*
 * One product attribute of five nullable strings, decoded by Moshi and parcelled as five strings
 * in declaration order. createFromParcel reads them back in the same order. The Parcel keeps only
 * position, so swapping two lines on either side would put, for example, the sku value into id.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductAttributeWS(
    val ageRange: String?,
    val id: String?,
    val sku: String?,
    val type: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so these fields need no presence flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ageRange)
        out.writeString(id)
        out.writeString(sku)
        out.writeString(type)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductAttributeWS> {
            override fun createFromParcel(source: Parcel): ProductAttributeWS {
                return ProductAttributeWS(
                    ageRange = source.readString(),
                    id = source.readString(),
                    sku = source.readString(),
                    type = source.readString(),
                    value = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductAttributeWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
