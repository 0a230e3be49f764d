/*
 * Carries one special opening day parsed from JSON by a Moshi-generated adapter and lets it travel
 * in a Parcel. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order.
 * The Boolean and both TimeWS values each sit behind an int presence marker, while the four
 * strings are written directly.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpecialOpeningDayWS(
        val closed: Boolean?,
        val closingTime: TimeWS?,
        val comment: String?,
        val date: String?,
        val formattedDate: String?,
        val name: String?,
        val openingTime: TimeWS?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each nullable non-string field costs one marker int, plus its payload when present. For
     * example, closed = false writes 1 then 0, and closed = null writes just 0. Moving a write
     * here means moving the matching read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (closed == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeInt(if (closed!!) 1 else 0) //primitives don't have a bool
        }
        if (closingTime == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            closingTime!!.writeToParcel(out, flags)
        }
        out.writeString(comment)
        out.writeString(date)
        out.writeString(formattedDate)
        out.writeString(name)
        if (openingTime == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            openingTime!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialOpeningDayWS> = object : Parcelable.Creator<SpecialOpeningDayWS> {
            override fun createFromParcel(parcel: Parcel): SpecialOpeningDayWS {
                // Kotlin evaluates these arguments left to right, so each marker is read just
                // before the value it guards. A marker of 0 yields null without reading a payload.
                return SpecialOpeningDayWS(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else TimeWS.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else TimeWS.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SpecialOpeningDayWS?> {
                return arrayOfNulls(size)
            }
        }
    }

}
