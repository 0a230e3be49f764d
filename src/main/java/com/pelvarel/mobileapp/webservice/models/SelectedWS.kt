/*
 * Holds nullable availability and ordering flags plus a SKU, which Moshi decodes and which passes
 * between components as a Parcelable. Each nullable Boolean takes two ints in the parcel, a
 * presence flag and then the value, so null, false and true stay distinct after a round trip.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectedWS(

    val backOrderable: Boolean?,

    val mapEnable: Boolean?,

    val preOrder: Boolean?,

    val shippingRestrictionExists: Boolean?,

    val sizeAvailableInStores: Boolean?,

    val sku: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, null writes 0, false writes 1 then 0, and true writes 1 then 1; the reader
        // only consumes the second int when the first is nonzero.
        if (backOrderable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (backOrderable) 1 else 0)
        }

        if (mapEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mapEnable) 1 else 0)
        }

        if (preOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (preOrder) 1 else 0)
        }

        if (shippingRestrictionExists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shippingRestrictionExists) 1 else 0)
        }

        if (sizeAvailableInStores == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sizeAvailableInStores) 1 else 0)
        }

        dest.writeString(sku)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SelectedWS> {
            // Arguments are read in the same order the five flags and sku were written; Kotlin
            // evaluates them left to right, which keeps each presence check paired with its value.
            override fun createFromParcel(parcel: Parcel) = SelectedWS(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectedWS>(size)
        }
    }
}
