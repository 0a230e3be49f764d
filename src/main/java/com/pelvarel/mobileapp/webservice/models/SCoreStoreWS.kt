/*
 * Carries one store record that a Moshi-generated adapter decodes from JSON, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in declaration
 * order. CREATOR.createFromParcel reads them back in exactly that order and passes them
 * positionally to the constructor, so the two must change together. Nullable numbers and the
 * nested delivery mode are preceded by an int flag, while nullable strings rely on Parcel's own
 * null handling.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SCoreStoreWS(

    val storeName: String? = null,

    val storeNumber: String? = null,

    val formattedAddress: String? = null,

    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,

    val phone: String? = null,

    val state: String? = null,
    val stateName: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryName: String? = null,

    val latitude: Double? = null,

    val longitude: Double? = null,

    val formattedDistance: String? = null,

    val status: String? = null,

    val eligibleForBopis: Boolean = false,

    val productAvailable: Boolean = false,

    val deliveryMode: DeliveryModeGroupWS?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeName)
        dest.writeString(storeNumber)
        dest.writeString(formattedAddress)

        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)

        dest.writeString(phone)

        dest.writeString(state)
        dest.writeString(stateName)
        dest.writeString(zipCode)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(countryName)

        // A 0 flag means null and nothing follows, while 1 is followed by the double; so a
        // latitude of 40.5 writes 1 then 40.5, and null writes only 0.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }

        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }

        dest.writeString(formattedDistance)

        dest.writeString(status)

        // Booleans are written as ints, and the reader treats any nonzero int as true.
        dest.writeInt(if (eligibleForBopis) 1 else 0)

        dest.writeInt(if (productAvailable) 1 else 0)

        // The nested group is written inline rather than through writeParcelable, so no class name
        // is recorded; after the flag, the reader calls DeliveryModeGroupWS.CREATOR directly.
        if (deliveryMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryMode.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Reading order mirrors writeToParcel field by field, so inserting or moving a field on
         * one side only shifts every later read.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<SCoreStoreWS> {
            override fun createFromParcel(parcel: Parcel) = SCoreStoreWS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readDouble(),

                    if (parcel.readInt() == 0) null else parcel.readDouble(),

                    parcel.readString(),

                    parcel.readString(),

                    parcel.readInt() != 0,

                    parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else DeliveryModeGroupWS.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SCoreStoreWS>(size)
        }
    }
}
