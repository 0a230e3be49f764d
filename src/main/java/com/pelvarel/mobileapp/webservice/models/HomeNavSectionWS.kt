package com.pelvarel.mobileapp.webservice.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Hand-written Parcelable, so the lint check for a generated creator is suppressed. The field
 * order in writeToParcel must match createFromParcel exactly, because a Parcel is read back
 * strictly in sequence.
 */
@SuppressLint("ParcelCreator")
class HomeNavSectionWS(val path: String?, val query: String?, val sort: String?, val category: String?, val name: String?, val items: MutableList<HomeNavSectionItemWS>? = null, val image: HomeNavImageWS?, val listType: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(query)
        out.writeString(sort)
        out.writeString(category)
        out.writeString(name)
        // Nullable lists and objects get a 0/1 presence flag first, then the size and the
        // elements. For example, a two-item list writes 1, 2, item, item.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (listType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(listType)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeNavSectionWS> {
        override fun createFromParcel(parcel: Parcel): HomeNavSectionWS {
            val path = parcel.readString()
            val query = parcel.readString()
            val sort = parcel.readString()
            val category = parcel.readString()
            val name = parcel.readString()
            // A flag of 0 means nothing else was written for this field, so no count may be read
            // here.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                // MutableList evaluates its initializer in index order, so items are read back in
                // the order they were written.
                MutableList(parcel.readInt()) {
                    HomeNavSectionItemWS.CREATOR.createFromParcel(parcel)
                }
            }
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                HomeNavImageWS.CREATOR.createFromParcel(parcel)
            }
            val listType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return HomeNavSectionWS(path, query, sort, category, name, items, image, listType)
        }

        override fun newArray(size: Int): Array<HomeNavSectionWS?> {
            return Array(size, { null })
        }

    }

}
