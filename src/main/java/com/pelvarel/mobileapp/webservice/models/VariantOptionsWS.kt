/*
 * Holds a variant's SKU and its list of image strings. It parcels the string list first and then
 * the SKU, and reads them back in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VariantOptionsWS(
    val imageSet: List<String>?,
    val sku: String?
): Parcelable{
    private constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageSet)
        dest.writeString(sku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantOptionsWS> {
        override fun createFromParcel(parcel: Parcel): VariantOptionsWS {
            return VariantOptionsWS(parcel)
        }

        override fun newArray(size: Int): Array<VariantOptionsWS?> {
            return arrayOfNulls(size)
        }
    }


}
