/*
 * Price from the web service with currency, display text, type and an optional numeric amount,
 * parcelled field by field in the order the CREATOR reads them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceWS(
    val currencyIso: String?,
    val formattedValue: String?,
    val priceType: String?,
    val value: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyIso)
        out.writeString(formattedValue)
        out.writeString(priceType)
        // A Double slot cannot hold null, so an int flag comes first: 9.99 becomes 1 then 9.99,
        // while null becomes a lone 0 and the reader skips readDouble.
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceWS> {
            override fun createFromParcel(source: Parcel): PriceWS {
                return PriceWS(
                    currencyIso = source.readString(),
                    formattedValue = source.readString(),
                    priceType = source.readString(),
                    value = if (source.readInt() == 0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PriceWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
