/*
 * Holds the md and paRes strings, serialized by Moshi and passed between Android components as a
 * Parcel.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CompleteAddCardWS(
    val md: String,

    val paRes: String
) : Parcelable {
    /**
     * Both properties are non-null, so a null string read from the parcel throws at the !! instead
     * of building the object. The read order matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md)
        parcel.writeString(paRes)
    }

    companion object CREATOR : Parcelable.Creator<CompleteAddCardWS> {
        override fun createFromParcel(parcel: Parcel): CompleteAddCardWS {
            return CompleteAddCardWS(parcel)
        }

        override fun newArray(size: Int): Array<CompleteAddCardWS?> {
            return arrayOfNulls(size)
        }
    }
}
