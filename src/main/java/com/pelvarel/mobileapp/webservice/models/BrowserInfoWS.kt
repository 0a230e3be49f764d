/*
 * Holds user agent, accept header and language values, decoded by Moshi and parcelled as three
 * strings in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrowserInfoWS(var userAgent: String? = null,
                    var acceptHeader: String? = null,
                    var language: String? = "en-GB") : Parcelable {

    /**
     * Positional reads must follow writeToParcel's order; a parcelled null language comes back as
     * null, not the default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAgent)
        parcel.writeString(acceptHeader)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrowserInfoWS> {
        override fun createFromParcel(parcel: Parcel): BrowserInfoWS {
            return BrowserInfoWS(parcel)
        }

        override fun newArray(size: Int): Array<BrowserInfoWS?> {
            return arrayOfNulls(size)
        }
    }
}
