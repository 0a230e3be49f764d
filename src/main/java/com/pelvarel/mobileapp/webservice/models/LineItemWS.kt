package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Line item of an order, sent between components as a Parcelable; several fields are var and can
 * be set after construction.
 */
class LineItemWS(
    val productNumber: String? = null,
    val productDescription: String? = null,
    val unitPrice: String? = null,
    val orderQuantity: String? = null,
    val shipQuantity: String? = null,
    val itemStatus: String? = null,
    val unitPriceFormatted: String? = null,
    val fullfillmentType: String? = null,
    val s2s: Boolean = false,
    val cegrRefId: String? = null,
    val lineItemIndex: Int? = null,
    var storeFulfillment: StoreFulfillmentWS? = null,
    val shipAmountFormatted: String? = null,
    val shipChargeType: String? = null,
    val shipToIndex: Int? = null,
    val size: String? = null,
    val sku: String? = null,
    val shipAmount: Double? = null,
    var trackingLink: String? = null,
    var itemGroupStatus: String? = null,
    var addressLocation: MyOrderDetailsAddress? = null,
    val giftReceipientEmail: String? =null
) : Parcelable {
    /**
     * Fields are read back in exactly the order writeToParcel writes them; moving, adding or
     * removing one on either side shifts every later read and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else StoreFulfillmentWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0){MyOrderDetailsAddress.CREATOR.createFromParcel(parcel)}else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productNumber)
        parcel.writeString(productDescription)
        parcel.writeString(unitPrice)
        parcel.writeString(orderQuantity)
        parcel.writeString(shipQuantity)
        parcel.writeString(itemStatus)
        parcel.writeString(unitPriceFormatted)
        parcel.writeString(fullfillmentType)
        // Boolean is stored as an int, 1 for true and 0 for false; the constructor treats any
        // non-zero as true.
        parcel.writeInt(if (s2s) 1 else 0)
        parcel.writeString(cegrRefId)
        // Nullable numbers and nested objects get a 1/0 presence flag first, so null survives the
        // round trip; the constructor consumes the flag before deciding whether to read a value.
        if(lineItemIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineItemIndex)
        }
        if(storeFulfillment == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            // The nested object writes its fields inline into this same parcel, so its reader must
            // consume exactly what it wrote or the fields after it misalign.
            storeFulfillment!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(shipAmountFormatted)
        parcel.writeString(shipChargeType)
        if(shipToIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shipToIndex)
        }
        parcel.writeString(size)
        parcel.writeString(sku)
        if(shipAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shipAmount)
        }
        parcel.writeString(trackingLink)
        parcel.writeString(itemGroupStatus)
        if (addressLocation == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            addressLocation!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(giftReceipientEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineItemWS> {
        override fun createFromParcel(parcel: Parcel): LineItemWS {
            return LineItemWS(parcel)
        }

        override fun newArray(size: Int): Array<LineItemWS?> {
            return arrayOfNulls(size)
        }
    }
}
