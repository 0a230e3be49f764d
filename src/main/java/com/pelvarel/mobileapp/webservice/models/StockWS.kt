/*
 * Holds a stock status string and an optional numeric level, parsed from JSON by a Moshi adapter
 * and parcelled with the level behind an int presence marker.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StockWS(
        val stockLevelStatus: String?,
        val stockLevel: Int?) : Parcelable {

    override fun describeContents() = 0

    /**
     * A level of 7 writes the status string, then 1, then 7. A null level writes the string and
     * then only 0, which createFromParcel reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stockLevelStatus)
        if (stockLevel == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeInt(stockLevel)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockWS> = object : Parcelable.Creator<StockWS> {
            override fun createFromParcel(parcel: Parcel): StockWS {
                return StockWS(parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<StockWS?> {
                return arrayOfNulls(size)
            }
        }
    }

}
