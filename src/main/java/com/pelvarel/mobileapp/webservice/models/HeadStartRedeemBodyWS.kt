/*
 * Wraps a HeadStartRedeemQuantityDataWS under a data field, for Moshi JSON and for parcelling. Its
 * parcel form is just the nested object's own fields, with no flag, because data is non-null.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeadStartRedeemBodyWS(
    val data: HeadStartRedeemQuantityDataWS) : Parcelable {
    /**
     * Reads the nested object straight from the parcel, to match writeToParcel, which writes data
     * without any marker.
     */
    constructor(parcel: Parcel) : this(
        HeadStartRedeemQuantityDataWS.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeadStartRedeemBodyWS> {
            override fun createFromParcel(parcel: Parcel): HeadStartRedeemBodyWS {
                return HeadStartRedeemBodyWS(parcel)
            }

            override fun newArray(size: Int): Array<HeadStartRedeemBodyWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
