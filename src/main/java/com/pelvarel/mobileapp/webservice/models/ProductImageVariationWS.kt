/*
 * Pairs an optional code with an optional list of ProductImageWS entries for JSON and Parcel use.
 * writeToParcel writes the code string, then a presence flag, and when the list is present it
 * writes the count followed by each image. CREATOR reads those values back in the same order, and
 * it decodes each image through ProductImageWS.CREATOR.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductImageVariationWS(
    val code: String?,
    val variations: List<ProductImageWS>?
  ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)

        // A flag of 0 marks a null list. A list with no items writes 1 and 0, so the reader
        // restores it as an empty list.
        if (variations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(variations.size)
            variations.forEach { it.writeToParcel(out, flags) }
        }
    }

      @Suppress("unused")
      companion object {

          @JvmField
          val CREATOR: Parcelable.Creator<ProductImageVariationWS> = object : Parcelable.Creator<ProductImageVariationWS> {

              override fun createFromParcel(parcel: Parcel): ProductImageVariationWS {

                  return ProductImageVariationWS(
                          parcel.readString(),
                          if (parcel.readInt() == 0) null else {
                              // Runs only after a nonzero flag. It reads the count, then exactly
                              // that many images, each in ProductImageWS's own field order.
                              val items = ArrayList<ProductImageWS>()
                              val size =  parcel.readInt()
                              for (i in 0 until size) {
                                  items.add( ProductImageWS.CREATOR.createFromParcel(parcel))
                              }
                              items
                          }
                  )
              }

              override fun newArray(size: Int): Array<ProductImageVariationWS?> {
                  return arrayOfNulls(size)
              }

          }
      }
}
