package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Network cart entry, read by Moshi with the JSON names given in the annotations, and parceled by
 * hand so it can travel in a Bundle or Intent.
 */
class CartProductWS(

    @field:Json(name = "availableForPickup") val availableForPickup: Boolean,

    @field:Json(name = "baseOptions") val baseOptions: List<EntryBaseOptionWS>?,

    val baseProduct: String?,

    val code: String?,

    @field:Json(name = "displayCountdownTimer") val displayCountDownTimer: Boolean,

    val freeShipping: Boolean,

    @field:Json(name = "newProduct") val isNewProduct: Boolean,

    @field:Json(name = "saleProduct") val isSaleProduct: Boolean,

    @field:Json(name = "launchProduct") val launchProduct: Boolean,

    val price: PriceWS?,

    val productType: String?,

    val purchasable: Boolean,

    @field:Json(name = "recaptchaONValue") val recaptchaOn: Boolean,

    val riskified: Boolean,

    @field:Json(name = "shipToAndFromStore") val shipToAndFromStore: Boolean,

    @field:Json(name = "skuExclusions") val skuExclusions: Boolean,

    val stock: StockWS?,

    val url: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let {
            // A 0 flag means the list was null, and no count follows it.
            if (it == 0) {
                null
            } else {
                // presence flag is followed by the element count
                val size = parcel.readInt()
                // For an empty list the count is 0, so this yields an empty list rather than null.
                val tmpBaseOptions = ArrayList<EntryBaseOptionWS>(size)
                for (i in 0 until size) {
                    tmpBaseOptions.add(EntryBaseOptionWS.CREATOR.createFromParcel(parcel))
                }

                tmpBaseOptions
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let {
            // Same presence flag scheme as baseOptions: 1 means a PriceWS body follows, 0 means
            // null.
            if (it == 0) {
                null
            } else {
                PriceWS.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                StockWS.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 because the constructor reads them back with readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (availableForPickup) 1 else 0)
        // Nullable nested values get a 0 or 1 flag first so the reader knows whether a body
        // follows.
        if (baseOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes after the presence flag, so a list of 2 writes 1, 2, then two
            // entries.
            parcel.writeInt(baseOptions.size)
            baseOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(baseProduct)
        parcel.writeString(code)
        parcel.writeInt(if (displayCountDownTimer) 1 else 0)
        parcel.writeInt(if (freeShipping) 1 else 0)
        parcel.writeInt(if (isNewProduct) 1 else 0)
        parcel.writeInt(if (isSaleProduct) 1 else 0)
        parcel.writeInt(if (launchProduct) 1 else 0)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(productType)
        parcel.writeInt(if (purchasable) 1 else 0)
        parcel.writeInt(if (recaptchaOn) 1 else 0)
        parcel.writeInt(if (riskified) 1 else 0)
        parcel.writeInt(if (shipToAndFromStore) 1 else 0)
        parcel.writeInt(if (skuExclusions) 1 else 0)
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stock.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<CartProductWS> {
        override fun createFromParcel(parcel: Parcel): CartProductWS {
            return CartProductWS(parcel)
        }

        override fun newArray(size: Int): Array<CartProductWS?> {
            return arrayOfNulls(size)
        }
    }
}
