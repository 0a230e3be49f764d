/*
 * Holds optional store-only and web-only flags plus a visibility list, parsed by a Moshi-generated
 * adapter and sent as a Parcelable. @get:JvmName renames the properties' JVM getters so the
 * explicit get methods do not clash with them. The parcel order is storeOnly, visibility, webOnly.
 * createFromParcel reads in that same order because Kotlin evaluates arguments left to right.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReservationFlags(
        @get:JvmName("storeOnlyValue") val storeOnly: Boolean?,
        @get:JvmName("visibilityValue") val visibility: List<String>?,
        @get:JvmName("webOnlyValue") val webOnly: Boolean?
) : Parcelable {

    fun getStoreOnly(): Boolean? {
        return storeOnly
    }

    fun getVisibility(): List<String>? {
        return visibility
    }

    fun getWebOnly(): Boolean? {
        return webOnly
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Boolean becomes a presence int followed by a value int: null is 0, false is 1
     * 0, and true is 1 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (storeOnly == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (storeOnly == true) 1 else 0)
        }
        out.writeStringList(visibility)
        if (webOnly == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (webOnly == true) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ReservationFlags> {
            override fun createFromParcel(parcel: Parcel): ReservationFlags {
              return  ReservationFlags(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                      if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ReservationFlags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
