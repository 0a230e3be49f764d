/*
 * Holds a product model record: identifiers, company and banner codes, language, name,
 * description, brand, and keyword, gender and sport lists. It is parsed by a Moshi-generated
 * adapter and sent through Parcels. writeToParcel emits the thirteen fields in declaration order,
 * and createFromParcel reads them back in that order. Nullable Ints and Booleans use a presence
 * int followed by the value, while strings and string lists rely on Parcel's null handling.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPModelWS(
    val id: String? = null,
    val modelWebKey: Int? = null,
    val companyNumber: String? = null,
    val banner: String? = null,
    val languageIsoCode: String? = null,
    val active: Boolean? = null,
    val number: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val keywords: List<String>? = null,
    val brand: String? = null,
    val genders: List<String>? = null,
    val sports: List<String>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)

        // For a nullable Int, the flag is followed by the raw value: modelWebKey = 42 writes [1,
        // 42] and null writes [0]. A stored 0 stays distinct from null because the flag carries
        // presence.
        if (modelWebKey == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modelWebKey)
        }

        out.writeString(companyNumber)

        out.writeString(banner)

        out.writeString(languageIsoCode)

        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (active) 1 else 0)
        }

        if (number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(number)
        }

        out.writeString(name)

        out.writeString(description)

        // writeStringList writes -1 as the length for a null list, so createStringArrayList
        // returns null rather than an empty list.
        out.writeStringList(keywords)

        out.writeString(brand)

        out.writeStringList(genders)

        out.writeStringList(sports)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPModelWS> =
            object : Parcelable.Creator<PCorePDPModelWS> {
                override fun createFromParcel(parcel: Parcel): PCorePDPModelWS {
                    return PCorePDPModelWS(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<PCorePDPModelWS?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
