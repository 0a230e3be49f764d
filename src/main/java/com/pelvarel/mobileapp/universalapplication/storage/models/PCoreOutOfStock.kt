/*
 * Holds the name, colour, gender and prices of an out-of-stock item and lets it travel in a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same
 * order and format, because a Parcel carries no field names.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models

import android.os.Parcel
import android.os.Parcelable

data class PCoreOutOfStock(
    var name: String? = null,
    var color: String? = null,
    var gender: String? = null,
    var listPrice: Double? = null,
    var salePrice: Double? = null,
    var formattedSalePrice: String? = null,
    var formattedListPrice: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(gender)
        // Nullable doubles are written as a presence flag followed by the value
        val listPrice = this.listPrice
        // For example, listPrice = null and salePrice = 9.5 writes 0, then 1 followed by 9.5.
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        }
        val salePrice = this.salePrice
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        parcel.writeString(formattedSalePrice)
        parcel.writeString(formattedListPrice)
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object { 
        @JvmField val CREATOR = object : Parcelable.Creator<PCoreOutOfStock> {
            override fun createFromParcel(parcel: Parcel): PCoreOutOfStock {
                // Arguments follow the write order. For each price, the int flag is read first,
                // and the double is read only when the flag isn't 0; with the example above, this
                // yields null and then 9.5.
                return PCoreOutOfStock(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PCoreOutOfStock?> {
                return arrayOfNulls(size)
            }
        }
    }

}
