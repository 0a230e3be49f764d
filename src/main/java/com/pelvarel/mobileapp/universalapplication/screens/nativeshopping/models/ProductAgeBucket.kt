/*
 * Holds one age bucket of a product: the web service attribute it came from, copies of its age
 * range, sku and value, and whether the bucket is selected. The copies default to the attribute's
 * own fields but can differ from them once set. It is Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, with the selected flag stored as 1 or 0.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.webservice.models.ProductAttributeWS

class ProductAgeBucket(
    var productAttribute: ProductAttributeWS,
    var ageRange: String? = productAttribute.ageRange,
    var sku: String? = productAttribute.sku,
    var value: String? = productAttribute.value,
    var isAgeBucketSelected: Boolean = false
) : Parcelable {

    fun contains(attribute: ProductAttributeWS): Boolean {
        // Buckets match by attribute id only. Kotlin's nullable equals treats two null ids as
        // equal, so attributes without an id all match each other.
        return this.productAttribute.id.equals(attribute.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(productAttribute, flags)
        parcel.writeString(ageRange)
        parcel.writeString(sku)
        parcel.writeString(value)
        parcel.writeInt(if (isAgeBucketSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAgeBucket> {
        override fun createFromParcel(parcel: Parcel): ProductAgeBucket {
            return ProductAgeBucket(
                parcel.readParcelable<ProductAttributeWS>(ProductAgeBucket::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductAgeBucket?> {
            return arrayOfNulls(size)
        }
    }

}
