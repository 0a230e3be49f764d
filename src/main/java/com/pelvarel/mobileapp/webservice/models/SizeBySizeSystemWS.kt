/*
 * Holds one size expressed in the US, UK and EU systems plus a mutable selected region, decoded by
 * Moshi and parcelled as four strings. Equality compares all four fields ignoring case, and
 * hashCode folds each field's case the same way, so equal objects hash alike.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SizeBySizeSystemWS(
    val us: String?,
    val uk: String?,
    val eu: String?,
    var selectedRegion: String?) : Parcelable {

    /**
     * Compares only the three sizes, so two objects that differ only in selectedRegion match here
     * but not in equals; two null values count as equal.
     */
    fun areSizesEqual(obj: Any?): Boolean {
        if (obj is SizeBySizeSystemWS) {
            return this.us.equals(obj.us, ignoreCase = true) && this.uk.equals(obj.uk, ignoreCase = true) && this.eu.equals(obj.eu, ignoreCase = true)
        }
        return false
    }

    override fun equals(obj: Any?): Boolean {
        if (obj is SizeBySizeSystemWS) {
            return this.us.equals(obj.us, ignoreCase = true) && this.uk.equals(obj.uk, ignoreCase = true) && this.eu.equals(obj.eu, ignoreCase = true) && this.selectedRegion.equals(obj.selectedRegion, ignoreCase = true)
        }
        return false
    }

    override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31  + caseInsensitiveHash(us)
        hash = hash * 31 + caseInsensitiveHash(uk)
        hash = hash * 31  + caseInsensitiveHash(eu)
        hash = hash * 31  + caseInsensitiveHash(selectedRegion)
        return hash
    }

    /**
     * Each char goes to upper and then lower case before hashing, so "M" and "m" yield the same
     * hash; this keeps hashCode consistent with the case-insensitive equals, and null contributes
     * 0.
     */
    private fun caseInsensitiveHash(value: String?): Int =
        value?.let { s -> String(CharArray(s.length) { Character.toLowerCase(Character.toUpperCase(s[it])) }).hashCode() } ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(us)
        dest.writeString(uk)
        dest.writeString(eu)
        dest.writeString(selectedRegion)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SizeBySizeSystemWS> {
            override fun createFromParcel(parcel: Parcel) = SizeBySizeSystemWS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SizeBySizeSystemWS>(size)
        }
    }
}
