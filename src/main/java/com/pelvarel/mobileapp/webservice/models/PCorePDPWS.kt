package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable product detail wrapper; each nested object or list is preceded by a 0/1 presence flag
 * so nulls round-trip.
 */
class PCorePDPWS(val id: String? = null,
                 val model: PCorePDPModelWS? = null,
                 val style: PCorePDPStyleWS? = null,
                 val inventory: PCorePDPInventoryWS? = null,
                 val sizes: List<PCorePDPSizeWS>? = null,
                 val styleVariants: List<PCorePDPStyleVariantWS>? = null,
                 val sizeChart: PCorePDPSizeChart? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel argument order exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        if (this.model == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.model.writeToParcel(dest, flags)
        }
        if (this.style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.style.writeToParcel(dest, flags)
        }
        if (this.inventory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.inventory.writeToParcel(dest, flags)
        }
        // Lists are written as flag, size, then each element; an empty list reads back as empty,
        // not null.
        if (this.sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sizes.size)
            this.sizes.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.styleVariants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.styleVariants.size)
            this.styleVariants.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.sizeChart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.sizeChart.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPWS> = object : Parcelable.Creator<PCorePDPWS> {
            override fun createFromParcel(source: Parcel): PCorePDPWS {
                // Arguments are evaluated left to right, so each readInt flag is consumed before
                // its payload. Lists come back as MutableList regardless of the original list
                // type.
                return PCorePDPWS(source.readString(),
                        if (source.readInt() == 0) null else PCorePDPModelWS.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PCorePDPStyleWS.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PCorePDPInventoryWS.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else MutableList(source.readInt()) { PCorePDPSizeWS.CREATOR.createFromParcel(source) },
                        if (source.readInt() == 0) null else MutableList(source.readInt()) { PCorePDPStyleVariantWS.CREATOR.createFromParcel(source) },
                        if (source.readInt() == 0) null else PCorePDPSizeChart.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<PCorePDPWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
