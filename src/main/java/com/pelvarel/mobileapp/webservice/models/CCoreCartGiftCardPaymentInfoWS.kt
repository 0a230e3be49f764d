/*
 * Holds a gift card's balance, the amount deduced from it, and the card number and pin. Moshi
 * parses it from JSON, and it is parcelled for transfer between Android components. Both amounts
 * may be null, so each goes into the Parcel behind an int flag. The strings are written directly.
 * The Parcel constructor reads flag, then value, in the same order writeToParcel writes them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartGiftCardPaymentInfoWS(val balanceAmount: Double?,
                                     val deducedAmount: Double?,
                                     val giftCardNumber: String?,
                                     val giftCardPin: String?):
                                      Parcelable {

    /**
     * For each amount, the flag is read first, and readDouble is called only when the flag is
     * non-zero. A parcel written as 1, 25.0, 0, then two strings yields balanceAmount 25.0 and
     * deducedAmount null.
     */
    constructor(parcel: Parcel) : this(
           if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This tells the parcel whether it's going to get a null or whatever
        if (this.balanceAmount == null) {
            // If its null then write 0
            dest.writeInt(0)
        } else {
            // if its not null, then write 1 and the actual value
            dest.writeInt(1)
            dest.writeDouble(this.balanceAmount)
        }

        // deducedAmount follows the same flag scheme as balanceAmount, immediately after it.
        if (this.deducedAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.deducedAmount)
        }

        // writeString carries null itself, so these two strings need no flag.
        dest.writeString(this.giftCardNumber)
        dest.writeString(this.giftCardPin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CCoreCartGiftCardPaymentInfoWS> = object : Parcelable.Creator<CCoreCartGiftCardPaymentInfoWS> {
            override fun createFromParcel(parcel: Parcel): CCoreCartGiftCardPaymentInfoWS {
                return CCoreCartGiftCardPaymentInfoWS(parcel)
            }

            override fun newArray(size: Int): Array<CCoreCartGiftCardPaymentInfoWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
