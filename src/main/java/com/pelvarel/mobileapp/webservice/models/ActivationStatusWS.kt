/*
 * Carries a user's activation status plus optional profile fields, read from JSON by a Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivationStatusWS(
    val activationStatus: String,
    val birthday: String?,
    val firstName: String?,
    val lastName: String?,
    val ssoComplete: Boolean?,
    val userId: String?,
    val validationToken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.activationStatus)
        dest.writeString(this.birthday)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        // A nullable Boolean is stored as a presence int and then a value int: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        dest.writeInt(if (ssoComplete == null) 0 else 1)
        ssoComplete?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(this.userId)
        dest.writeString(this.validationToken)
    }

    companion object CREATOR : Parcelable.Creator<ActivationStatusWS> {
        override fun createFromParcel(parcel: Parcel): ActivationStatusWS {
            // Arguments are evaluated left to right, so each read takes the next value written
            // above. activationStatus is never written as null, which the non-null assertion
            // relies on.
            return ActivationStatusWS(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivationStatusWS?> {
            return arrayOfNulls(size)
        }
    }
}
