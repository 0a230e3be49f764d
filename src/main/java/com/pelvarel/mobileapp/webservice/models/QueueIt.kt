/*
 * Holds four optional values that Moshi reads from JSON through a generated adapter and that pass
 * between Android components as a Parcelable. The parcel carries no field names, so writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QueueIt(var event: String? = null,
              var target: String? = null,
              var token: String? = null,
              var timestamp: Long? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(event)
        out.writeString(target)
        out.writeString(token)

        // A parcel long cannot be null, so a flag int goes first. A timestamp of 1700 writes 1
        // then 1700, and null writes only 0. createFromParcel reads the long only after a nonzero
        // flag.
        if (timestamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timestamp!!)
        }
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<QueueIt> {
            override fun createFromParcel(parcel: Parcel): QueueIt {
                return QueueIt(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<QueueIt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
