/*
 * Describes one weekday's opening hours, which may be marked closed, and copies them into and out
 * of a Parcel in a fixed field order: closed, closingTime, openingTime, weekday. Closing time is
 * written before opening time, and the reader follows the same order. Changing the order on only
 * one side would swap the two times.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeekdayOpeningDayWS(
        val closed: Boolean?,
        val closingTime: TimeWS?,
        val openingTime: TimeWS?,
        val weekday: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false. A null
        // takes a single 0.
        closed.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        closingTime.let {
            parcel.writeInt(if (it == null) 0 else 1)
            // The nested TimeWS writes its own fields at this point, and TimeWS.createFromParcel
            // must read exactly those fields back.
            it?.writeToParcel(parcel, flags)
        }

        openingTime.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }

        parcel.writeString(weekday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeekdayOpeningDayWS> {
        override fun createFromParcel(parcel: Parcel): WeekdayOpeningDayWS {
            return WeekdayOpeningDayWS(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { TimeWS.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { TimeWS.createFromParcel(parcel) },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WeekdayOpeningDayWS?> {
            return arrayOfNulls(size)
        }
    }
}
