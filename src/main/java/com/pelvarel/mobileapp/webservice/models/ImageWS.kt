/*
 * Holds one image's metadata for Moshi parsing and round-trips it through an Android Parcel.
 * galleryIndex is the only field stored behind a 0/1 presence flag.
 */
package com.pelvarel.mobileapp.webservice.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@SuppressLint("ParcelCreator")
@JsonClass(generateAdapter = true)
class ImageWS(
        val altText: String?,
        val format: String?,
        val galleryIndex: Int?,
        val imageType: String?,
        val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(altText)
        out.writeString(format)
        // let returns the Unit from writeInt, which is non-null, so the elvis branch writes 0 only
        // when galleryIndex itself is null.
        galleryIndex?.let {
            out.writeInt(1)
            out.writeInt(galleryIndex)
        } ?: out.writeInt(0)
        out.writeString(imageType)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ImageWS> {
        override fun createFromParcel(parcel: Parcel): ImageWS {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
            // same order writeToParcel filled it.
            return ImageWS(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageWS?> {
            return Array(size, { null })
        }

    }
}
