/*
 * Represents one sort option with a code, a display name and an optional selected state, decoded
 * by Moshi and parcelled for transfer between components.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SortWS(

    val code: String?,

    val name: String?,

    val selected: Boolean?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // Selected is stored as a presence int followed by a value int, so an unknown selection
        // survives a round trip as null instead of false.
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SortWS> {
            override fun createFromParcel(parcel: Parcel) = SortWS(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SortWS>(size)
        }
    }
}
