/*
 * Holds a price as strings, with currency and both raw and formatted original and current values.
 * Moshi parses it from JSON, and a hand-written Parcelable implementation passes it between
 * Android components.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPriceWS(

    val currencyIso: String?,
    val formattedOriginalPrice: String?,
    val formattedValue: String?,
    val originalPrice: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five fields in constructor order. Null strings are written too, so position alone
     * identifies each field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyIso)
        out.writeString(formattedOriginalPrice)
        out.writeString(formattedValue)
        out.writeString(originalPrice)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CCoreCartPriceWS> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, so changing one order
         * without the other swaps values.
         */
        override fun createFromParcel(parcel: Parcel) =
            CCoreCartPriceWS(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CCoreCartPriceWS?> =
            arrayOfNulls(size)
    }
}
