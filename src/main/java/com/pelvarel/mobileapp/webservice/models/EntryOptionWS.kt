package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout follows the constructor order field by field; booleans go out as 1/0 ints and
 * nested objects and lists carry a leading presence flag.
 */
class EntryOptionWS(
    val backOrderable: Boolean,
    val code: String?,
    val displayCountDownTimer: Boolean,
    val images: MutableList<ImageWS>?,
    val imageSet: MutableList<String>?,
    val launchProduct: Boolean,
    val mapEnable: Boolean,
    val mobileBarCode: String?,
    val name: String?,
    val preOrder: Boolean,
    val priceData: ProductPriceWS?,
    val recaptchaOn: Boolean,
    val riskified: Boolean,
    val shipToAndFromStore: Boolean,
    val shipRestrictionDescription: String?,
    val shipRestrictionMessage: String?,
    val shippingRestrictionExists: Boolean,
    val size: String?,
    val sizeAvailableInStores: Boolean,
    val sku: String?,
    val stock: StockWS?,
    val style: String?,
    val variantOptions: MutableList<EntryOptionWS>?,
    val width: String?) : Parcelable {

    /**
     * Returns only the size, or "null" when size is null, so adapters or spinners that call
     * toString show the size label.
     */
    override fun toString(): String {
        return "$size"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(backOrderable) 1 else 0)
        out.writeString(code)
        out.writeInt(if(displayCountDownTimer) 1 else 0)
        // Flag 1, count, then each image; flag 0 alone means null, so an empty list comes back
        // empty rather than null.
        images?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (i in 0 until it.size){
                it[i].writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        // writeStringList records its own null marker and length, so no extra flag is written
        // here; the read side must use createStringArrayList to match.
        out.writeStringList(imageSet)
        out.writeInt(if(launchProduct) 1 else 0)
        out.writeInt(if(mapEnable) 1 else 0)
        out.writeString(mobileBarCode)
        out.writeString(name)
        out.writeInt(if(preOrder) 1 else 0)
        // Nested parcelables are written inline without a class name, so the reader must know the
        // type and call that type's CREATOR directly.
        priceData?.let { out.writeInt(1)
            priceData.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeInt(if(recaptchaOn) 1 else 0)
        out.writeInt(if(riskified) 1 else 0)
        out.writeInt(if(shipToAndFromStore) 1 else 0)
        out.writeString(shipRestrictionDescription)
        out.writeString(shipRestrictionMessage)
        out.writeInt(if(shippingRestrictionExists) 1 else 0)
        out.writeString(size)
        out.writeInt(if(sizeAvailableInStores) 1 else 0)
        out.writeString(sku)
        stock?.let { out.writeInt(1)
            stock.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeString(style)
        // Each variant option is an EntryOptionWS written recursively, so the parcel grows with
        // the depth of the variant tree.
        variantOptions?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (variantOption in it){
                variantOption.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        out.writeString(width)
    }

    companion object CREATOR : Parcelable.Creator<EntryOptionWS> {
        /**
         * Every read must mirror writeToParcel in the same order and width; one skipped or extra
         * read shifts all later fields and corrupts the object.
         */
        override fun createFromParcel(parcel: Parcel): EntryOptionWS {
            val backOrderable= parcel.readInt()!=0
            val code= parcel.readString()
            val displayCountDownTimer= parcel.readInt()!=0
            val images= if(parcel.readInt()!=0){
                val imageSize= parcel.readInt()
                val imageList: MutableList<ImageWS> = mutableListOf()
                for(i in 0 until imageSize){
                    imageList.add(ImageWS.createFromParcel(parcel))
                }
                imageList
            } else {
                null
            }
            // Returns null when a null list was written, keeping the nullable imageSet round trip
            // intact.
            val imageSet= parcel.createStringArrayList()
            val launchProduct= parcel.readInt()!=0
            val mapEnable= parcel.readInt()!=0
            val mobileBarCode= parcel.readString()
            val name= parcel.readString()
            val preOrder= parcel.readInt()!=0
            val priceData= if(parcel.readInt()!=0){
                ProductPriceWS.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val recaptchaOn= parcel.readInt()!=0
            val riskified= parcel.readInt()!=0
            val shipToAndFromStore= parcel.readInt()!=0
            val shipRestrictionDescription= parcel.readString()
            val shipRestrictionMessage= parcel.readString()
            val shippingRestrictionExists= parcel.readInt()!=0
            val size= parcel.readString()
            val sizeAvailableInStores= parcel.readInt()!=0
            val sku= parcel.readString()
            val stock= if (parcel.readInt()!=0) {
                StockWS.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val style= parcel.readString()
            val variantOptions= if(parcel.readInt()!=0){
                val numberOfVariantOptions= parcel.readInt()
                val variantOptions: MutableList<EntryOptionWS> = mutableListOf()
                for(i in 0 until numberOfVariantOptions){
                    // Recursive read matching the recursive write of variantOptions.
                    variantOptions.add(EntryOptionWS.createFromParcel(parcel))
                }
                variantOptions
            } else {
                null
            }
            val width= parcel.readString()
            return EntryOptionWS(backOrderable, code,displayCountDownTimer, images,imageSet, launchProduct, mapEnable,mobileBarCode, name, preOrder, priceData,recaptchaOn,riskified,shipToAndFromStore,shipRestrictionDescription,shipRestrictionMessage,shippingRestrictionExists,size, sizeAvailableInStores, sku,stock,style,variantOptions,width)
        }

        override fun newArray(size: Int): Array<EntryOptionWS?> {
            return arrayOfNulls(size)
        }
    }
}
