/*
 * Wraps one optional billing address id for Moshi JSON decoding and for Parcel transfer, where the
 * id is the only value written.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingAddressIdWS(val id: String? = null) : Parcelable {

    /**
     * Parcel readString returns null when null was written, so a missing id round-trips as null.
     */
    private constructor(inParcel: Parcel) : this(id = inParcel.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddressIdWS> = object : Parcelable.Creator<BillingAddressIdWS> {
            override fun createFromParcel(source: Parcel): BillingAddressIdWS = BillingAddressIdWS(source)
            override fun newArray(size: Int): Array<BillingAddressIdWS?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
