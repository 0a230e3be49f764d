/*
 * Carries no fields, but it still writes one int to a Parcel and reads one back.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SweepStakesWS() : Parcelable {
    /**
     * The int's value is ignored, but it must be consumed so that the read position matches what
     * writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SweepStakesWS> {
        override fun createFromParcel(parcel: Parcel): SweepStakesWS {
            return SweepStakesWS(parcel)
        }

        override fun newArray(size: Int): Array<SweepStakesWS?> {
            return arrayOfNulls(size)
        }
    }


}
