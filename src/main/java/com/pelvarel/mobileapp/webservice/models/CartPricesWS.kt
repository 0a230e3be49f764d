package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

data class CartPricesWS(
    var country: CountryWS? = null,
    var postalCode: String? = null,
    var town: String? = null,
    var region: RegionWS? = null
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker precedes each nullable object so the reader can tell null from a written
        // value.
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country!!.writeToParcel(out, flags)
        }
        out.writeString(postalCode)
        out.writeString(town)

        if (region == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            region!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CartPricesWS> = object : Parcelable.Creator<CartPricesWS> {

            // Arguments are evaluated in order, matching the write order: country, postalCode,
            // town, region.
            override fun createFromParcel(incomingParcel: Parcel) = CartPricesWS(
                    if (incomingParcel.readInt() == 0) null else CountryWS.CREATOR.createFromParcel(incomingParcel),
                    incomingParcel.readString(),
                    incomingParcel.readString(),
                    if (incomingParcel.readInt() == 0) null else RegionWS.CREATOR.createFromParcel(incomingParcel))

            override fun newArray(size: Int): Array<CartPricesWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
