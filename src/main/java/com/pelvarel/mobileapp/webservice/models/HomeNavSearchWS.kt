/*
 * Holds a query and sort pair, both non-null, for Moshi JSON and for parcelling.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeNavSearchWS(
    val query: String,
    val sort: String
) : Parcelable {
    /**
     * Each string is read with !!, so a parcel holding a null string in either slot throws.
     * writeToParcel writes both non-null fields, so a parcel it produced reads back cleanly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
        out.writeString(sort)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeNavSearchWS> {
            override fun createFromParcel(parcel: Parcel): HomeNavSearchWS {
                return HomeNavSearchWS(parcel)
            }

            override fun newArray(size: Int): Array<HomeNavSearchWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
