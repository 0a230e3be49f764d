/*
 * Holds a promotion's code, description, type and title from JSON and parcels them as four
 * nullable strings. CREATOR reads them back in the same order, so the two lists must stay aligned.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromotionWS(
          val code: String?,
          val description: String?,
          val promotionType: String?,
          val title: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * ProductVariantAttributeWS embeds this same layout in its own parcel, after its presence flag.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(code)
    out.writeString(description)
    out.writeString(promotionType)
    out.writeString(title)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PromotionWS> = object : Parcelable.Creator<PromotionWS> {
      override fun createFromParcel(parcel: Parcel) = PromotionWS(
        code = parcel.readString(),
        description = parcel.readString(),
        promotionType = parcel.readString(),
        title = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<PromotionWS>(size)
    }
  }
}
