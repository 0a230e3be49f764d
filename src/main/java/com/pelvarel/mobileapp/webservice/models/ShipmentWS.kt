/*
 * Describes one shipment's method, tracking details and two optional indexes, parsed by Moshi and
 * parcelled for passing between components. The four strings are written directly, and each
 * nullable index is preceded by a 0 or 1 presence flag that createFromParcel checks before reading
 * the value.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShipmentWS(
    val shipMethod: String? = null,
    val trackingNumber: String? = null,
    val shipDate: String? = null,
    val trackingLink: String? = null,
    val shipToIndex: Int? = null,
    val lineItemIndex: Int? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shipMethod)
        dest.writeString(trackingNumber)
        dest.writeString(shipDate)
        dest.writeString(trackingLink)

        // An index of 0 writes 1 then 0, which stays distinct from null, which writes only the 0
        // flag.
        if (shipToIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shipToIndex)
        }

        if (lineItemIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lineItemIndex)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShipmentWS> {
            // Reads the strings first and then the flag-prefixed indexes, matching the write
            // order.
            override fun createFromParcel(parcel: Parcel) = ShipmentWS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShipmentWS>(size)
        }
    }
}
