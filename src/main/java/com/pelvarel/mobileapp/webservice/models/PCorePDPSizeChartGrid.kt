/*
 * Pairs a size label with its list of size strings, read from JSON and passed between components
 * as a Parcelable.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPSizeChartGrid(
    val label: String? = null,
    val sizes: List<String>? = null
): Parcelable {
    /**
     * createStringArrayList returns null when writeStringList was given null, so this list needs
     * no separate presence flag, unlike the list fields in the other models.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(sizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCorePDPSizeChartGrid> {
        override fun createFromParcel(parcel: Parcel): PCorePDPSizeChartGrid {
            return PCorePDPSizeChartGrid(parcel)
        }

        override fun newArray(size: Int): Array<PCorePDPSizeChartGrid?> {
            return arrayOfNulls(size)
        }
    }
}
