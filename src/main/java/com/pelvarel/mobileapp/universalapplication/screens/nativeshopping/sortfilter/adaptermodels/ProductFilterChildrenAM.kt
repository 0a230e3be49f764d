/*
 * Holds one filter option row and lets it be written to and read back from a Parcel, so groups
 * holding these rows can be saved in a Bundle. writeToParcel and the private Parcel constructor
 * must use the same field order: name, count, size flag, selected flag, then query.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels

import android.os.Parcel
import android.os.Parcelable

class ProductFilterChildrenAM(val name: String, val numProductAvailable: Int, val isSizeFilter: Boolean, val isSelected: Boolean, val associatedQuery: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(numProductAvailable)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isSizeFilter) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(associatedQuery)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilterChildrenAM> = object : Parcelable.Creator<ProductFilterChildrenAM> {
            override fun createFromParcel(`in`: Parcel): ProductFilterChildrenAM {
                return ProductFilterChildrenAM(`in`)
            }

            override fun newArray(size: Int): Array<ProductFilterChildrenAM?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!)
}
