/*
 * Wraps one nullable string value from JSON and parcels it as that single string, which is also
 * the payload QueryValueWS writes after its presence flag.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QueryWS(
          val value: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // writeString keeps null distinct from an empty string, so readString returns null for it.
    out.writeString(value)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<QueryWS> = object : Parcelable.Creator<QueryWS> {
      override fun createFromParcel(parcel: Parcel) = QueryWS(
        value = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<QueryWS>(size)
    }
  }
}
