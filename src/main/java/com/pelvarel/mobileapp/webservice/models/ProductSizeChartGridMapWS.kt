/*
 * Holds one labelled row of size-chart values from JSON and parcels it as the label followed by
 * the size list, which CREATOR reads back in the same order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductSizeChartGridMapWS(
          val label: String?,
          val sizes: List<String>?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(label)
    // writeStringList marks a null list, so createStringArrayList returns null for it rather than
    // an empty list.
    out.writeStringList(sizes)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductSizeChartGridMapWS> =
        object : Parcelable.Creator<ProductSizeChartGridMapWS> {
          override fun createFromParcel(parcel: Parcel) = ProductSizeChartGridMapWS(
            label = parcel.readString(),
            sizes = parcel.createStringArrayList()
          )

          override fun newArray(size: Int) = arrayOfNulls<ProductSizeChartGridMapWS>(size)
        }
  }
}
