/*
 * Holds one colour way (SKU, description, size, stock flag and price) that Moshi builds from JSON
 * through a generated adapter and that Android passes between components as a Parcelable.
 * writeToParcel and CREATOR must stay in step: the same five fields in the same order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCoreColorWay(
    val sku: String,
    val description: String,
    val size: String,
    var inventoryAvailable: Boolean,
    var price: Double
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
        out.writeString(description)
        out.writeString(size)
        // The flag travels as an int, 1 for true and 0 for false. createFromParcel treats any
        // non-zero value as true.
        out.writeInt((if (inventoryAvailable) 1 else 0))
        out.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCoreColorWay> = object : Parcelable.Creator<PCoreColorWay> {
            // The three strings are read with !! because the constructor takes non-null values.
            // They match the non-null strings that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): PCoreColorWay {
                return PCoreColorWay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PCoreColorWay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
