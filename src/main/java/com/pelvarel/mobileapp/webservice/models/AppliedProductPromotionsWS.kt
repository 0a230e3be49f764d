package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class AppliedProductPromotionsWS(
    val consumedEntries: List<ConsumedEntriesWS>?,
    val description: String?,
    val promotion: PromotionWS?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a single 0. Otherwise a 1 is written, then the size, then each
        // entry in order. This keeps a null list distinct from an empty list, which becomes 1, 0.
        if (consumedEntries == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(consumedEntries.size)
            consumedEntries.iterator().forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.description)
        dest.writeInt(if (promotion == null) 0 else 1)
        promotion?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppliedProductPromotionsWS> {
        override fun createFromParcel(parcel: Parcel): AppliedProductPromotionsWS {
            return AppliedProductPromotionsWS(
                if (parcel.readInt() == 0) null else {
                    // The size is read before any entries, and each of the size elements consumes
                    // one ConsumedEntriesWS from the parcel in order.
                    List<ConsumedEntriesWS>(parcel.readInt()) {
                        ConsumedEntriesWS.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else PromotionWS.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppliedProductPromotionsWS?> {
            return arrayOfNulls(size)
        }
    }

}
