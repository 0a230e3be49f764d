package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreAddressWS(
    val line: String? = null,
    val town: String? = null,
    val postalCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(line)
        parcel.writeValue(town)
        parcel.writeValue(postalCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoreAddressWS> {
        override fun createFromParcel(parcel: Parcel) = StoreAddressWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        override fun newArray(size: Int) = arrayOfNulls<StoreAddressWS>(size)
    }
}
