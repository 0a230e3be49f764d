/*
 * Holds one price record, parsed from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. The private Parcel constructor must read the values in exactly the
 * order writeToParcel writes them. Nullable doubles carry a leading int flag, so a missing price
 * comes back as null rather than zero.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPPriceWS(
        val currencyIso: String? = null,
        val listPrice: Double? = null,
        val salePrice: Double? = null,
        val formattedListPrice: String? = null,
        val formattedSalePrice: String? = null,
        val priceRange: String? = null
): Parcelable {
    /**
     * Each nullable Double has a flag int in front of it; 0 means null and no double follows.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyIso)
        // A listPrice of 19.99 writes 1 and then 19.99. A null listPrice writes only 0, so the
        // reader must not consume a double.
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        }
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        parcel.writeString(formattedListPrice)
        parcel.writeString(formattedSalePrice)
        parcel.writeString(priceRange)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCorePDPPriceWS> {
        override fun createFromParcel(parcel: Parcel): PCorePDPPriceWS {
            return PCorePDPPriceWS(parcel)
        }

        override fun newArray(size: Int): Array<PCorePDPPriceWS?> {
            return arrayOfNulls(size)
        }
    }
}
