/*
 * Latitude and longitude, read by Moshi and parcelled as two nullable Double values that are
 * written and read back in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeoPointWS(
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {

    /**
     * writeValue boxes each Double with a type tag, so null coordinates survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GeoPointWS> {
        override fun createFromParcel(parcel: Parcel) = GeoPointWS(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        /**
         * Array factory Android uses when unparcelling.
         */
        override fun newArray(size: Int) = arrayOfNulls<GeoPointWS>(size)
    }
}
