/*
 * A payment summary, read by Moshi from JSON and parcelled field by field. The nested card type
 * goes through writeParcelable and readParcelable, while the four strings use writeValue and
 * readValue. Both methods keep declaration order, and any field may be null.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInfoWS(
    val cardType: CardTypeWS? = null,
    val cardNumber: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val paymentMethod: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Card type goes first: createFromParcel reads the nested Parcelable before the strings,
        // using CardTypeWS's class loader.
        parcel.writeParcelable(cardType, flags)
        parcel.writeValue(cardNumber)
        parcel.writeValue(expiryMonth)
        parcel.writeValue(expiryYear)
        parcel.writeValue(paymentMethod)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentInfoWS> {
        override fun createFromParcel(parcel: Parcel) = PaymentInfoWS(
            parcel.readParcelable(CardTypeWS::class.java.classLoader),
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        /**
         * Array factory Android uses when unparcelling.
         */
        override fun newArray(size: Int) = arrayOfNulls<PaymentInfoWS>(size)
    }
}
