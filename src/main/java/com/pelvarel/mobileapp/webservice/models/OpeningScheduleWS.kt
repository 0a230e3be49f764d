/*
 * Describes a named opening schedule with special-day and weekday opening lists, readable from
 * JSON through Moshi and passable as a Parcelable. Each nullable list is flattened as a presence
 * marker, then a count, then each entry's own parcel data. createFromParcel reads back exactly
 * that sequence, so a null list returns as null and an empty list returns as empty.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OpeningScheduleWS(val code: String?,
                        val name: String?,
                        val specialDayOpeningList: List<SpecialOpeningDayWS>?,
                        val weekDayOpeningList: List<WeekdayOpeningDayWS>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningScheduleWS> = object : Parcelable.Creator<OpeningScheduleWS> {
            override fun createFromParcel(source: Parcel): OpeningScheduleWS {
                val code = source.readString()
                val name = source.readString()
                // A marker of 0 means the list was null. Otherwise the next int is the entry
                // count: for example 1, 2 followed by two entries.
                val specialDayOpeningList = if (source.readInt() == 0) null else mutableListOf<SpecialOpeningDayWS>().apply {
                    val size = source.readInt()
                    for (i in 0 until size) {
                        this.add(SpecialOpeningDayWS.CREATOR.createFromParcel(source))
                    }
                }
                val weekDayOpeningList = if (source.readInt() == 0) null else mutableListOf<WeekdayOpeningDayWS>().apply {
                    val size = source.readInt()
                    for (i in 0 until size) {
                        this.add(WeekdayOpeningDayWS.CREATOR.createFromParcel(source))
                    }
                }
                return OpeningScheduleWS(code, name, specialDayOpeningList, weekDayOpeningList)
            }

            override fun newArray(size: Int): Array<OpeningScheduleWS?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(code)
            writeString(name)

            // The write order must mirror createFromParcel: code, then name, then the special-day
            // list before the weekday list.
            specialDayOpeningList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { dayWS ->
                    dayWS.writeToParcel(out, flags)
                }
            } ?: writeInt(0)

            weekDayOpeningList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { dayWS ->
                    dayWS.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
        }
    }
}
