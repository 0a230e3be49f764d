package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class AppliedOrderPromotionsWS(
    val description: String?,
    val promotion: PromotionWS?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The promotion is preceded by a presence int so that a null promotion takes no further space
     * in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.description)
        dest.writeInt(if (promotion == null) 0 else 1)
        promotion?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppliedOrderPromotionsWS> {
        override fun createFromParcel(parcel: Parcel): AppliedOrderPromotionsWS {
            // Reads must follow the write order: description first, then the presence flag, then
            // the promotion only when that flag is non-zero.
            return AppliedOrderPromotionsWS(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PromotionWS.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppliedOrderPromotionsWS?> {
            return arrayOfNulls(size)
        }
    }

}
