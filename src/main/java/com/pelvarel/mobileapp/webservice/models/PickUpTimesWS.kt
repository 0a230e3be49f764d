/*
 * Pickup window with start and end strings and a nullable store-hours flag, parcelled in a fixed
 * order: the flag, then endsAt, then startsAt.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PickUpTimesWS(
    val useStoreOpeningTime: Boolean?,
    val endsAt: String?,
    val startsAt: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The argument is evaluated before the outer writeInt runs, so a non-null value writes 1
        // first and then 1 or 0; true gives 1,1 and null gives only 0, matching the reader.
        out.writeInt(if (useStoreOpeningTime == null) 0 else {
            out.writeInt(1)
            if (useStoreOpeningTime) 1 else 0
        })
        out.writeString(endsAt)
        out.writeString(startsAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickUpTimesWS> {
            override fun createFromParcel(source: Parcel): PickUpTimesWS {
                return PickUpTimesWS(
                    useStoreOpeningTime = if (source.readInt() == 0) null else source.readInt() != 0,
                    endsAt = source.readString(),
                    startsAt = source.readString()
                )
            }

            override fun newArray(size: Int): Array<PickUpTimesWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
