package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout in constructor order: optional objects and the delivery-mode list carry a leading
 * 1/0 flag, ints are written raw, and booleans go out as 1/0.
 */
class EntryWS(val applicableDeliveryModes: MutableList<DeliveryModeWS>?,
              val deliveryMode: DeliveryModeWS?,
              val deliveryPointOfService: DeliveryPointOfServiceWS?,
              val entryNumber: Int,
              val fullfilmentLocation: String?,
              val product: CartProductWS?,
              val productPriceVariation: Boolean,
              val quantity: Int,
              val shippingRestricted: Boolean,
              val totalPrice: PriceWS?,
              val additionalAttributes: CartAddAdditionalAttributesWS?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Present list: flag 1, count, items; null list: flag 0 only.
        applicableDeliveryModes?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for(i in 0 until it.size){
                it[i].writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        deliveryMode?.let {
            out.writeInt(1)
            deliveryMode.writeToParcel(out, flags) } ?: out.writeInt(0)

        deliveryPointOfService?.let {
            out.writeInt(1)
            deliveryPointOfService.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // entryNumber and quantity are non-null Ints written raw with no presence flag.
        out.writeInt(entryNumber)
        out.writeString(fullfilmentLocation)

        product?.let {
            out.writeInt(1)
            product.writeToParcel(out, flags) } ?: out.writeInt(0)

        out.writeInt(if(productPriceVariation) 1 else 0)
        out.writeInt(quantity)
        out.writeInt(if(shippingRestricted) 1 else 0)

        totalPrice?.let { out.writeInt(1)
            totalPrice.writeToParcel(out, flags) } ?: out.writeInt(0)

        additionalAttributes?.let {
            out.writeInt(1)
            additionalAttributes.writeToParcel(out, flags) } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<EntryWS> {
        /**
         * Reads must keep the same order as writeToParcel; adding a field means changing both
         * methods at the same position.
         */
        override fun createFromParcel(parcel: Parcel): EntryWS {
            val applicableDeliveryModes= if(parcel.readInt()!=0){
                val size= parcel.readInt()
                val list: MutableList<DeliveryModeWS> = mutableListOf()
                for(i in 0 until size){
                    list.add(DeliveryModeWS.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val deliveryMode= if(parcel.readInt()!=0){
                DeliveryModeWS.createFromParcel(parcel)
            } else {
                null
            }
            val deliveryPointOfService= if(parcel.readInt()!=0){
                DeliveryPointOfServiceWS.createFromParcel(parcel)
            } else {
                null
            }

            val entryNumber= parcel.readInt()
            val fullfilmentLocation= parcel.readString()

            val product= if(parcel.readInt()!=0){
                CartProductWS.createFromParcel(parcel)
            } else {
                null
            }

            val productPriceVariation= parcel.readInt()!=0
            val quantity= parcel.readInt()
            val shippingRestricted= parcel.readInt()!=0

            val totalPrice= if(parcel.readInt()!=0){
                PriceWS.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val additionalAttributes= if(parcel.readInt()!=0){
                CartAddAdditionalAttributesWS.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return EntryWS(applicableDeliveryModes,deliveryMode,deliveryPointOfService,entryNumber,fullfilmentLocation, product,productPriceVariation,quantity,shippingRestricted, totalPrice,additionalAttributes)
        }

        override fun newArray(size: Int): Array<EntryWS?> {
            return arrayOfNulls(size)
        }
    }
}
