/*
 * Carries the current loyalty level's title and max value from JSON, and parcels them as two
 * strings.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyUserCurrentTierWS (
    val max_value: String?,
    val title: String?
): Parcelable{
    /**
     * Reads max_value then title, matching writeToParcel. writeString and readString carry nulls
     * themselves, so no flag ints are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max_value)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<LoyaltyUserCurrentTierWS> {
        override fun createFromParcel(parcel: Parcel): LoyaltyUserCurrentTierWS {
            return LoyaltyUserCurrentTierWS(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyUserCurrentTierWS?> {
            return arrayOfNulls(size)
        }
    }
}
