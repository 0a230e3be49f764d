/*
 * Holds an address that Moshi reads from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes the ten fields in declaration order, and the CREATOR reads them
 * back in that same order, so the two lists must stay aligned. Every field is nullable and
 * defaults to null, so absent JSON keys are fine.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAddressWS(
    val firstName: String? = null,
    val lastName: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val phone: String? = null,
    val email: String? = null
) : Parcelable {

    /**
     * writeValue tags each value with its type, so a null field comes back as null rather than
     * failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
        parcel.writeValue(line1)
        parcel.writeValue(line2)
        parcel.writeValue(city)
        parcel.writeValue(state)
        parcel.writeValue(postalCode)
        parcel.writeValue(country)
        parcel.writeValue(phone)
        parcel.writeValue(email)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CCoreCartAddressWS> {
        /**
         * Reads by position: swapping two of these lines would silently swap, say, city and state.
         */
        override fun createFromParcel(parcel: Parcel) = CCoreCartAddressWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        /**
         * Android uses this when it unparcels an array; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CCoreCartAddressWS>(size)
    }
}
