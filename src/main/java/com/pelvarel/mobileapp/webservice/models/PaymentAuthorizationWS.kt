/*
 * A payment type plus nested attributes, read by Moshi and parcelled; the attributes go through
 * writeParcelable, so PaymentAttributesWS must itself be Parcelable.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentAuthorizationWS(
    val paymentType: String? = null,
    val attributes: PaymentAttributesWS? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(paymentType)
        // writeParcelable stores the class name first; a null attributes value comes back as null.
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentAuthorizationWS> {
        override fun createFromParcel(parcel: Parcel) = PaymentAuthorizationWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readParcelable(PaymentAttributesWS::class.java.classLoader)
        )

        /**
         * Array factory for Parcelable.Creator.
         */
        override fun newArray(size: Int) = arrayOfNulls<PaymentAuthorizationWS>(size)
    }
}
