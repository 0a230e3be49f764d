/*
 * Holds the fields of a Google Pay payment result and makes them Parcelable by hand. writeToParcel
 * and CREATOR must read and write the same fields in the same order.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.os.Parcel
import android.os.Parcelable

import com.pelvarel.mobileapp.webservice.models.AddressWS

data class GooglePayPayment(
        var paymentMethod: String? = null,
        var paymentPayLoad: String? = null,
        var email: String? = null,
        var shippingAddress: AddressWS? = null,
        var billingAddress: AddressWS? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order is three strings, then the shipping address, then the billing address. Changing
     * the order on one side only would silently shift values between fields. Null values are
     * allowed for every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentMethod)
        writeString(paymentPayLoad)
        writeString(email)
        writeParcelable(shippingAddress, flags)
        writeParcelable(billingAddress, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayPayment> = object : Parcelable.Creator<GooglePayPayment> {
            override fun createFromParcel(source: Parcel): GooglePayPayment = GooglePayPayment(
                    paymentMethod = source.readString(),
                    paymentPayLoad = source.readString(),
                    email = source.readString(),
                    shippingAddress = source.readParcelable(GooglePayPayment::class.java.classLoader),
                    billingAddress = source.readParcelable(GooglePayPayment::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<GooglePayPayment?> = arrayOfNulls(size)
        }
    }
}
