/*
 * Holds one delivery option from a cart web-service response. Moshi's generated adapter builds it
 * from JSON, and Parcelable lets it pass between Android components inside a Parcel. writeToParcel
 * and the Parcel constructor must use the same field order. Each nullable Double or Boolean goes
 * in with an int flag first, 0 for null and 1 for present. Booleans are then stored as an int, 1
 * or 0. CREATOR is the entry point Android uses to rebuild an instance from that layout.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartDeliveryModesWS(val controllerShippingId: String?,
                               val deliveryCost: Double?,
                               val deliveryModeCode: String?,
                               val description: String?,
                               val estimatedDate: String?,
                               val estimatedDay: String?,
                               val freeShipping: Boolean?,
                               val name: String?,
                               val rush: Boolean?,
                               val selected: Boolean?,
                               val shipMethod: String?,
                               val shipMethodDesc: String?): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one field is added,
     * removed or reordered on only one side, every later read shifts. Example: freeShipping false
     * is written as 1 then 0, so the flag reads as present and the next int reads as false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString())

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written as they are, since writeString already handles null. Only deliveryCost,
     * freeShipping, rush and selected need the 0/1 presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.controllerShippingId)
        // The flag is needed because writeDouble cannot represent null. Without it, the reader
        // could not tell a missing cost from one that is present.
        if (this.deliveryCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.deliveryCost)
        }
        dest.writeString(this.deliveryModeCode)
        dest.writeString(this.description)
        dest.writeString(this.estimatedDate)
        dest.writeString(this.estimatedDay)
        if (this.freeShipping == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.freeShipping) {
                1
            } else {
                0
            })
        }
        dest.writeString(this.name)
        if (this.rush == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.rush) {
                1
            } else {
                0
            })
        }
        if (this.selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.selected) {
                1
            } else {
                0
            })
        }
        dest.writeString(this.shipMethod)
        dest.writeString(this.shipMethodDesc)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CCoreCartDeliveryModesWS> = object : Parcelable.Creator<CCoreCartDeliveryModesWS> {
            override fun createFromParcel(parcel: Parcel): CCoreCartDeliveryModesWS {
                return CCoreCartDeliveryModesWS(parcel)
            }

            // Returns an array of nulls of the requested size, which the framework then fills.
            override fun newArray(size: Int): Array<CCoreCartDeliveryModesWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
