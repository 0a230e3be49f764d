package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A null address writes only flag 0; otherwise flag 1 followed by the AddressWS fields written
 * inline.
 */
class DeliveryPointOfServiceWS(val address: AddressWS?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<DeliveryPointOfServiceWS> {
        override fun createFromParcel(parcel: Parcel): DeliveryPointOfServiceWS {
            // AddressWS.CREATOR consumes the address fields directly from this parcel, so it must
            // match what AddressWS.writeToParcel writes.
            return DeliveryPointOfServiceWS(if(parcel.readInt() != 0) AddressWS.CREATOR.createFromParcel(parcel) else null)

        }

        override fun newArray(size: Int): Array<DeliveryPointOfServiceWS?> {
            return arrayOfNulls(size)
        }

    }
}
