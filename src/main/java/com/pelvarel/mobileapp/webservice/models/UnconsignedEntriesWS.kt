/*
 * Carries one cart entry's delivery mode, product, quantity and price, which a Moshi-generated
 * adapter decodes from JSON and which Android components pass around as a Parcelable.
 * writeToParcel and the private Parcel constructor work as a pair. Each nullable non-String field
 * goes out as an int presence flag, 0 for null and 1 otherwise, followed by its value. The
 * constructor reads the fields back in the same order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnconsignedEntriesWS(
    val deliveryMode: DeliveryModeWS?,
    val entryNumber: Int?,
    val fullfilmentLocation: String?,
    val product: ProductSearchWS?,
    val productPriceVariation: Boolean?,
    val quantity: Int?,
    val shippingRestricted: Boolean?,
    val totalPrice: PriceWS?
): Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read onto the wrong data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A nested object is read inline from the same parcel right after its flag, so its
            // reader must consume exactly what its own writeToParcel wrote.
            if(it==0) null else parcel.let { DeliveryModeWS.CREATOR.createFromParcel(it) } },
        parcel.readInt().let {
            if(it==0) null else parcel.let { it.run {parcel.readInt()}  } },
        parcel.readString(),
        parcel.readInt().let {
            if(it==0) null else parcel.let { ProductSearchWS.CREATOR.createFromParcel(it) } },
        parcel.readInt().let {
            // Booleans are stored as an int after the flag: 1,1 gives true, 1,0 gives false, and 0
            // alone gives null.
            if(it==0) null else parcel.run { parcel.readInt() != 0 } },
        parcel.readInt().let {
            if(it==0) null else parcel.let { it.run {parcel.readInt()}  } },
        parcel.readInt().let {
            if(it==0) null else parcel.run { parcel.readInt() != 0 } },
        parcel.readInt().let {
            if(it!=0) PriceWS.CREATOR.createFromParcel(parcel) else null })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deliveryMode.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.writeToParcel(dest, flags)} }
        // For entryNumber 5 this writes 1 then 5; for null it writes only 0.
        entryNumber.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(it)}} }
        // writeString accepts null itself, so this field needs no flag.
        dest.writeString(fullfilmentLocation)
        product.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.writeToParcel(dest, flags)} }
        productPriceVariation.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
        quantity.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(it)}} }
        shippingRestricted.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
        totalPrice.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.writeToParcel(dest, flags)} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnconsignedEntriesWS> {
        override fun createFromParcel(parcel: Parcel): UnconsignedEntriesWS {
            return UnconsignedEntriesWS(parcel)
        }

        override fun newArray(size: Int): Array<UnconsignedEntriesWS?> {
            return arrayOfNulls(size)
        }
    }


}
