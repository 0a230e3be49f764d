/*
 * Carries paging details for a result set, decoded by a Moshi-generated adapter. When parceled,
 * each nullable Int is preceded by a 0/1 presence flag and the sort string carries its own null
 * marker. CREATOR reads the fields back in the order writeToParcel writes them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginationWS (val currentPage: Int?,
                    val pageSize: Int?,
                    val totalPages: Int?,
                    val totalResults: Int?,
                    val sort: String?) : Parcelable {

    /**
     * Computed on each access and never parceled: a currentPage of 3 yields 4, and a missing
     * currentPage yields 0. It does not consult totalPages.
     */
    val nextPageIndex: Int
        get() = if (currentPage != null) {
            currentPage + 1
        } else 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Int is written as flag then value, so a currentPage of 2 writes 1, 2 and null
        // writes 0.
        if (this.currentPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.currentPage)
        }
        if (this.pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pageSize)
        }
        if (this.totalPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.totalPages)
        }
        if (this.totalResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.totalResults)
        }
        dest.writeString(this.sort)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaginationWS> = object : Parcelable.Creator<PaginationWS> {
            override fun createFromParcel(source: Parcel): PaginationWS {
                // The reader takes four flag-guarded Ints before the sort string, matching the
                // write order.
                return PaginationWS(if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<PaginationWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
