/*
 * Carries one consumed order entry's adjusted unit price, entry number and quantity, built from
 * JSON by a Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConsumedEntriesWS constructor(val adjustedUnitPrice: Double?, val orderEntryNumber: Int?, val quantity: Int?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Each nullable number is written as a 0/1 presence flag, followed by the value only when it
     * is present, because Parcel primitives cannot hold null; quantity 4 writes 1 then 4, and a
     * null quantity writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (adjustedUnitPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(adjustedUnitPrice)
        }
        if (orderEntryNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orderEntryNumber)
        }
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConsumedEntriesWS> {
        override fun createFromParcel(parcel: Parcel): ConsumedEntriesWS {
            return ConsumedEntriesWS(if(parcel.readInt() != 0) parcel.readDouble() else null, if(parcel.readInt() != 0) parcel.readInt() else null, if(parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ConsumedEntriesWS?> {
            return arrayOfNulls(size)
        }

    }
}
