/*
 * Holds optional search inputs for a store query: a store id, a latitude and longitude, an
 * address, a product key, a radius and a page size. Every field defaults to null, so callers pass
 * only the ones they need. Moshi handles JSON, and the Parcel methods store each nullable number
 * as a presence flag followed by the value.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoresAvailabilityWS (

    val storeId : String? = null,
    val lat : Double? = null,
    val long :  Double? = null,
    val address :  String? = null,
    val productWebKey :  String? = null,
    val radius : Int? = null,
    val pageSize : Int? = null

) : Parcelable {

    // Nullable numbers are stored as a presence flag (0 or 1) followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * The write order must match the constructor's read order. Strings need no flag because
     * writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        // A latitude of 48.5 writes 1 then 48.5, while null writes a single 0.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (long == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(long)
        }
        parcel.writeString(address)
        parcel.writeString(productWebKey)
        // radius and pageSize use the same flag scheme, but with ints instead of doubles.
        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(radius)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the query by calling the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StoresAvailabilityWS> {
        override fun createFromParcel(parcel: Parcel): StoresAvailabilityWS {
            return StoresAvailabilityWS(parcel)
        }

        override fun newArray(size: Int): Array<StoresAvailabilityWS?> {
            return arrayOfNulls(size)
        }
    }

}
