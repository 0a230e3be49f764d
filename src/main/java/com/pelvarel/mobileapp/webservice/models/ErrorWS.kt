/*
 * Carries one error's message, reason, subject and type details, plus an optional numeric code,
 * HTTP code and location header, and parcels them in field order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorWS(var message: String?,
                   val reason: String?,
                   val subject: String?,
                   val subjectType: String?,
                   val type: String?,
                   val code: Int?,
                   var httpCode: Int? = null,
                   var locationHeader: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString records null itself, while each nullable Int gets a 1/0 presence int before its
     * value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(reason)
        out.writeString(subject)
        out.writeString(subjectType)
        out.writeString(type)
        if(code == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(code)
        }
        if(httpCode == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // httpCode is a var, so Kotlin cannot smart-cast it after the null check as it does
            // for the val code. That is why the non-null assertion is needed.
            out.writeInt(httpCode!!)
        }
        out.writeString(locationHeader)
    }

    companion object CREATOR : Parcelable.Creator<ErrorWS> {
        override fun createFromParcel(parcel: Parcel): ErrorWS {
            // Kotlin evaluates arguments left to right, so the reads follow write order, and each
            // conditional reads its flag before its value.
            return ErrorWS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorWS?> {
            return arrayOfNulls(size)
        }
    }
}
