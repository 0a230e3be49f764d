/*
 * Holds one value with its count, name, query and hide and selected states, parsed from JSON by a
 * Moshi-generated adapter. It is parcelled with a 0/1 presence flag before each non-String field
 * so that nulls survive the round trip. The private constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValueWS(
    val count: Int?,
    val hide: Boolean?,
    val name: String?,
    val query: QueryValueWS?,
    val selected: Boolean?
): Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // A count of 0 is kept distinct from null: 0 is written as 1 then 0, while null is
                // written as 0 alone.
                if(it==0) null else parcel.let { it.run {parcel.readInt()}  } },
            parcel.readInt().let {
                if(it==0) null else parcel.run { parcel.readInt() != 0 } },
            parcel.readString(),
            parcel.readInt().let {
                // QueryValueWS is read inline from the same parcel right after its flag.
                if(it==0) null else parcel.let { QueryValueWS.CREATOR.createFromParcel(it) } },
            parcel.readInt().let {
                if(it==0) null else parcel.run { parcel.readInt() != 0 } })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        count.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(it)}} }
        hide.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
        dest.writeString(name)
        query.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.writeToParcel(dest, flags)} }
        // selected is written last and read last, so any added field must take the same position
        // on both sides.
        selected.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValueWS> {
        override fun createFromParcel(parcel: Parcel): ValueWS {
            return ValueWS(parcel)
        }

        override fun newArray(size: Int): Array<ValueWS?> {
            return arrayOfNulls(size)
        }
    }


}
