/*
 * Wraps the reservation attributes with an id and a type, which defaults to "reservation". The
 * attributes are required and are parcelled inline after the two strings.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitReservationDataWS (

    val id : String? = null,
    val type : String = "reservation",
    val attributes : SubmitReservationAttributesWS

    ) : Parcelable {

    /**
     * type is non-null, so its readString result is asserted with !!. Parcels written by this
     * class always contain a type string, but any other input would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        SubmitReservationAttributesWS.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The attributes write their own fields inline, with no presence flag, because they are
        // never null.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitReservationDataWS> {
        override fun createFromParcel(parcel: Parcel): SubmitReservationDataWS {
            return SubmitReservationDataWS(parcel)
        }

        override fun newArray(size: Int): Array<SubmitReservationDataWS?> {
            return arrayOfNulls(size)
        }
    }


}
