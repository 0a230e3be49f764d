/*
 * Carries an optional store-only flag and an optional visibility list, parsed by a Moshi-generated
 * adapter and passable as a Parcelable. The parcel holds the flag before the list, and
 * createFromParcel reads them in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReservationFlagWS(
        @get:JvmName("storeOnlyValue") val storeOnly: Boolean?,
        @get:JvmName("visibilityValue") val visibility: List<String>?
) : Parcelable {

    fun getStoreOnly(): Boolean? {
        return storeOnly
    }

    fun getVisibility(): List<String>? {
        return visibility
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable Boolean takes a presence int and then a value int: null writes 0, false
        // writes 1 0, and true writes 1 1.
        if (storeOnly == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (storeOnly == true) 1 else 0)
        }
        out.writeStringList(visibility)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ReservationFlagWS> {
            override fun createFromParcel(parcel: Parcel): ReservationFlagWS {
              return  ReservationFlagWS(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<ReservationFlagWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
