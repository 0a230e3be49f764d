/*
 * Holds one facet of a web-service response, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. Each nullable field is preceded by an int flag, 0 for null
 * and 1 for present, except the strings, which Parcel.writeString records on its own. The values
 * list is written as a count followed by each ValueWS's own parcel form, which ValueWS.CREATOR
 * then reads back in place.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@Suppress("CanBePrimaryConstructorProperty", "MemberVisibilityCanPrivate")
@JsonClass(generateAdapter = true)
class FacetWS(
    val category: Boolean?,
    val code: String?,
    val multiSelect: Boolean?,
    val name: String?,
    val priority: Int?,
    val values: List<ValueWS>?,
    val visible: Boolean?
) : Parcelable {
    /**
     * Each Boolean is stored as a flag followed by 0 or 1, so a false value is written as 1, 0 and
     * a null as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // The size written by writeToParcel gives how many ValueWS records follow, and a size
            // of 0 gives an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<ValueWS>(size)
            for (index in 0 until size) list.add(ValueWS.CREATOR.createFromParcel(parcel))
            list
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order here must be repeated in the Parcel constructor, or every
     * later field is read from the wrong ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (category == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (category) 1 else 0)
        }
        out.writeString(code)
        if (multiSelect == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (multiSelect) 1 else 0)
        }
        out.writeString(name)
        if (priority == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        if (values == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(values.size)
            for (value in values) value.writeToParcel(out, flags)
        }
        if (visible == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (visible) 1 else 0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacetWS> {
            override fun createFromParcel(parcel: Parcel): FacetWS {
                return FacetWS(parcel)
            }

            override fun newArray(size: Int): Array<FacetWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
