/*
 * Carries a product's launch settings, mixing optional flags with launch type, message, date and
 * counter-start strings. It is parsed by a Moshi-generated adapter and passed through Parcels.
 * Booleans and strings are interleaved in declaration order on both the write and read side, so
 * the two methods must change together.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPLaunchAttributesWS(
    val launchProduct: Boolean? = null,
    val launchType: String? = null,
    val webOnlyMsg: String? = null,
    val webOnlyLaunch: Boolean? = null,
    val launchDate: String? = null,
    val launchDisplayCounterEnabled: Boolean? = null,
    val launchDisplayCounterKickStartTime: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {

        // Uses the tri-state encoding: null writes [0], true writes [1, 1] and false writes [1,
        // 0].
        if (launchProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (launchProduct) 1 else 0)
        }

        // Strings need no presence flag because writeString and readString carry null directly.
        out.writeString(launchType)

        out.writeString(webOnlyMsg)

        if (webOnlyLaunch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (webOnlyLaunch) 1 else 0)
        }

        out.writeString(launchDate)

        if (launchDisplayCounterEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (launchDisplayCounterEnabled) 1 else 0)
        }

        out.writeString(launchDisplayCounterKickStartTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPLaunchAttributesWS> =
            object : Parcelable.Creator<PCorePDPLaunchAttributesWS> {
                override fun createFromParcel(parcel: Parcel): PCorePDPLaunchAttributesWS {
                    return PCorePDPLaunchAttributesWS(
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PCorePDPLaunchAttributesWS?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
