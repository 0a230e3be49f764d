package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class ReleaseCalendarProductWS(
        var gender: String? = null,
        var skuPDPLaunchDate: String? = null,
        var brandName: String? = null,
        var pdpLink: String? = null,
        var skuLaunchDate: String? = null,
        var id: String? = null,
        var name: String? = null,
        val brandImage: String? = null,
        var image: String? = null,
        var price: String? = null,
        var sizes: String? = null,
        var style: String? = null,
        var categoryName: String? = null,
        var skuLaunchDateCST: String? = null,
        var reservation: EventReservationInfoWS? = null,
        var isProductLaunched: Boolean = false,
        var isProductReserved: Boolean = false,
        var skuLaunchDateTimestamp: Long = 0,
        var rank: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the constructor argument order in createFromParcel exactly,
     * because Parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gender)
        out.writeString(skuPDPLaunchDate)
        out.writeString(brandName)
        out.writeString(pdpLink)
        out.writeString(skuLaunchDate)
        out.writeString(id)
        out.writeString(name)
        out.writeString(brandImage)
        out.writeString(image)
        out.writeString(price)
        out.writeString(sizes)
        out.writeString(style)
        out.writeString(categoryName)
        out.writeString(skuLaunchDateCST)
        // Presence flag, then the nested reservation is written inline, not as a separate
        // Parcelable; the reader must use EventReservationInfoWS.CREATOR at the same position.
        if (reservation == null) out.writeInt(0)
        else  {
            out.writeInt(1)
            reservation!!.writeToParcel(out, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isProductLaunched) 1 else 0)
        out.writeInt(if (isProductReserved) 1 else 0)
        // Written unconditionally because it is non-null, so 0 from the default and a real
        // timestamp are indistinguishable to the reader.
        out.writeLong(skuLaunchDateTimestamp)
        // Nullable rank uses a flag: null writes one int, 0; rank 5 writes two ints, 1 and then 5.
        if (rank == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(rank!!)
        }

    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ReleaseCalendarProductWS> {
            override fun createFromParcel(parcel: Parcel): ReleaseCalendarProductWS {
                return ReleaseCalendarProductWS(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EventReservationInfoWS.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReleaseCalendarProductWS?> {
                return arrayOfNulls(size)
            }
        }
    }

}
