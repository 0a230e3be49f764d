package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout: a 1/0 flag before the options list and before selected, then variantType;
 * createFromParcel must read in this exact order.
 */
class EntryBaseOptionWS(val options:  MutableList<EntryOptionWS>?,
                        val selected: EntryOptionWS?,
                        val variantType: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A present list is written as flag 1, its count, then each item; a null list is just flag
        // 0, so an empty list stays distinct from null.
        options?.let {
            out.writeInt(1)
            out.writeInt(options.size)
            for (i in 0 until options.size) {
                options[i].writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        selected?.let {
            out.writeInt(1)
            selected.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(variantType)
    }

    companion object CREATOR : Parcelable.Creator<EntryBaseOptionWS> {
        override fun createFromParcel(parcel: Parcel): EntryBaseOptionWS {
            // Reads the presence flag first, then the count; any nonzero flag counts as present.
            val options = if(parcel.readInt() != 0){ val size = parcel.readInt()
                val options: MutableList<EntryOptionWS> = mutableListOf()
                for(i in 0 until size){
                    options.add(EntryOptionWS.createFromParcel(parcel))
                }
                options
            } else {
                null
            }
            val selected= if(parcel.readInt() != 0){
                EntryOptionWS.createFromParcel(parcel)
            } else {
                null
            }
            val variantType= parcel.readString()
            return EntryBaseOptionWS(options, selected, variantType)
        }

        override fun newArray(size: Int): Array<EntryBaseOptionWS?> {
            return arrayOfNulls(size)
        }
    }
}
