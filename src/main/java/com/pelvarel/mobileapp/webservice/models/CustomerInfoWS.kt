/*
 * Keeps a customer's number, name and email, all optional, in a Moshi-parsed model that writes
 * itself to a Parcel and is rebuilt by CREATOR.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerInfoWS constructor(val customerNumber: String? = null, val name: String? = null, val email: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in constructor order; reordering them here without matching
     * createFromParcel would shift values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerNumber)
        out.writeString(name)
        out.writeString(email)
    }

    companion object CREATOR: Parcelable.Creator<CustomerInfoWS> {
        override fun createFromParcel(parcel: Parcel): CustomerInfoWS {
            return CustomerInfoWS(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomerInfoWS?> {
            return arrayOfNulls(size)
        }

    }
}
