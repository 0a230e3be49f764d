package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class LoyaltyUserNextTierWS (
    val min_value: String,
    val max_value: String,
    val title: String?
): Parcelable {
    /**
     * Order must match writeToParcel: min_value, max_value, title. A null read into the non-null
     * min_value or max_value has no guard here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ) {
    }

    /**
     * Reordering these writes without the constructor mixes up the min and max values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(min_value)
        parcel.writeString(max_value)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<LoyaltyUserNextTierWS> {
        override fun createFromParcel(parcel: Parcel): LoyaltyUserNextTierWS {
            return LoyaltyUserNextTierWS(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyUserNextTierWS?> {
            return arrayOfNulls(size)
        }
    }
}
