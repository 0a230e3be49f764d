/*
 * Describes a delivery mode group with a code, description, formatted value, name and a list of
 * integer entries, parsed by Moshi and parcelled for Android.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryModeGroupWS(val code: String?, val description: String?, val entries: List<Int>?, val formattedValue: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(description)
        // The list is written as a 0/1 presence flag, then its size, then each element: [3, 5]
        // writes 1, 2, 3, 5 and null writes 0, while an empty list writes 1, 0, so it reads back
        // as an empty list rather than null.
        if (entries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(entries.size)
            entries.forEach{
                out.writeInt(it)
            }
        }
        out.writeString(formattedValue)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryModeGroupWS> {
        override fun createFromParcel(parcel: Parcel): DeliveryModeGroupWS {
            return DeliveryModeGroupWS(parcel.readString(), parcel.readString(), if(parcel.readInt() != 0) mutableListOf<Int>().apply { repeat(
                    parcel.readInt()){
                add(parcel.readInt())
            } } else null, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryModeGroupWS?> {
            return arrayOfNulls(size)
        }
    }
}
