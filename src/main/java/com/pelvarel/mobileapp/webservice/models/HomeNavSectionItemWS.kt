package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

@Suppress("CanBePrimaryConstructorProperty")
class HomeNavSectionItemWS(
    val name: String,
    val path: String?,
    val query: String?,
    val sort: String?,
    val image: HomeNavImageWS?,
    val url: String?,
    val category: String?,
    val listType: Int?,
    val items: List<HomeNavSectionItemWS>?
) : Parcelable {
    /**
     * Name is required and throws on null. Image and items carry presence flags, while the other
     * strings rely on writeString's own null handling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else HomeNavImageWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // Children are read recursively with this class's own creator, so nesting depth equals
            // the recursion depth on both read and write.
            val size = parcel.readInt()
            val list = ArrayList<HomeNavSectionItemWS>(size)
            for (index in 0 until size) list.add(CREATOR.createFromParcel(parcel))
            list
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        out.writeString(query)
        out.writeString(sort)
        // The flag 1 is written before the image's own fields, which the constructor checks before
        // calling the image creator.
        if (image == null) out.writeInt(0) else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(url)
        out.writeString(category)
        if (listType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(listType)
        }
        if (items == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(items.size)
            // Items are written recursively with no per-item null flag. A cycle in items would
            // never end.
            for (item in items) item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeNavSectionItemWS> {
            override fun createFromParcel(parcel: Parcel): HomeNavSectionItemWS {
                return HomeNavSectionItemWS(parcel)
            }

            override fun newArray(size: Int): Array<HomeNavSectionItemWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
