/*
 * Carries an optional age bucket, size range and SKU, parsed from JSON by a Moshi-generated
 * adapter and passed through Parcels. All three fields may be null, and writeString and readString
 * carry null as null, so no presence flags are needed.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPAgeBucketWS(
        val ageBucket: String? = null,
        val sizeRange: String? = null,
        val sku: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(ageBucket)
        out.writeString(sizeRange)
        out.writeString(sku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPAgeBucketWS> = object : Parcelable.Creator<PCorePDPAgeBucketWS> {
            override fun createFromParcel(parcel: Parcel): PCorePDPAgeBucketWS {
                // Reads come in the order writeToParcel wrote them: ageBucket, sizeRange, sku. All
                // three are strings, so swapping two would silently swap their values.
                return PCorePDPAgeBucketWS(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PCorePDPAgeBucketWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
