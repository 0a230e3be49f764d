package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The private Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Adding, removing or reordering a field means changing both sides together, or every later read
 * is shifted.
 */
class OrderSummaryWS(
        val type: String?,
        val appliedOrderPromotions: List<AppliedOrderPromotionsWS>?,
        val appliedProductPromotions: List<AppliedProductPromotionsWS>?,
        val calculated: Boolean?,
        val code: String?,
        val deliveryAddress: AddressWS?,
        val deliveryCost: PriceWS?,
        val deliveryItemsQuantity: Int?,
        val deliveryMode: DeliveryModeWS?,
        val entries: List<EntryWS>?,
        var gfPaymentInfo: List<GiftCardPaymentInfoWS>?,
        val giftBoxPrice: PriceWS?,
        val guid: String?,
        val net: Boolean?,
        val orderDiscounts: PriceWS?,
        val paymentAddress: AddressWS?,
        val paymentInfo: PaymentInfoWS?,
        val pickupItemsQuantity: Int?,
        val productDiscounts: PriceWS?,
        val site: String?,
        val store: String?,
        val subTotal: PriceWS?,
        val totalDiscounts: PriceWS?,
        val totalItems: Int?,
        val totalPrice: PriceWS?,
        val totalPriceWithTax: PriceWS?,
        val totalTax: PriceWS?,
        val user: CartUserWS?,
        val giftBoxAdded: Boolean?,
        val giftOrder: Boolean?,
        val guestCustomer: Boolean?,
        val orderCreationDate: String?,
        val points: String?,
        val statusDisplay: String?,
        val unconsignedEntries: List<UnconsignedEntriesWS>?
) : Parcelable {
    // Each nullable value is preceded by a presence flag; lists also carry their size.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { AppliedOrderPromotionsWS.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { AppliedProductPromotionsWS.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
                (if(parcel.readInt() == 0) null else AddressWS.CREATOR.createFromParcel(parcel)) ,
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else DeliveryModeWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { EntryWS.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { GiftCardPaymentInfoWS.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AddressWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentInfoWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CartUserWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { UnconsignedEntriesWS.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which encodes null itself, so they get no presence flag.
     * Every other nullable field writes 0 for null, or 1 followed by its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is the first value in the parcel and must stay matched to the constructor's first
        // readString.
        parcel.writeString(type)
        // A list writes a flag, its size, then each element inline. An empty list writes 1 then 0
        // and comes back as an empty list, not null.
        if (appliedOrderPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedOrderPromotions!!.size)
            for (appliedOrderPromotion in appliedOrderPromotions!!) {
                // Elements are written with writeToParcel rather than writeParcelable, so no class
                // name is stored. The reader must use the element type's own CREATOR.
                appliedOrderPromotion.writeToParcel(parcel, flags)
            }
        }

        if (appliedProductPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedProductPromotions.size)
            for (appliedProductPromotion in appliedProductPromotions) {
                appliedProductPromotion.writeToParcel(parcel, flags)
            }
        }

        // Booleans take two ints: null writes 0, false writes 1, 0, and true writes 1, 1. This
        // keeps null distinct from false.
        if (calculated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (calculated) 1 else 0)
        }
        parcel.writeString(code)
        if (deliveryAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, flags)
        }

        if (deliveryCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryCost.writeToParcel(parcel, flags)
        }

        // Counts keep null apart from zero: null writes 0, while a count of 0 writes 1, 0.
        if (deliveryItemsQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryItemsQuantity)
        }

        if (deliveryMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryMode.writeToParcel(parcel, flags)
        }

        if (entries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entries.size)
            for (entriesWS in entries) {
                entriesWS.writeToParcel(parcel, flags)
            }
        }

        // gfPaymentInfo is a var, so the null check does not smart-cast it and each access needs
        // !!.
        if (gfPaymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gfPaymentInfo!!.size)
            for (giftCardPayment in gfPaymentInfo!!) {
                giftCardPayment.writeToParcel(parcel, flags)
            }
        }

        if (giftBoxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftBoxPrice.writeToParcel(parcel, flags)
        }

        // guid sits between giftBoxPrice and net in the read order.
        parcel.writeString(guid)

        if (net == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (net) 1 else 0)
        }

        if (orderDiscounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDiscounts.writeToParcel(parcel, flags)
        }

        if (paymentAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentAddress.writeToParcel(parcel, flags)
        }
        if (paymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentInfo.writeToParcel(parcel, flags)
        }

        if (pickupItemsQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickupItemsQuantity)
        }

        if (productDiscounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productDiscounts.writeToParcel(parcel, flags)
        }
        // site and store are read back as two consecutive readString calls right after
        // productDiscounts.
        parcel.writeString(site)
        parcel.writeString(store)
        if (subTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTotal.writeToParcel(parcel, flags)
        }

        if (totalDiscounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalDiscounts.writeToParcel(parcel, flags)
        }
        if (totalItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalItems)
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }

        if (totalPriceWithTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceWithTax.writeToParcel(parcel, flags)
        }
        if (totalTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalTax.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }

        if (giftBoxAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (giftBoxAdded) 1 else 0)
        }
        if (giftOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (giftOrder) 1 else 0)
        }
        if (guestCustomer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (guestCustomer) 1 else 0)
        }

        // These three strings come before the unconsignedEntries list, matching the three
        // readString calls before it in the constructor.
        parcel.writeString(orderCreationDate)
        parcel.writeString(points)
        parcel.writeString(statusDisplay)
        if (unconsignedEntries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unconsignedEntries!!.size)
            for (unconsignedEntries2 in unconsignedEntries) {
                unconsignedEntries2.writeToParcel(parcel, flags)
            }
        }

    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OrderSummaryWS> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryWS {
            return OrderSummaryWS(parcel)
        }

        /**
         * Slots start null until the caller fills them.
         */
        override fun newArray(size: Int): Array<OrderSummaryWS?> {
            return arrayOfNulls(size)
        }
    }

}
