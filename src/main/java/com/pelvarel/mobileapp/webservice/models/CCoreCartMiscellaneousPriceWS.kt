/*
 * Holds one money amount from the web service: currency code, display text and an optional numeric
 * value. Moshi parses it, and it is Parcelable so it can travel in an Android Parcel. The order
 * pricing, delivery mode and gift card payment models below reuse it as their amount type. Its
 * parcel layout is currencyIso, formattedValue, then a flag and an optional double, and
 * createFromParcel reads them back in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartMiscellaneousPriceWS(
    /**
     * Currency
     */
    val currencyIso: String?,

    /**
     * Formatted Value
     */
    val formattedValue: String?,

    /**
     * Price
     */
    val value: Double?
)
    : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(currencyIso)
            out.writeString(formattedValue)
            // Presence flag before the nullable value
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // A value of 19.99 writes 1 then 19.99. A null value writes only 0.
                out.writeDouble(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CCoreCartMiscellaneousPriceWS> =
                object : Parcelable.Creator<CCoreCartMiscellaneousPriceWS> {
                    override fun createFromParcel(parcel: Parcel): CCoreCartMiscellaneousPriceWS {
                        return CCoreCartMiscellaneousPriceWS(
                            currencyIso= parcel.readString(),
                            formattedValue= parcel.readString(),
                            value= if (parcel.readInt() == 0) null else parcel.readDouble()
                        )
                    }

                    override fun newArray(size: Int): Array<CCoreCartMiscellaneousPriceWS?> {
                        return arrayOfNulls(size)
                    }
                }
        }

}
