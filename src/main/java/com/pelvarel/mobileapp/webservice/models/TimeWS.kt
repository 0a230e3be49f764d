/*
 * Holds a formatted hour string plus lists of hour and minute strings. Moshi handles JSON, and the
 * Parcel methods write the three values in order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeWS (

    val formattedHour : String?,
    val hour : List<String>?,
    val minute : List<String>?


) : Parcelable {

    /**
     * createStringArrayList rebuilds each list written by writeStringList, and a null list stays
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    /**
     * The write order must match the constructor: formattedHour, then hour, then minute.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedHour)
        parcel.writeStringList(hour)
        parcel.writeStringList(minute)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeWS> {
        override fun createFromParcel(parcel: Parcel): TimeWS {
            return TimeWS(parcel)
        }

        override fun newArray(size: Int): Array<TimeWS?> {
            return arrayOfNulls(size)
        }
    }

}
