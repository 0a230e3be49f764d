package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class OrderHistoryWS(
        val customerInfo: CustomerInfoWS? = null,
        val activities: List<OrderActivityItemWS>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryWS> = object : Parcelable.Creator<OrderHistoryWS> {
            override fun createFromParcel(source: Parcel): OrderHistoryWS {
                return OrderHistoryWS(source)
            }

            override fun newArray(size: Int): Array<OrderHistoryWS?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The list is stored as a presence flag, the size, then each element without a per-element flag
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else CustomerInfoWS.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else MutableList<OrderActivityItemWS>(source.readInt()) {
                OrderActivityItemWS.CREATOR.createFromParcel(source)
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with the private constructor: customerInfo flag and object first, then the
     * activities flag, size and elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (customerInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            customerInfo.writeToParcel(dest, flags)
        }
        // Null writes only 0, while an empty list writes 1 and size 0, so the two stay distinct
        // after reading back.
        if (activities == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(activities.size)
            // No per-element flag, so a null element would fail when written.
            for (item in activities) item.writeToParcel(dest, flags)
        }
    }
}
