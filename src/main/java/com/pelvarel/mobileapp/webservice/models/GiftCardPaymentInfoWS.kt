/*
 * Carries gift card payment amounts, their formatted text, and the svcNumber and svcPIN strings,
 * both as Moshi JSON and as a Parcelable. Each of the two Double amounts gets a 0/1 presence flag
 * before its value. The four strings rely on Parcel.writeString, which records null itself, so
 * they need no flag.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@Suppress("CanBePrimaryConstructorProperty")
@JsonClass(generateAdapter = true)
class GiftCardPaymentInfoWS(
    val balanceAmount: Double?,
    val deducedAmount: Double?,
    val formattedBalanceAmount: String?,
    val formattedDeducedAmount: String?,
    val svcNumber: String?,
    val svcPIN: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: a flag and a double for each amount, then
     * the four strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A balance of 0.0 is written as 1 then 0.0, which keeps it distinct from a null amount,
     * written as a lone 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (balanceAmount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(balanceAmount)
        }
        if (deducedAmount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(deducedAmount)
        }
        out.writeString(formattedBalanceAmount)
        out.writeString(formattedDeducedAmount)
        out.writeString(svcNumber)
        out.writeString(svcPIN)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftCardPaymentInfoWS> {
            override fun createFromParcel(parcel: Parcel): GiftCardPaymentInfoWS {
                return GiftCardPaymentInfoWS(parcel)
            }

            override fun newArray(size: Int): Array<GiftCardPaymentInfoWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
