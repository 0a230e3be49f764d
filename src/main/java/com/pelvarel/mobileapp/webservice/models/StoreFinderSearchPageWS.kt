package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every nullable Double and object is preceded by an int presence marker. The list is written as a
 * marker, then its size, then each store in turn.
 */
class StoreFinderSearchPageWS(
        val boundEastLongitude: Double?,
        val boundNorthLatitude: Double?,
        val boundSouthLatitude: Double?,
        val boundWestLongitude: Double?,
        val locationText: String?,
        val pagination: PaginationWS?,
        val sourceLatitude: Double?,
        val sourceLongitude: Double?,
        var stores: List<StoreWS>?): Parcelable {

    /**
     * This property is outside the constructor and is never written to the parcel, so it is always
     * null after a round trip.
     */
    var sCoreStores: Array<SCoreStoreWS>? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (boundEastLongitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(boundEastLongitude)
        }
        if (boundNorthLatitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(boundNorthLatitude)
        }
        if (boundSouthLatitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(boundSouthLatitude)
        }
        if (boundWestLongitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(boundWestLongitude)
        }
        out.writeString(locationText)
        if (pagination == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            pagination!!.writeToParcel(out, flags)
        }
        if (sourceLatitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(sourceLatitude)
        }
        if (sourceLongitude == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            out.writeDouble(sourceLongitude)
        }
        // Copied to a local because the property is a var; this lets the compiler smart-cast it to
        // non-null for the size and the loop.
        val stores = this.stores
        if (stores == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            // size followed by each store, without per-item markers
            out.writeInt(stores.size)
            for (store in stores) {
                store.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreFinderSearchPageWS> = object : Parcelable.Creator<StoreFinderSearchPageWS> {
            // Reads must mirror the writes exactly: four bounds, the text, pagination, two source
            // coordinates, then the store list.
            override fun createFromParcel(parcel: Parcel): StoreFinderSearchPageWS {
                return StoreFinderSearchPageWS(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else PaginationWS.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else {
                            // An empty list is written as marker 1 with size 0, so it comes back
                            // as an empty list rather than null.
                            val size = parcel.readInt()
                            ArrayList<StoreWS>(size).apply {
                                for (index in 0 until size) {
                                    add(StoreWS.CREATOR.createFromParcel(parcel))
                                }
                            }
                        })
            }

            override fun newArray(size: Int): Array<StoreFinderSearchPageWS?> {
                return arrayOfNulls(size)
            }
        }
    }

}
