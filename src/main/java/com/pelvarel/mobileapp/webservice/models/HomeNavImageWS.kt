/*
 * A named image URL, read by Moshi from JSON and parcelled as two nullable strings: name first,
 * then url.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeNavImageWS(
    val name: String? = null,
    val url: String? = null
) : Parcelable {

    /**
     * The order must match createFromParcel, or name and url swap on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(name)
        parcel.writeValue(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HomeNavImageWS> {
        override fun createFromParcel(parcel: Parcel) = HomeNavImageWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        /**
         * Array factory for Parcelable.Creator.
         */
        override fun newArray(size: Int) = arrayOfNulls<HomeNavImageWS>(size)
    }
}
