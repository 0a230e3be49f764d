package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The JSON key "tierInfo" maps to cTUserProfileTier through the Moshi annotation.
 */
class LoyaltyInfoWS(
    val points : String,
    val tier : String?,
    @Json(name = "tierInfo")
    val cTUserProfileTier : LoyaltyUserTierWS?,
    val lastUpdatedDate: String?,
    val loyaltyLifetime: String?,
    val membershipAge: String?
): Parcelable{

    /**
     * Reads in the same order writeToParcel writes; the tier object is preceded by a 1/0 presence
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LoyaltyUserTierWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points)
        parcel.writeString(tier)
        if (cTUserProfileTier == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Tier fields go inline here, so LoyaltyUserTierWS must read back exactly what it
            // writes.
            cTUserProfileTier.writeToParcel(parcel,flags)
        }
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(loyaltyLifetime)
        parcel.writeString(membershipAge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyInfoWS> {
        override fun createFromParcel(parcel: Parcel): LoyaltyInfoWS {
            return LoyaltyInfoWS(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyInfoWS?> {
            return arrayOfNulls(size)
        }
    }
}
