/*
 * Holds a single non-null quantity for Moshi JSON and for parcelling, and its parcel form is one
 * int with no presence flag.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeadStartRedeemQuantityDataWS(
    val quantity: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    /**
     * HeadStartRedeemBodyWS embeds this int directly in its own parcel, so adding fields here also
     * changes what that class reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeadStartRedeemQuantityDataWS> {
            override fun createFromParcel(parcel: Parcel): HeadStartRedeemQuantityDataWS {
                return HeadStartRedeemQuantityDataWS(parcel)
            }

            override fun newArray(size: Int): Array<HeadStartRedeemQuantityDataWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
