/*
 * Holds a currency's language, ISO code, country and symbol as four optional strings, parsed by a
 * Moshi-generated adapter and made Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CurrencyInfoWS constructor(val language: String? = null, val currencyIso: String? = null, val country: String? = null, val symbol: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the four reads in createFromParcel; null strings pass through
     * writeString as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(language)
        out.writeString(currencyIso)
        out.writeString(country)
        out.writeString(symbol)
    }

    companion object CREATOR: Parcelable.Creator<CurrencyInfoWS> {
        override fun createFromParcel(parcel: Parcel): CurrencyInfoWS {
            return CurrencyInfoWS(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        }

        override fun newArray(size: Int): Array<CurrencyInfoWS?> {
            return arrayOfNulls(size)
        }


    }
}
