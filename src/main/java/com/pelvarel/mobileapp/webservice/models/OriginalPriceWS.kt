/*
 * Holds a price as a currency code, formatted text, price type and numeric value, parsed by Moshi
 * from JSON and written to Android Parcels. The three strings go first through writeString and
 * readString, and value follows with a presence flag.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OriginalPriceWS(
        val currencyIso: String?,
        val formattedValue: String?,
        val priceType: String?,
        val value: Double?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyIso)
        parcel.writeString(formattedValue)
        parcel.writeString(priceType)
        // A value of 12.5 is written as 1 then 12.5, and null as a lone 0; the reader checks the
        // flag before calling readDouble.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<OriginalPriceWS> {
        override fun createFromParcel(parcel: Parcel): OriginalPriceWS {
            return OriginalPriceWS(parcel)
        }

        override fun newArray(size: Int): Array<OriginalPriceWS?> {
            return arrayOfNulls(size)
        }
    }
}
