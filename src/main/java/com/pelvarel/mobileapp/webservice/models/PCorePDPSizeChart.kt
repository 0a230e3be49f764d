/*
 * Carries a size chart from JSON into Parcelable form: an id, grids of labelled sizes, a tip text
 * and an image reference. Grids are flattened into the same parcel. writeToParcel writes each grid
 * inline, and the Parcel constructor rebuilds them through PCorePDPSizeChartGrid.CREATOR, so both
 * sides must agree on field order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPSizeChart (
    val id: String? = null,
    val sizeChartGridMap: List<PCorePDPSizeChartGrid>? = null,
    val sizeChartTipTx: String? = null,
    val sizeChartImage: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<PCorePDPSizeChartGrid>(count).apply {
                repeat(count) { add(PCorePDPSizeChartGrid.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0 flag means a null list. Otherwise the count follows and then that many grids, so an
        // empty list writes 1, 0 and reads back as an empty ArrayList, not null.
        if (sizeChartGridMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizeChartGridMap.size)
            for (grid in sizeChartGridMap) {
                grid.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sizeChartTipTx)
        parcel.writeString(sizeChartImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCorePDPSizeChart> {
        override fun createFromParcel(parcel: Parcel): PCorePDPSizeChart {
            return PCorePDPSizeChart(parcel)
        }

        override fun newArray(size: Int): Array<PCorePDPSizeChart?> {
            return arrayOfNulls(size)
        }
    }
}
