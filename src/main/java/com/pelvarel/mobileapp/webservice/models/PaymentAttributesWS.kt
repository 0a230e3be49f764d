/*
 * Holds cardLast4 and cardType, decoded by a Moshi-generated adapter and passed through a Parcel
 * as two strings.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentAttributesWS(val cardLast4: String? = null,
                          val cardType: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString records null itself, so no presence flag is needed. createFromParcel must read
     * cardLast4 before cardType to match this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cardLast4)
        dest.writeString(this.cardType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentAttributesWS> = object : Parcelable.Creator<PaymentAttributesWS> {
            override fun createFromParcel(source: Parcel): PaymentAttributesWS {
                return PaymentAttributesWS(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<PaymentAttributesWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
