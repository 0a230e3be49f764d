/*
 * Models a region that Moshi maps from JSON through a generated adapter and that can be passed as
 * a Parcelable. All four fields default to empty strings rather than null, and createFromParcel
 * reads them back by position in constructor order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionWS (
        var countryIso: String = "",
        var isocode: String = "",
        var isocodeShort: String = "",
        var name: String = ""
):Parcelable {

    /**
     * String conversion yields only name, so two regions with the same name but different codes
     * print alike.
     */
    override fun toString(): String {
        return name
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the four positional reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryIso)
        out.writeString(isocode)
        out.writeString(isocodeShort)
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RegionWS> {
            // readString may return null, and these parameters are non-null Strings; a null
            // read from the parcel falls back to an empty string.
            override fun createFromParcel(parcel: Parcel): RegionWS {
                return RegionWS(
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<RegionWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
