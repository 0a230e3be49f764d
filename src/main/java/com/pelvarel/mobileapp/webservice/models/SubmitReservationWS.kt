/*
 * Top level of the reservation request. It nests the data object, which nests the attributes,
 * which nest the size. customerId and factorId are mutable and optional. The data object is
 * required.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitReservationWS (

    var customerId : String? = null,
    var factorId : String? = null,
    val data : SubmitReservationDataWS

    ) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        SubmitReservationDataWS.CREATOR.createFromParcel(parcel))

    /**
     * The two strings are written first and then the nested data, matching the constructor's read
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(factorId)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitReservationWS> {
        override fun createFromParcel(parcel: Parcel): SubmitReservationWS {
            return SubmitReservationWS(parcel)
        }

        override fun newArray(size: Int): Array<SubmitReservationWS?> {
            return arrayOfNulls(size)
        }
    }


}
