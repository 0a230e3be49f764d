package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class CCoreCartDeliveryPointOfServiceWS(val address: CCoreCartAddressWS?,
                               val displayName: String?,
                               val name: String?): Parcelable
{
    // A 0 flag means no address was written, so the nested creator is skipped and the next read is
    // displayName.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CCoreCartAddressWS.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The address is written inline into the same parcel, so its own field order must
            // match what CCoreCartAddressWS.CREATOR reads.
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CCoreCartDeliveryPointOfServiceWS> {
            override fun createFromParcel(parcel: Parcel): CCoreCartDeliveryPointOfServiceWS {
                return CCoreCartDeliveryPointOfServiceWS(parcel)
            }

            override fun newArray(size: Int): Array<CCoreCartDeliveryPointOfServiceWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
