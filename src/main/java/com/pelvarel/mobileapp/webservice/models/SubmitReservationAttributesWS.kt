/*
 * Holds the attributes of a reservation request: event id, platform, store ids, a required size
 * and a participation flag. storeParticipating defaults to true. storeIds and storeParticipating
 * are mutable, so they can be adjusted after construction.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitReservationAttributesWS (

    val launchEventId : String? = null,
    val platform : String? = null,
    var storeIds :  List<String>? = null,
    val size : SizeBySizeSystemWS,
    var storeParticipating :  Boolean = true

    ) : Parcelable {

    /**
     * createStringArrayList reads the list that writeStringList wrote, and a null list comes back
     * as null. size has no presence flag because it is non-null and always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        SizeBySizeSystemWS.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(launchEventId)
        parcel.writeString(platform)
        parcel.writeStringList(storeIds)
        size.writeToParcel(parcel, flags)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (storeParticipating) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitReservationAttributesWS> {
        override fun createFromParcel(parcel: Parcel): SubmitReservationAttributesWS {
            return SubmitReservationAttributesWS(parcel)
        }

        override fun newArray(size: Int): Array<SubmitReservationAttributesWS?> {
            return arrayOfNulls(size)
        }
    }


}
