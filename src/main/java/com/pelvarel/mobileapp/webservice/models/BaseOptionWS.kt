/*
 * Carries one optional SelectedWS, which a generated Moshi adapter decodes from JSON and which
 * Android components can pass as a Parcelable. writeToParcel and the Parcel constructor share one
 * layout, and CREATOR depends on it.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseOptionWS(val selected: SelectedWS?) : Parcelable {

    /**
     * Must read exactly what writeToParcel wrote: on flag 0 nothing more is consumed, otherwise
     * SelectedWS.CREATOR reads the nested fields that follow the flag.
     */
    private constructor(inParcel: Parcel) : this(
        selected = if (inParcel.readInt() == 0) {
            null
        } else {
            SelectedWS.CREATOR.createFromParcel(inParcel)
        }
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOptionWS> = object : Parcelable.Creator<BaseOptionWS> {
            override fun createFromParcel(source: Parcel): BaseOptionWS = BaseOptionWS(source)
            override fun newArray(size: Int): Array<BaseOptionWS?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the selection is present
        when (selected) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                selected.writeToParcel(dest, flags)
            }
        }
    }
}
