package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Order details as a Parcelable. Every field except payment may be null; payment is always written
 * and read with no presence flag.
 */
class OrderDetailsWS(
        val orderNumber: String? = null,
        val customerNumber: String? = null,
        val orderDate: String? = null,
        val controllerOrderDate: String? = null,
        val orderStatus: String? = null,
        val shipAddresses: List<ContactWS>? = null,
        val billContact: ContactWS? = null,
        val lineItems: List<LineItemWS>? = null,
        val shipments: List<ShipmentWS>? = null,
        val paymentType: String? = null,
        val netAmount: String? = null,
        val giftCardAmount: String? = null,
        val giftCardAmountFormatted: String? = null,
        val discountAmount: String? = null,
        val couponAmount: String? = null,
        val remainingBalance: String? = null,
        val miscAmount: String? = null,
        val shipAmount: String? = null,
        val netAmountFormatted: String? = null,
        val discountAmountFormatted: String? = null,
        val couponAmountFormatted: String? = null,
        val taxAmountFormatted: String? = null,
        val shipAmountFormatted: String? = null,
        val orderTotalFormatted: String? = null,
        val orderTotal: String? = null,
        val payment: OrderDetailsPaymentWS,
        val currencyInfo: CurrencyInfoWS? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsWS> = object : Parcelable.Creator<OrderDetailsWS> {
            override fun createFromParcel(source: Parcel): OrderDetailsWS {
                // Delegates to the private constructor, which reads fields in the order
                // writeToParcel wrote them.
                return OrderDetailsWS(source)
            }

            override fun newArray(size: Int): Array<OrderDetailsWS?> {
                // Array slots start null; the framework fills them from the parcel.
                return arrayOfNulls(size)
            }
        }
    }

    // Lists are stored as a presence flag, the size, then each element without a per-element flag
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else MutableList<ContactWS>(source.readInt()) { ContactWS.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else ContactWS.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else MutableList<LineItemWS>(source.readInt()) { LineItemWS.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else MutableList<ShipmentWS>(source.readInt()) { ShipmentWS.CREATOR.createFromParcel(source) },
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
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            OrderDetailsPaymentWS.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CurrencyInfoWS.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the private Parcel constructor exactly, field by field, since the
     * reader consumes values positionally; reordering or inserting a field on one side only shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNumber)
        dest.writeString(customerNumber)
        dest.writeString(orderDate)
        dest.writeString(controllerOrderDate)
        dest.writeString(orderStatus)
        // A null list writes only 0; an empty list writes 1 then size 0, so null and empty survive
        // the round trip as distinct values.
        if (shipAddresses == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(shipAddresses.size)
            // Elements are written inline with no per-element null flag, so every element must be
            // non-null.
            for (item in shipAddresses) item.writeToParcel(dest, flags)
        }
        // Optional nested objects use a 1/0 presence flag so the reader knows whether to call the
        // nested CREATOR.
        if (billContact == null) dest.writeInt(0) else {
            dest.writeInt(1)
            billContact.writeToParcel(dest, flags)
        }
        if (lineItems == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(lineItems.size)
            for (item in lineItems) item.writeToParcel(dest, flags)
        }
        if (shipments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(shipments.size)
            for (item in shipments) item.writeToParcel(dest, flags)
        }
        dest.writeString(paymentType)
        dest.writeString(netAmount)
        dest.writeString(giftCardAmount)
        dest.writeString(giftCardAmountFormatted)
        dest.writeString(discountAmount)
        dest.writeString(couponAmount)
        dest.writeString(remainingBalance)
        dest.writeString(miscAmount)
        dest.writeString(shipAmount)
        dest.writeString(netAmountFormatted)
        dest.writeString(discountAmountFormatted)
        dest.writeString(couponAmountFormatted)
        dest.writeString(taxAmountFormatted)
        dest.writeString(shipAmountFormatted)
        dest.writeString(orderTotalFormatted)
        dest.writeString(orderTotal)
        // Written unconditionally because the reader calls OrderDetailsPaymentWS.CREATOR with no
        // flag check.
        payment.writeToParcel(dest, flags)
        if (currencyInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            currencyInfo.writeToParcel(dest, flags)
        }
    }
}
