/*
 * Describes one product variant decoded from JSON by the Moshi-generated adapter and makes it
 * Parcelable. writeToParcel writes the fields in declaration order and createFromParcel reads them
 * in the same order, so any field that is added, removed or moved must change in both places.
 * Strings go straight through writeString. The nested price and promotion hand off to their own
 * parcel code behind a presence flag, and each nullable Boolean is written as a presence flag plus
 * a value.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductVariantAttributeWS(
          val code: String?,
          val cstSkuLaunchDate: String?,
          val definedTimeForCountDown: String?,
          val displayCountDownTimer: Boolean?,
          val freeShipping: Boolean?,
          val imageSet: List<String>?,
          val isSelected: Boolean?,
          val launchProduct: Boolean?,
          val mapEnable: Boolean?,
          val pdpActivationDate: String?,
          val price: ProductPriceWS?,
          val recaptchaOn: Boolean?,
          val riskified: Boolean?,
          val shipToAndFromStore: Boolean?,
          val shippingRestrictionExists: Boolean?,
          val sku: String?,
          val skuExclusions: Boolean?,
          val skuLaunchDate: String?,
          val stockLevelStatus: String?,
          val shipRestrictionMessage: String?,
          val shipRestrictionDescription: String?,
          val freeShippingMessage: String?,
          val promotion: PromotionWS?,
          val width: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(code)
    out.writeString(cstSkuLaunchDate)
    out.writeString(definedTimeForCountDown)
    // A nullable Boolean takes one int when null and two otherwise: null writes 0, true writes 1
    // then 1, and false writes 1 then 0. The reader stops after the first int when it is 0, so
    // later fields stay aligned.
    if (displayCountDownTimer == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (displayCountDownTimer) 1 else 0)
    }
    if (freeShipping == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (freeShipping) 1 else 0)
    }
    // A null list and an empty list stay distinct here, because writeStringList marks a null list
    // and createStringArrayList turns that mark back into null.
    out.writeStringList(imageSet)
    if (isSelected == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isSelected) 1 else 0)
    }
    if (launchProduct == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (launchProduct) 1 else 0)
    }
    if (mapEnable == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (mapEnable) 1 else 0)
    }
    out.writeString(pdpActivationDate)
    // Price is written only after a 1 flag, and a lone 0 stands for null; the reader passes the
    // following bytes to ProductPriceWS.CREATOR only when it reads 1.
    if (price == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      price.writeToParcel(out, flags)
    }
    if (recaptchaOn == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (recaptchaOn) 1 else 0)
    }
    if (riskified == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (riskified) 1 else 0)
    }
    if (shipToAndFromStore == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (shipToAndFromStore) 1 else 0)
    }
    if (shippingRestrictionExists == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (shippingRestrictionExists) 1 else 0)
    }
    out.writeString(sku)
    if (skuExclusions == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (skuExclusions) 1 else 0)
    }
    out.writeString(skuLaunchDate)
    out.writeString(stockLevelStatus)
    out.writeString(shipRestrictionMessage)
    out.writeString(shipRestrictionDescription)
    out.writeString(freeShippingMessage)
    // Promotion uses the same 0 or 1 presence flag, followed by PromotionWS's four strings.
    if (promotion == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      promotion.writeToParcel(out, flags)
    }
    out.writeString(width)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductVariantAttributeWS> =
        object : Parcelable.Creator<ProductVariantAttributeWS> {
          // Named arguments are evaluated top to bottom as written, so this order is the read
          // order and must match writeToParcel exactly.
          override fun createFromParcel(parcel: Parcel) = ProductVariantAttributeWS(
            code = parcel.readString(),
            cstSkuLaunchDate = parcel.readString(),
            definedTimeForCountDown = parcel.readString(),
            displayCountDownTimer = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            freeShipping = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            imageSet = parcel.createStringArrayList(),
            isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            launchProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            mapEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            pdpActivationDate = parcel.readString(),
            price = if (parcel.readInt() == 0) null else ProductPriceWS.CREATOR.createFromParcel(parcel),
            recaptchaOn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            riskified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            shipToAndFromStore = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            shippingRestrictionExists = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            sku = parcel.readString(),
            skuExclusions = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            skuLaunchDate = parcel.readString(),
            stockLevelStatus = parcel.readString(),
            shipRestrictionMessage = parcel.readString(),
            shipRestrictionDescription = parcel.readString(),
            freeShippingMessage = parcel.readString(),
            promotion = if (parcel.readInt() == 0) null else PromotionWS.CREATOR.createFromParcel(parcel),
            width = parcel.readString()
          )

          // Parcel uses this when it reads arrays of this type; every slot starts as null.
          override fun newArray(size: Int) = arrayOfNulls<ProductVariantAttributeWS>(size)
        }
  }
}
