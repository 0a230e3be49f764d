/*
 * Holds three optional strings for one image and moves them through a Parcel. Values are written
 * in the order altText, format, url. createFromParcel reads them positionally in that same order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductImageWS(
    val altText: String?,
    val format: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No presence flags are needed because writeString stores null itself. Reordering these
        // three writes would silently swap the fields on read.
        out.writeString(altText)
        out.writeString(format)
        out.writeString(url)
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductImageWS> = object : Parcelable.Creator<ProductImageWS> {

            override fun createFromParcel(parcel: Parcel): ProductImageWS {

                return ProductImageWS(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductImageWS?> {
                return arrayOfNulls(size)
            }

        }

    }

}
