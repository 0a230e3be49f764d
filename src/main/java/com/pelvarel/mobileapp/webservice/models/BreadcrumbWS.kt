/*
 * Describes one applied facet filter: facet and value codes and names, plus an optional
 * QueryValueWS, decoded by Moshi. The Parcel format is the four strings in field order, then a
 * presence int and, only when that int is 1, the nested QueryValueWS.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BreadcrumbWS(val facetCode: String?,
                   val facetName: String?,
                   val facetValueCode: String?,
                   val facetValueName: String?,
                   var removeQuery: QueryValueWS? = null) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreadcrumbWS> = object : Parcelable.Creator<BreadcrumbWS> {
            override fun createFromParcel(source: Parcel): BreadcrumbWS = BreadcrumbWS(source)
            override fun newArray(size: Int): Array<BreadcrumbWS?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order, because swapping any two reads would shift every later
     * field. A 0 flag stops reading before QueryValueWS.CREATOR is used.
     */
    private constructor(inParcel: Parcel) : this(
            facetCode = inParcel.readString(),
            facetName = inParcel.readString(),
            facetValueCode = inParcel.readString(),
            facetValueName = inParcel.readString(),
            removeQuery = if (inParcel.readInt() ==0)
                null
                else QueryValueWS.CREATOR.createFromParcel(inParcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(facetCode)
        target.writeString(facetName)
        target.writeString(facetValueCode)
        target.writeString(facetValueName)
        when(removeQuery)
        {
            null -> target.writeInt(0)
            else -> {
                target.writeInt(1)
                // The safe call is needed because removeQuery is a var, which the compiler cannot
                // smart-cast after the when check.
                removeQuery?.writeToParcel(target, flags)
            }

        }
    }
}
