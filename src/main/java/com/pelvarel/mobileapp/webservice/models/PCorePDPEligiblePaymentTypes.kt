/*
 * Describes which payment methods a product accepts, each as a tri-state flag (true, false or
 * absent). The flags are read from JSON through a Moshi-generated adapter and sent through
 * Parcels. Each nullable Boolean is written as a presence int, followed by a value int only when
 * present, and createFromParcel undoes this in the same field order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPEligiblePaymentTypes(
    val creditCard: Boolean? = null,
    val giftCard: Boolean? = null,
    val payPal: Boolean? = null,
    val klarna: Boolean? = null,
    val applePay: Boolean? = null,
    val googlePay: Boolean? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The presence flag comes first. Null writes just [0], true writes [1, 1] and false writes
        // [1, 0], so a null field takes one int and a set field takes two.
        if (creditCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (creditCard) 1 else 0)
        }

        if (giftCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (giftCard) 1 else 0)
        }

        if (payPal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (payPal) 1 else 0)
        }

        if (klarna == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (klarna) 1 else 0)
        }

        if (applePay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (applePay) 1 else 0)
        }

        // googlePay is written last and read last. A new field must go at the same position in
        // both writeToParcel and createFromParcel.
        if (googlePay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (googlePay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPEligiblePaymentTypes> =
            object : Parcelable.Creator<PCorePDPEligiblePaymentTypes> {
                override fun createFromParcel(parcel: Parcel): PCorePDPEligiblePaymentTypes {
                    return PCorePDPEligiblePaymentTypes(
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                    )
                }

                override fun newArray(size: Int): Array<PCorePDPEligiblePaymentTypes?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
