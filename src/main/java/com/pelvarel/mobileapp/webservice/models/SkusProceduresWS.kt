package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class SkusProceduresWS(
        val procedure: String,
        val sku: String,
        val procedureText: String?) : Parcelable {

    /**
     * Written in the order procedure, sku, procedureText. createFromParcel reads the three strings
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(procedure)
        dest.writeString(sku)
        dest.writeString(procedureText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SkusProceduresWS> {
            override fun createFromParcel(parcel: Parcel) = SkusProceduresWS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SkusProceduresWS>(size)
        }
    }
}
