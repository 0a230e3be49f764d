/*
 * Holds one order address as an immutable value that Moshi builds from JSON through a generated
 * adapter and that Android can pass between components as a Parcelable. writeToParcel and CREATOR
 * must stay in step: fields go out and come back in one fixed order, twelve nullable strings
 * followed by the pickup flag as an int.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyOrderDetailsAddress(val firstName: String? = null,
                            val lastName: String? = null,
                            val street1: String? = null,
                            val street2: String? = null,
                            val city: String? = null,
                            val state: String? = null,
                            val zip: String? = null,
                            val countryName: String? = null,
                            val countryCode: String? = null,
                            val phone: String? = null,
                            val storeName: String? = null,
                            val fullAddress: String? = null,
                            val isStorePickUp: Boolean = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderDetailsAddress> = object : Parcelable.Creator<MyOrderDetailsAddress> {
            override fun createFromParcel(source: Parcel): MyOrderDetailsAddress {
                // Arguments are positional, so each readString fills the constructor parameter in
                // declaration order. Adding or reordering a field means changing this list, the
                // constructor and writeToParcel together, or every later value shifts into the
                // wrong property.
                return MyOrderDetailsAddress(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MyOrderDetailsAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
            writeString(lastName)
            writeString(street1)
            writeString(street2)
            writeString(city)
            writeString(state)
            writeString(zip)
            writeString(countryName)
            writeString(countryCode)
            writeString(phone)
            writeString(storeName)
            writeString(fullAddress)
            // The flag is stored as 1 or 0, and createFromParcel turns any non-zero int back into
            // true.
            writeInt(if (isStorePickUp) 1 else 0)
        }
    }
}
