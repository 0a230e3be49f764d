/*
 * Holds a price as a currency code, display text and a numeric value, parcelled in field order.
 * The two strings are written directly, and value goes out as a presence flag followed by the
 * double.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VIPPriceWS(
        val currencyIso: String?,
        val formattedValue: String?,
        val value: Double?
): Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // A flag of 0 means value was null and no double follows, so a price of 9.99 is
                // written as 1 then 9.99, and null as 0 alone.
                if(it==0) null else parcel.let { it.run {parcel.readDouble()}  } })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyIso)
        dest.writeString(formattedValue)
        value.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeDouble(it)}} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VIPPriceWS> {
        override fun createFromParcel(parcel: Parcel): VIPPriceWS {
            return VIPPriceWS(parcel)
        }

        override fun newArray(size: Int): Array<VIPPriceWS?> {
            return arrayOfNulls(size)
        }
    }


}
