/*
 * Models one delivery mode with a code, description, name and an optional delivery cost held as a
 * PriceWS; the Moshi adapter builds it from JSON, and DeliveryModesWS gathers several of them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryModeWS constructor(val code: String?, val deliveryCost: PriceWS?, val description: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        // The cost is preceded by a 0/1 flag and then written inline by PriceWS itself, so
        // createFromParcel must hand the same Parcel to PriceWS.CREATOR at exactly this point.
        if (deliveryCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryCost.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<DeliveryModeWS> {
        override fun createFromParcel(parcel: Parcel): DeliveryModeWS {
            return DeliveryModeWS(parcel.readString(), if(parcel.readInt() != 0) PriceWS.CREATOR.createFromParcel(parcel) else null, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryModeWS?> {
            return arrayOfNulls(size)
        }

    }

}
