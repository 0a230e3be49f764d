/*
 * Describes one size of a product, parsed from JSON and passed on as a Parcelable: identifiers,
 * size text, barcodes and SKUs, plus an optional price and inventory. writeToParcel and the
 * private Parcel constructor must stay in lockstep over sixteen values in declaration order. Each
 * nullable primitive and nested object is prefixed by a presence flag. Price and inventory are
 * written inline into the same parcel and read back through their own CREATOR, so a change to
 * either nested layout shifts every value after it.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPSizeWS(
        val id: String? = null,
        val productWebKey: Int? = null,
        val styleDocumentId: String? = null,
        val modelDocumentId: String? = null,
        val companyNumber: String? = null,
        val banner: String? = null,
        val languageIsoCode: String? = null,
        val active: Boolean? = null,
        val productNumber: Int? = null,
        val size: String? = null,
        val strippedSize: String? = null,
        val upc: String? = null,
        val storeUpc: String? = null,
        val storeSku: String? = null,
        val price: PCorePDPPriceWS? = null,
        val inventory: PCorePDPInventoryWS? = null
 ): Parcelable {
            /**
             * Reads in the same order that writeToParcel writes. Reordering any line here without
             * the matching write misreads every later field.
             */
            private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PCorePDPPriceWS.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PCorePDPInventoryWS.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (productWebKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productWebKey)
        }
        parcel.writeString(styleDocumentId)
        parcel.writeString(modelDocumentId)
        parcel.writeString(companyNumber)
        parcel.writeString(banner)
        parcel.writeString(languageIsoCode)
        // The nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
        // active = false writes 1 then 0, while active = null writes a single 0, which the reader
        // maps straight to null.
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        if (productNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productNumber)
        }
        parcel.writeString(size)
        parcel.writeString(strippedSize)
        parcel.writeString(upc)
        parcel.writeString(storeUpc)
        parcel.writeString(storeSku)
        // A presence flag of 1 is followed by the price's own fields, written by
        // PCorePDPPriceWS.writeToParcel in its own order.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (inventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inventory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCorePDPSizeWS> {
        override fun createFromParcel(parcel: Parcel): PCorePDPSizeWS {
            return PCorePDPSizeWS(parcel)
        }

        override fun newArray(size: Int): Array<PCorePDPSizeWS?> {
            return arrayOfNulls(size)
        }
    }
}
