package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * storeAddress is non-null and is written with no presence marker, unlike the nullable objects in
 * the other models.
 */
class StoreFulfillmentWS (
        val pickupPersonEmail: String? = null,
        val pickupPersonMobile: String? = null,
        val storeAddress: StoreAddressWS,
        val storeName: String? = null,
        val storeNumber: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pickupPersonEmail)
        out.writeString(pickupPersonMobile)
        // This nested write sits between the mobile and name strings, so the reader must call
        // StoreAddressWS.CREATOR at the same position.
        storeAddress.writeToParcel(out, flags)
        out.writeString(storeName)
        out.writeString(storeNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreFulfillmentWS> = object : Parcelable.Creator<StoreFulfillmentWS> {
            override fun createFromParcel(parcel: Parcel): StoreFulfillmentWS {
                return StoreFulfillmentWS(
                        parcel.readString(),
                        parcel.readString(),
                        StoreAddressWS.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StoreFulfillmentWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
