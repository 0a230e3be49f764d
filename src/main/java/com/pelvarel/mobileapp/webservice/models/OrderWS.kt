package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.base.model.payments.response.RedirectAction

/**
 * order is written inline behind a presence flag. action goes through writeParcelable, which
 * stores its class name and handles null.
 */
class OrderWS(
        val order: OrderSummaryWS? = null,
        val action: RedirectAction? = null
) : Parcelable {
    /**
     * readParcelable needs OrderWS's class loader to find RedirectAction. The read order must
     * match writeToParcel.
     */
    private constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else OrderSummaryWS.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<RedirectAction>(OrderWS::class.java.classLoader)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrderWS> {
        override fun createFromParcel(parcel: Parcel): OrderWS {
            return OrderWS(parcel)
        }

        override fun newArray(size: Int): Array<OrderWS?> {
            return arrayOfNulls(size)
        }
    }
}
