package com.pelvarel.mobileapp.webservice.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Each nullable non-string field is written as a 0/1 flag followed by its value. Every read in
 * createFromParcel must mirror these writes one for one, or all later fields shift.
 */
@SuppressLint("ParcelCreator")
class HomeNavWS(
        val name: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val image: HomeNavImageWS? = null,
        val search: HomeNavSearchWS? = null,
        val sections: MutableList<HomeNavSectionWS>? = null,
        val trackingId: String? = null,
        val url: String? = null,
        val countries: MutableList<String>? = null,
        val type: Int,
        val gridType: Int,
        val ctaUrl: String? = null,
        val ctaButtonType: Int? = null,
        val items: MutableList<HomeNavSectionItemWS>? = null,
        val navType: Int? = null,
        val releaseType: Int? = null,
        val body: String? = null,
        val buttonType: Int? = 0,
        val buttonText: String? = null,
        val id: Int? = 0
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(subtitle)
        out.writeString(title)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (search == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            search.writeToParcel(out, flags)
        }
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sections.size)
            for (item in sections) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(trackingId)
        out.writeString(url)
        // writeStringList writes its own null marker (a -1 length), so countries needs no extra
        // flag. It must be read back with createStringArrayList.
        out.writeStringList(countries)
        // type and gridType are non-null Ints and are written with no presence flag.
        out.writeInt(type)
        out.writeInt(gridType)
        out.writeString(ctaUrl)
        if (ctaButtonType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ctaButtonType)
        }
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
        if (navType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(navType)
        }
        if (releaseType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(releaseType)
        }
        out.writeString(body)
        // buttonType and id default to 0, but an explicit null is still kept apart from 0 by the
        // flag.
        if (buttonType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buttonType)
        }
        out.writeString(buttonText)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeNavWS> {
        override fun createFromParcel(parcel: Parcel): HomeNavWS {
            val name = parcel.readString()
            val subtitle = parcel.readString()
            val title = parcel.readString()
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                HomeNavImageWS.CREATOR.createFromParcel(parcel)
            }
            val search = if (parcel.readInt() == 0) {
                null
            } else {
                HomeNavSearchWS.CREATOR.createFromParcel(parcel)
            }
            // A section list written as 1, 0 comes back as an empty list, not null.
            val sections = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) {
                    HomeNavSectionWS.CREATOR.createFromParcel(parcel)
                }
            }
            val trackingId = parcel.readString()
            val url = parcel.readString()
            // A null list comes back as null. A non-null list comes back as an ArrayList.
            val countries = parcel.createStringArrayList()
            val type = parcel.readInt()
            val gridType = parcel.readInt()
            val ctaUrl = parcel.readString()
            val ctaButtonType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) {
                    HomeNavSectionItemWS.CREATOR.createFromParcel(parcel)
                }
            }
            val navType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val releaseType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val body = parcel.readString()
            val buttonType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val buttonText = parcel.readString()
            val id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Arguments are passed in constructor order, not by name. Reordering the constructor
            // parameters silently mismatches same-typed fields.
            return HomeNavWS(
                    name,
                    subtitle,
                    title,
                    image,
                    search,
                    sections,
                    trackingId,
                    url,
                    countries,
                    type,
                    gridType,
                    ctaUrl,
                    ctaButtonType,
                    items,
                    navType,
                    releaseType,
                    body,
                    buttonType,
                    buttonText,
                    id)
        }

        override fun newArray(size: Int): Array<HomeNavWS?> {
            return Array(size, { null })
        }

    }

}
