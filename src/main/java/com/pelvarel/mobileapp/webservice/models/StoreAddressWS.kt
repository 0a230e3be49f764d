/*
 * Eight nullable address strings, read by Moshi from JSON and parcelled with writeString and
 * readString. Unlike the models that use writeValue, it needs no class loader or casts, because
 * readString returns String? directly and keeps nulls. Fields are written and read in declaration
 * order, so both lists must stay aligned.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Address of the store that fulfils an order line; the order details show it for pickups.
 */
@JsonClass(generateAdapter = true)
class StoreAddressWS(
    val firstName: String? = null,
    val lastName: String? = null,
    val companyName: String? = null,
    val phoneNumber: String? = null,
    val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Positional: inserting a field here needs the matching readString at the same spot in
        // createFromParcel.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(companyName)
        parcel.writeString(phoneNumber)
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoreAddressWS> {
        override fun createFromParcel(parcel: Parcel) = StoreAddressWS(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        /**
         * Array factory for Parcelable.Creator.
         */
        override fun newArray(size: Int) = arrayOfNulls<StoreAddressWS>(size)
    }
}
