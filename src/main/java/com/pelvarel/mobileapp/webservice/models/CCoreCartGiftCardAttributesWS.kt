/*
 * Holds the sender, recipient, email, price and message for a gift card, parsed by Moshi and
 * passed through Parcels. All five fields are nullable strings, written and read in the same order
 * with no presence flags. The companion object itself serves as the creator.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartGiftCardAttributesWS(val from: String?,
                                    val to: String?,
                                    val email: String?,
                                    val price: String?,
                                    val message: String?): Parcelable {
    /**
     * Field order must match writeToParcel: from, to, email, price, message. Otherwise the values
     * land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(email)
        parcel.writeString(price)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CCoreCartGiftCardAttributesWS> {
        override fun createFromParcel(parcel: Parcel): CCoreCartGiftCardAttributesWS {
            return CCoreCartGiftCardAttributesWS(parcel)
        }

        override fun newArray(size: Int): Array<CCoreCartGiftCardAttributesWS?> {
            return arrayOfNulls(size)
        }
    }
}
