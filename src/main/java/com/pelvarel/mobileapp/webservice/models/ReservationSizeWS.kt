/*
 * Holds a reservation size in three optional measures, read from JSON by a Moshi-generated adapter
 * and parcelled for passing between components. @get:JvmName renames the properties' JVM getters
 * so the explicit getUs, getUk and getEu methods do not clash with them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReservationSizeWS(
        @get:JvmName("usValue") val us: Double?,
        @get:JvmName("ukValue") val uk: Double?,
        @get:JvmName("euValue") val eu: Double?
) : Parcelable {

    fun getEu(): Double? {
        return eu
    }

    fun getUk(): Double? {
        return uk
    }

    fun getUs(): Double? {
        return us
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each size is written as a presence int and then, if present, the double, in us, uk, eu
     * order. For example, us 9.5 with the others null gives 1, 9.5, 0, 0. Because the properties
     * are vals, the null checks smart-cast them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (us == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(us)
        }
        if (uk == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(uk)
        }
        if (eu == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(eu)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ReservationSizeWS> {
            override fun createFromParcel(parcel: Parcel): ReservationSizeWS {
                return ReservationSizeWS(if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ReservationSizeWS?> {
                return arrayOfNulls(size)
            }
        }
}
}
