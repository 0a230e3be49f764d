/*
 * Holds a cart owner's name and uid, read from JSON by Moshi and passed between Android components
 * as a Parcel.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartUserWS(
    val name: String?,

    val uid: String?
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, name then uid; either may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<CartUserWS> {
        override fun createFromParcel(parcel: Parcel): CartUserWS {
            return CartUserWS(parcel)
        }

        override fun newArray(size: Int): Array<CartUserWS?> {
            return arrayOfNulls(size)
        }
    }
}
