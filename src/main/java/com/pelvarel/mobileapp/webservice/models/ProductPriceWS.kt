/*
 * Holds a price's currency code, formatted strings and numeric amounts, and serializes them to a
 * Parcel in constructor order. The two Double? amounts each carry an int flag before the value.
 * CREATOR reads that flag to decide whether a double follows.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductPriceWS(
    val currencyIso: String?,
    val formattedOriginalPrice: String?,
    val formattedValue: String?,
    val originalPrice: Double?,
    val priceType: String?,
    val value: Double?
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyIso)
        out.writeString(formattedOriginalPrice)
        out.writeString(formattedValue)
        // writeDouble cannot record null, so a flag is written first. For example, originalPrice =
        // 19.5 writes 1 then 19.5, while null writes only 0.
        if (originalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(originalPrice)
        }
        out.writeString(priceType)
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(value)
        }
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductPriceWS> = object : Parcelable.Creator<ProductPriceWS> {

            // Arguments are evaluated left to right, matching the write order. A zero flag yields
            // null and consumes no double.
            override fun createFromParcel(parcel: Parcel): ProductPriceWS {
                return ProductPriceWS(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ProductPriceWS?> {
                return arrayOfNulls(size)
            }

        }

    }
}
