/*
 * Seven product flags, read by Moshi from JSON and parcelled as nullable Booleans. Each flag is
 * written with writeValue and read back with readValue in the same declaration order, so the order
 * in both methods must stay aligned. A null flag stays null after parcelling rather than turning
 * into false, so callers can tell an absent flag from a false one.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPFlagsRestrictionsWS(
    val shipToStoreOnly: Boolean? = null,
    val noRushDelivery: Boolean? = null,
    val newProduct: Boolean? = null,
    val saleProduct: Boolean? = null,
    val mapEnabled: Boolean? = null,
    val excludedFromDiscount: Boolean? = null,
    val freeShipping: Boolean? = null
) : Parcelable {

    /**
     * Order matters: a flag inserted here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(shipToStoreOnly)
        parcel.writeValue(noRushDelivery)
        parcel.writeValue(newProduct)
        parcel.writeValue(saleProduct)
        parcel.writeValue(mapEnabled)
        parcel.writeValue(excludedFromDiscount)
        parcel.writeValue(freeShipping)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PCorePDPFlagsRestrictionsWS> {
        override fun createFromParcel(parcel: Parcel) = PCorePDPFlagsRestrictionsWS(
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        /**
         * Array factory Android uses when unparcelling.
         */
        override fun newArray(size: Int) = arrayOfNulls<PCorePDPFlagsRestrictionsWS>(size)
    }
}
