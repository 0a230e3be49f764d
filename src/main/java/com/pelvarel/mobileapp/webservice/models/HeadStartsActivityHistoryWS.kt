/*
 * Describes one entry of head-start activity history as returned by the web service, decoded by
 * Moshi and parcelled for passing between Android components. Strings go through
 * Parcel.writeString, which records null on its own. Each nullable Int is written as a flag, 0 for
 * null or 1, followed by the value only when present. The Parcel constructor reads the same eight
 * fields in the same interleaved order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@Suppress("CanBePrimaryConstructorProperty")
@JsonClass(generateAdapter = true)
class HeadStartsActivityHistoryWS(
    val activityType: String?,
    val reason: String?,
    val headStartsDelta: Int?,
    val createdAt: String?,
    val points: Int?,
    val endBalance: Int?,
    val orderId: String?,
    val loyaltyServiceTransactionId: Int?
) : Parcelable {
    /**
     * Order matters: a null headStartsDelta writes only a 0, so the next read is createdAt's
     * string rather than an int value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A zero delta is written as 1, 0, so it stays distinct from a null delta, which is written as
     * a lone 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activityType)
        out.writeString(reason)
        if (headStartsDelta == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(headStartsDelta)
        }
        out.writeString(createdAt)
        if (points == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(points)
        }
        if (endBalance == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(endBalance)
        }
        out.writeString(orderId)
        if (loyaltyServiceTransactionId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(loyaltyServiceTransactionId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeadStartsActivityHistoryWS> {
            override fun createFromParcel(parcel: Parcel): HeadStartsActivityHistoryWS {
                return HeadStartsActivityHistoryWS(parcel)
            }

            override fun newArray(size: Int): Array<HeadStartsActivityHistoryWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
