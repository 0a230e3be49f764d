/*
 * Holds a zip-code lookup result made of state, city and code, all non-null, and parcels them as
 * three strings in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZipCodeResponseWS(
        var state: String,
        var city: String,
        var zipCode: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZipCodeResponseWS> {
        override fun createFromParcel(parcel: Parcel): ZipCodeResponseWS {
            return ZipCodeResponseWS(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ZipCodeResponseWS?> {
            return arrayOfNulls(size)
        }
    }
}
