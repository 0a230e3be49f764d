package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable order activity entry; eleven strings followed by an optional list of line items.
 */
class OrderActivityItemWS(val type: String? = null,
                          val number: String? = null,
                          val date: String? = null,
                          val dateFormatted: String? = null,
                          val currentStatus: String? = null,
                          val purchaseOrderNumber: String? = null,
                          val productCode: String? = null,
                          val productDescription: String? = null,
                          val secondaryStatus: String? = null,
                          val orderTotal: String? = null,
                          val orderTotalFormatted: String? = null,
                          var lineItems: MutableList<LineItemWS>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderActivityItemWS> = object : Parcelable.Creator<OrderActivityItemWS> {
            override fun createFromParcel(source: Parcel): OrderActivityItemWS {
                // Read order must match writeToParcel: the eleven strings in declaration order,
                // then the line item list.
                return OrderActivityItemWS(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else mutableListOf<LineItemWS>().apply {
                            val size = source.readInt()
                            for (i in 0 until size) {
                                this.add(LineItemWS.CREATOR.createFromParcel(source))
                            }
                        })
            }

            override fun newArray(size: Int): Array<OrderActivityItemWS?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type)
            writeString(number)
            writeString(date)
            writeString(dateFormatted)
            writeString(currentStatus)
            writeString(purchaseOrderNumber)
            writeString(productCode)
            writeString(productDescription)
            writeString(secondaryStatus)
            writeString(orderTotal)
            writeString(orderTotalFormatted)

            // Presence marker 1 plus size precede the items, and a null list writes only 0. The
            // list is written last, so the reader can consume strings first without knowing its
            // length.
            lineItems?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { lineItemWS ->
                    lineItemWS.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
        }
    }
}
