package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Payment details holding an optional, mutable list of authorizations.
 */
class OrderDetailsPaymentWS(val authorizations: MutableList<PaymentAuthorizationWS>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsPaymentWS> = object : Parcelable.Creator<OrderDetailsPaymentWS> {
            override fun createFromParcel(source: Parcel): OrderDetailsPaymentWS {
                return OrderDetailsPaymentWS(
                        if (source.readInt() == 0) null else mutableListOf<PaymentAuthorizationWS>().apply {
                            val size = source.readInt()
                            for (i in 0 until size) {
                                this.add(PaymentAuthorizationWS.CREATOR.createFromParcel(source))
                            }
                        })
            }

            override fun newArray(size: Int): Array<OrderDetailsPaymentWS?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Null writes a single 0; otherwise 1, the size, then each authorization, so an empty
            // list reads back as empty rather than null.
            authorizations?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { authorizationWS ->
                    authorizationWS.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
        }
    }
}
