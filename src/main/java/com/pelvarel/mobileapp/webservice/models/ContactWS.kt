/*
 * Holds a contact's name, postal address, country, phone and two optional integer identifiers,
 * read from JSON through a Moshi-generated adapter and parcelled for Android. writeToParcel and
 * CREATOR must handle the fields in exactly the same order, because a Parcel is a plain sequential
 * stream with no field names.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContactWS constructor(val firstName: String? = null, val lastName: String? = null, val street1: String? = null, val street2: String? = null, val city: String? = null, val state: String? = null,
                            val zip: String? = null, val countryName: String? = null, val countryCode: String? = null, val phone: String? = null, val contactID: Int? = null,
                            val index: Int? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The ten strings go first, in declaration order; writeString accepts null, so they need
        // no presence flag.
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(street1)
        out.writeString(street2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeString(countryName)
        out.writeString(countryCode)
        out.writeString(phone)

        // The Int fields get a 0/1 flag before the value so that null survives the round trip:
        // contactID 7 writes 1, 7.
        if (contactID == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contactID)
        }

        if (index == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index)
        }

    }

    companion object CREATOR: Parcelable.Creator<ContactWS> {
        override fun createFromParcel(parcel: Parcel): ContactWS {
            // Constructor arguments are evaluated left to right, so these reads consume the stream
            // in the order writeToParcel wrote it.
            return ContactWS(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), if(parcel.readInt() != 0) parcel.readInt() else null,
                    if(parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ContactWS?> {
            return arrayOfNulls(size)
        }

    }
}
