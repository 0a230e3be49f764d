/*
 * Carries one sellable unit of a product, decoded from JSON by the adapter Moshi generates for
 * this class, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order and CREATOR.createFromParcel reads them back in that same order,
 * so any change to one must be made in the other. The nested attributes and price hand their bytes
 * to their own types' parcel code.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductSellableUnitWS(
          val attributes: List<ProductAttributeWS>?,
          val barCode: String?,
          val code: String?,
          val isBackOrderable: Boolean,
          val isPreOrder: Boolean,
          val price: ProductPriceWS?,
          val singleStoreInventory: Boolean,
          val sizeAvailableInStores: Boolean,
          val stockLevelStatus: String?,
          val shipRestrictionMessage: String?,
          val shipRestrictionDescription: String?,
          val freeShippingMessage: String?,
          val sizeAvailableInStoresMessage: String?,
          val isOutOfStock: Boolean,
          val poExpectDate: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A leading int marks presence: 0 means null and nothing follows, while 1 is followed by a
    // count and then that many attribute payloads. An empty list writes 1 then 0, so it comes back
    // as an empty list, not null.
    if (attributes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(attributes.size)
      attributes.forEach { it.writeToParcel(out, flags) }
    }
    out.writeString(barCode)
    out.writeString(code)
    // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any non-zero
    // int as true.
    out.writeInt(if (isBackOrderable) 1 else 0)
    out.writeInt(if (isPreOrder) 1 else 0)
    if (price == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      price.writeToParcel(out, flags)
    }
    out.writeInt(if (singleStoreInventory) 1 else 0)
    out.writeInt(if (sizeAvailableInStores) 1 else 0)
    out.writeString(stockLevelStatus)
    out.writeString(shipRestrictionMessage)
    out.writeString(shipRestrictionDescription)
    out.writeString(freeShippingMessage)
    out.writeString(sizeAvailableInStoresMessage)
    out.writeInt(if (isOutOfStock) 1 else 0)
    out.writeString(poExpectDate)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductSellableUnitWS> =
        object : Parcelable.Creator<ProductSellableUnitWS> {
          // Kotlin evaluates named arguments in the order written here, not in constructor order,
          // so this list must follow writeToParcel field by field; swapping two lines would
          // misread every later value.
          override fun createFromParcel(parcel: Parcel) = ProductSellableUnitWS(
            attributes = if (parcel.readInt() == 0) null else {
              val length = parcel.readInt()
              // Builds length attributes one after another, each consuming its own part of the
              // parcel in turn.
              MutableList(length, { ProductAttributeWS.CREATOR.createFromParcel(parcel) })
            },
            barCode = parcel.readString(),
            code = parcel.readString(),
            isBackOrderable = parcel.readInt() != 0,
            isPreOrder = parcel.readInt() != 0,
            price = if (parcel.readInt() == 0) null else ProductPriceWS.CREATOR.createFromParcel(parcel),
            singleStoreInventory = parcel.readInt() != 0,
            sizeAvailableInStores = parcel.readInt() != 0,
            stockLevelStatus = parcel.readString(),
            shipRestrictionMessage = parcel.readString(),
            shipRestrictionDescription = parcel.readString(),
            freeShippingMessage = parcel.readString(),
            sizeAvailableInStoresMessage = parcel.readString(),
            isOutOfStock = parcel.readInt() != 0,
            poExpectDate = parcel.readString()
          )

          override fun newArray(size: Int) = arrayOfNulls<ProductSellableUnitWS>(size)
        }
  }
}
