package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The three score and day counts are nullable ints; the flag keeps null distinct from 0 after
 * parceling.
 */
class LoyaltyUserTierWS (
    val current_level: LoyaltyUserCurrentTierWS?,
    val next_level: LoyaltyUserNextTierWS?,
    val score_needed_to_reach: Int?,
    val score_needed_to_maintain: Int?,
    val days_until_expiration_date: Int?
): Parcelable {

    /**
     * Each field is preceded by a 1/0 presence flag, read before the value. For example, null, a
     * tier object, 5, null, 30 is written as 0, 1, then the tier fields, then 1, 5, 0, 1, 30.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LoyaltyUserCurrentTierWS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LoyaltyUserNextTierWS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() ){
    }

    /**
     * Write order and flags must mirror the constructor exactly. Nested levels write inline, so
     * their own field order also affects every read after them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (current_level == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            current_level.writeToParcel(parcel,flags)
        }
        if (next_level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            next_level.writeToParcel(parcel, flags)
        }
        if (score_needed_to_reach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score_needed_to_reach)
        }
        if (score_needed_to_maintain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score_needed_to_maintain)
        }
        if (days_until_expiration_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(days_until_expiration_date)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<LoyaltyUserTierWS> {
        override fun createFromParcel(parcel: Parcel): LoyaltyUserTierWS {
            return LoyaltyUserTierWS(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyUserTierWS?> {
            return arrayOfNulls(size)
        }
    }
}
