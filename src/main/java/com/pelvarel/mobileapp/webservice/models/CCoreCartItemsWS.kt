package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable cart item whose fields are all nullable. writeToParcel and CREATOR must stay in the
 * same field order, because a Parcel holds no field names and each read consumes the next write.
 */
class CCoreCartItemsWS(

    /**
     * Applied Product Promotions on Cart Items
     */
    val appliedPromotions: MutableList<CCoreCartAppliedPromotionsWS>?,
    /**
     * Cart Item Id
     */
    val cartItemId: String?,

    /**
     * Color of the Item
     */

    val colorWay: String?,

    /**
     * The type of the delivery mode
     */

    val deliveryModes: MutableList<CCoreCartDeliveryModesWS>?,

    /**
     * Point of service for the delivery
     */
    val deliveryPointOfService: CCoreCartDeliveryPointOfServiceWS?,

    /**
     * Free Shipping Status
     */
    val freeShipping: Boolean?,

    /**
     * Fulfill-by value of the item
     */
    val fulfillBy: String?,

    /**
     * Various Channels type in which the product can be fulfilled.
     */
    val fulfillmentChannel: String?,

    /**
     * Various Types of product fulfillments.
     */
    val fulfillmentType: String?,

    /**
     * Object that defines Gift Card Attributes on SKU
     */
    val giftCardAttributes: CCoreCartGiftCardAttributesWS?,

    /**
     * Various Types for an Item
     */
    val itemType: String?,

    /**
     * Launch Product Status
     */
    val launchProduct: Boolean?,

    /**
     * Location type of the item
     */
    val locationType: String?,

    /**
     * Mobile Bar Code
     */
    val mobileBarCode: String?,

    /**
     * Name of the item
     */
    val name: String?,

    /**
     * Expected Date of Purchase Order
     */

    val poExpectedDate: String?,

    /**
     * Various Price Details of a Product
     */
    val priceData: CCoreCartPriceWS?,

    /**
     * Price Variation status of a Product
     */
    val productPriceVariation: Boolean?,

    /**
     * Quantity of a Product
     */

    val quantity: Int?,

    /**
     * Restricted Shipping Status
     */

    val shippingRestricted: Boolean?,

    /**
     * Size of the Product
     */
    val size: String?,

    /**
     * Individual Product Code
     */
    val sku: String?,

    /**
     * Sku Exclusions Status
     */
    val skuExclusions: Boolean?,

    /**
     * Width of the Product
     */
    val width: String?

)
    : Parcelable {
        /**
         * Returns only the size, so a null size gives the text "null".
         */
        override fun toString(): String {
            return size.toString()
        }

        /**
         * 0 tells Android the item holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null list writes one 0. A present list writes 1, then the count, then each
            // element, so an empty list (1, 0) comes back as empty rather than null.
            if (appliedPromotions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(appliedPromotions.size)
                // Each promotion writes itself in line, and its CREATOR must read exactly what it
                // wrote, or every later field is read from the wrong place.
                for (item in appliedPromotions) item.writeToParcel(out, flags)
            }
            // writeString handles null on its own, so strings need no presence flag.
            out.writeString(cartItemId)
            out.writeString(colorWay)
            if (deliveryModes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(deliveryModes.size)
                for (item in deliveryModes) item.writeToParcel(out, flags)
            }
            if (deliveryPointOfService == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                deliveryPointOfService.writeToParcel(out, flags)
            }
            if (freeShipping == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // A Boolean uses two ints: the presence flag, then 1 for true or 0 for false. For
                // example, false is written as 1, 0 and null as a single 0.
                out.writeInt(if (freeShipping) 1 else 0)
            }
            out.writeString(fulfillBy)
            out.writeString(fulfillmentChannel)
            out.writeString(fulfillmentType)
            if (giftCardAttributes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                giftCardAttributes.writeToParcel(out, flags)
            }
            out.writeString(itemType)
            if (launchProduct == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (launchProduct) 1 else 0)
            }
            out.writeString(locationType)
            out.writeString(mobileBarCode)
            out.writeString(name)
            out.writeString(poExpectedDate)
            if (priceData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                priceData.writeToParcel(out, flags)
            }
            if (productPriceVariation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (productPriceVariation) 1 else 0)
            }
            if (quantity == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The presence flag keeps a null quantity apart from a real 0. Writing 0 with no
                // flag would read back as null.
                out.writeInt(quantity)
            }
            if (shippingRestricted == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (shippingRestricted) 1 else 0)
            }
            out.writeString(size)
            out.writeString(sku)
            if (skuExclusions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (skuExclusions) 1 else 0)
            }
            out.writeString(width)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CCoreCartItemsWS> =
                object : Parcelable.Creator<CCoreCartItemsWS> {
                    override fun createFromParcel(parcel: Parcel): CCoreCartItemsWS {
                        return CCoreCartItemsWS(
                            appliedPromotions = if (parcel.readInt() == 0) null else {
                                // count comes from the parcel and sizes the ArrayList directly, so
                                // the list must have been written by writeToParcel in the same
                                // layout.
                                val count = parcel.readInt()
                                val list = ArrayList<CCoreCartAppliedPromotionsWS>(count)
                                for (index in 0 until count) list.add(CCoreCartAppliedPromotionsWS.CREATOR.createFromParcel(parcel))
                                list
                            },
                            cartItemId = parcel.readString(),
                            colorWay = parcel.readString(),
                            deliveryModes = if (parcel.readInt() == 0) null else {
                                val count = parcel.readInt()
                                val list = ArrayList<CCoreCartDeliveryModesWS>(count)
                                for (index in 0 until count) list.add(CCoreCartDeliveryModesWS.CREATOR.createFromParcel(parcel))
                                list
                            },
                            deliveryPointOfService = if (parcel.readInt() == 0) null else CCoreCartDeliveryPointOfServiceWS.CREATOR.createFromParcel(parcel),
                            freeShipping = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            fulfillBy = parcel.readString(),
                            fulfillmentChannel = parcel.readString(),
                            fulfillmentType = parcel.readString(),
                            giftCardAttributes = if (parcel.readInt() == 0) null else CCoreCartGiftCardAttributesWS.CREATOR.createFromParcel(parcel),
                            itemType = parcel.readString(),
                            launchProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            locationType = parcel.readString(),
                            mobileBarCode = parcel.readString(),
                            name = parcel.readString(),
                            poExpectedDate = parcel.readString(),
                            priceData = if (parcel.readInt() == 0) null else CCoreCartPriceWS.CREATOR.createFromParcel(parcel),
                            productPriceVariation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                            shippingRestricted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            size = parcel.readString(),
                            sku = parcel.readString(),
                            skuExclusions = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            width = parcel.readString()
                        )
                    }

                    // Returns an array of nulls that the framework fills in.
                    override fun newArray(size: Int): Array<CCoreCartItemsWS?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }
