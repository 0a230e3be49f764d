/*
 * Wraps a single mutable Boolean, false by default, for JSON and Parcel use. It is written to the
 * parcel as the int 1 or 0.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductSearchMetadataWS(var storeProductSearch: Boolean = false): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is non-nullable, so one int is enough and no presence flag is needed.
        out.writeInt(if (storeProductSearch) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSearchMetadataWS> = object : Parcelable.Creator<ProductSearchMetadataWS> {

            override fun newArray(size: Int): Array<ProductSearchMetadataWS?> {
                return arrayOfNulls(size)
            }


            override fun createFromParcel(parcel: Parcel): ProductSearchMetadataWS {
                // Any nonzero int reads back as true, and only 0 gives false.
                return ProductSearchMetadataWS(parcel.readInt() != 0)
            }
        }
    }
}
