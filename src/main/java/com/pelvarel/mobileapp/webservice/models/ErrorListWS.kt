/*
 * Wraps a non-null list of ErrorWS values and parcels it as a count followed by each error's own
 * fields.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorListWS(val errors: List<ErrorWS>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flag is written because errors cannot be null. An empty list writes just 0 and
     * reads back as an empty list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errors.size)
        for (i in 0 until errors.size)
            errors[i].writeToParcel(out, flags)

    }

    companion object CREATOR : Parcelable.Creator<ErrorListWS> {
        override fun createFromParcel(parcel: Parcel): ErrorListWS {
            val size = parcel.readInt()
            val errors = mutableListOf<ErrorWS>()
            for (indx in 0 until size) {
                errors.add(ErrorWS.createFromParcel(parcel))
            }
            return ErrorListWS(errors)
        }

        override fun newArray(size: Int): Array<ErrorListWS?> {
            return arrayOfNulls(size)
        }
    }
}
