package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class CartAddAdditionalAttributesWS (
    val entry: List<CartAddAdditionalAttributesEntryWS>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the creator knows how many entries to read back; keep both sides
        // in the same order.
        out.writeInt(entry.size)
        entry.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CartAddAdditionalAttributesWS> = object : Parcelable.Creator<CartAddAdditionalAttributesWS> {

            override fun createFromParcel(incomingParcel: Parcel): CartAddAdditionalAttributesWS {
                val entryCount = incomingParcel.readInt()

                // Capacity is preallocated from the count; entries are read in sequence with no
                // separator between them.
                val entry = ArrayList<CartAddAdditionalAttributesEntryWS>(entryCount)
                for (i in 0 until entryCount)
                    entry.add(CartAddAdditionalAttributesEntryWS.CREATOR.createFromParcel(incomingParcel))

                return CartAddAdditionalAttributesWS(entry)
            }

            override fun newArray(size: Int): Array<CartAddAdditionalAttributesWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
