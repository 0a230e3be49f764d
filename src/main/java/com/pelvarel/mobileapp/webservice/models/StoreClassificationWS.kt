/*
 * Groups five optional classification strings for a store, read from JSON by a Moshi-generated
 * adapter and passed through a Parcel.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreClassificationWS(
        val dba: String?,
        val district: String?,
        val division: String?,
        val league: String?,
        val region: String?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel strings carry their own null encoding, so no presence markers are needed. The five
     * writes and the five reads in createFromParcel must stay in the same order, because the
     * values are positional and a swap would silently exchange fields rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dba)
        out.writeString(district)
        out.writeString(division)
        out.writeString(league)
        out.writeString(region)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreClassificationWS> = object : Parcelable.Creator<StoreClassificationWS> {
            override fun createFromParcel(parcel: Parcel): StoreClassificationWS {
                return StoreClassificationWS(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<StoreClassificationWS?> {
                return arrayOfNulls(size)
            }
        }
    }

}
