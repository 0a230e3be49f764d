package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Address sent for validation; all fields default to null so callers set only what they have, and
 * the parcel keeps constructor order.
 */
class ValidateEuropeAddressWS(
    var id: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var town: String? = null,
    var postalCode: String? = null,
    var country: CountryWS? = null,
    var companyName: String? = null,
    var shippingAddress: Boolean? = null,
    var visibleInAddressBook: Boolean? = null,
    var formattedAddress: String? = null,
    var fpo: Boolean? = null
): Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // CountryWS is read in place from the same parcel, so its own layout must end exactly
            // where companyName begins.
            if(it==0) null else parcel.let { CountryWS.CREATOR.createFromParcel(it) } },
        parcel.readString(),
        parcel.readInt().let {
            // Flag then value: shippingAddress true is written as 1, 1; null as a single 0.
            if(it==0) null else parcel.run { parcel.readInt() != 0 } },
        parcel.readInt().let {
            if(it==0) null else parcel.run { parcel.readInt() != 0 } },
        parcel.readString(),
        parcel.readInt().let {
            if(it==0) null else parcel.run { parcel.readInt() != 0 } })

    /**
     * Strings are written directly since the parcel encodes null strings; nullable objects and
     * Booleans use a leading 0/1 presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(town)
        dest.writeString(postalCode)
        country.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.writeToParcel(dest, flags)} }
        dest.writeString(companyName)
        shippingAddress.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
        visibleInAddressBook.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
        dest.writeString(formattedAddress)
        // fpo is last in both write and read order; moving it changes the format.
        fpo.let { if(it==null) dest.writeInt(0) else {dest.writeInt(1);it.run {dest.writeInt(if(it) 1 else 0)}} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateEuropeAddressWS> {
        override fun createFromParcel(parcel: Parcel): ValidateEuropeAddressWS {
            return ValidateEuropeAddressWS(parcel)
        }

        override fun newArray(size: Int): Array<ValidateEuropeAddressWS?> {
            return arrayOfNulls(size)
        }
    }


}
