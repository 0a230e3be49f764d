/*
 * A category code and name, read by Moshi and parcelled as two nullable strings: code first, then
 * name.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductCategoryWS(
    val code: String? = null,
    val name: String? = null
) : Parcelable {

    /**
     * The order must match createFromParcel, or code and name would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductCategoryWS> {
        override fun createFromParcel(parcel: Parcel) = ProductCategoryWS(
            parcel.readValue(String::class.java.classLoader) as String?,
            parcel.readValue(String::class.java.classLoader) as String?
        )

        /**
         * Array factory Android uses when unparcelling arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProductCategoryWS>(size)
    }
}
