/*
 * A country and price pair, read by Moshi and parcelled as a nullable String followed by a
 * nullable Double.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceByCountryWS(
    val country: String? = null,
    val price: Double? = null
) : Parcelable {

    /**
     * The order must match createFromParcel: country first, then price.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(country)
        parcel.writeValue(price)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PriceByCountryWS> {
        /**
         * A null written above reads back as null through the nullable casts.
         */
        override fun createFromParcel(parcel: Parcel) = PriceByCountryWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceByCountryWS>(size)
    }
}
