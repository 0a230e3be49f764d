/*
 * One key and value pair, read by Moshi from JSON and parcelled as two nullable values; the write
 * order and the read order must match.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartAddAdditionalAttributesEntryWS(
    val key: String? = null,
    val value: String? = null
) : Parcelable {

    /**
     * writeValue stores a type tag, so a null key or value comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(key)
        parcel.writeValue(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartAddAdditionalAttributesEntryWS> {
        override fun createFromParcel(parcel: Parcel) = CartAddAdditionalAttributesEntryWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        /**
         * Array factory required by Parcelable.Creator.
         */
        override fun newArray(size: Int) = arrayOfNulls<CartAddAdditionalAttributesEntryWS>(size)
    }
}
