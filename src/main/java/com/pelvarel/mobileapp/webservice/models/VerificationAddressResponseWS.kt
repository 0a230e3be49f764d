package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class VerificationAddressResponseWS(
        val decision: String? = null,
        val errors: ErrorListWS? = null,
        val residential: Boolean? = null,
        val recordType: String? = null,
        val suggestedAddresses: List<AddressWS>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(decision)
        // Nullable fields are written as a 0/1 presence flag followed by the value only when
        // present; createFromParcel reads the flag first and skips the value on 0.
        errors.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        residential.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(recordType)
        // The list goes out as flag, then size, then each address in order, so the reader can
        // rebuild it with List(size); an empty list keeps flag 1 and size 0.
        suggestedAddresses.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(it.size)
                it.forEach { address -> address.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationAddressResponseWS> {
        /**
         * Reads must follow writeToParcel's exact order, or every later field is misread.
         */
        override fun createFromParcel(parcel: Parcel): VerificationAddressResponseWS {
            return VerificationAddressResponseWS(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { ErrorListWS.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { AddressWS.createFromParcel(parcel) } })
        }

        override fun newArray(size: Int): Array<VerificationAddressResponseWS?> {
            return arrayOfNulls(size)
        }
    }
}
