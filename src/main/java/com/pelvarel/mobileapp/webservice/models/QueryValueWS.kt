/*
 * Pairs an optional nested query with a URL decoded from JSON. It parcels the query behind a
 * presence flag, followed by the URL string.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QueryValueWS(
          val query: QueryWS?,
          val url: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A lone 0 stands for a null query; a 1 is followed by QueryWS's single string, and the reader
    // reads that string only after seeing the 1.
    if (query == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      query.writeToParcel(out, flags)
    }
    out.writeString(url)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<QueryValueWS> =
        object : Parcelable.Creator<QueryValueWS> {
          override fun createFromParcel(parcel: Parcel) = QueryValueWS(
            query = if (parcel.readInt() == 0) null else QueryWS.CREATOR.createFromParcel(parcel),
            url = parcel.readString()
          )

          override fun newArray(size: Int) = arrayOfNulls<QueryValueWS>(size)
        }
  }
}
