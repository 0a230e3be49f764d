package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

import com.pelvarel.mobileapp.core.utils.ifNull

data class CountryWS constructor(var isocode: String? = null, var name: String? = null): Parcelable    {
    override fun toString(): String {
        // Shows the name in lists or spinners; a null name goes through ifNull instead of printing
        // "null".
        return name.ifNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order isocode then name must match the constructor argument order used in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isocode)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CountryWS> {
        override fun createFromParcel(parcel: Parcel): CountryWS {
            return CountryWS(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryWS?> {
            return arrayOfNulls(size)
        }
    }
}
