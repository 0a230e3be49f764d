/*
 * Holds one VIP offer read from JSON with capitalized keys, which @field:Json names map to
 * camel-case properties, and flattens it into a Parcel for passing between Android components.
 * Strings are written directly because Parcel.writeString accepts null, while each nullable Int
 * gets a presence flag first. createFromParcel must read the fourteen values in exactly the order
 * writeToParcel writes them. Reordering either side shifts every later field.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VipOfferWS(
        @field:Json(name = "CompanyNumber") var companyNumber: Int? = null,
        @field:Json(name = "CPC") var cpc: String? = null,
        @field:Json(name = "CustomerNumber") var customerNumber: String? = null,
        @field:Json(name = "Discount") var discount: String? = null,
        @field:Json(name = "DiscountDesc") var discountDesc: String? = null,
        @field:Json(name = "DiscountQualifier") var discountQualifier: String? = null,
        @field:Json(name = "EffectiveDate") var effectiveDate: String? = null,
        @field:Json(name = "ExpirationDate") var expirationDate: String? = null,
        @field:Json(name = "GroupId") var groupId: Int? = null,
        @field:Json(name = "OfferType") var offerType: Int? = null,
        @field:Json(name = "SourceCodeTitle") var sourceCodeTitle: String? = null,
        @field:Json(name = "SourceCodeDesc") var sourceCodeDesc: String? = null,
        @field:Json(name = "SourceCodeName") var sourceCodeName: String? = null,
        @field:Json(name = "StoreId") var storeId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a companyNumber of 7 is written as 1 then 7. A null one is written as a lone 0,
        // so it takes one int slot instead of two.
        companyNumber.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(it)
            }
        }
        // The dates are kept as raw strings, so they are not parsed or checked here or when read
        // back.
        parcel.writeString(cpc)
        parcel.writeString(customerNumber)
        parcel.writeString(discount)
        parcel.writeString(discountDesc)
        parcel.writeString(discountQualifier)
        parcel.writeString(effectiveDate)
        parcel.writeString(expirationDate)
        groupId.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(it)
            }
        }
        offerType.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(sourceCodeTitle)
        parcel.writeString(sourceCodeDesc)
        parcel.writeString(sourceCodeName)
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipOfferWS> {
        override fun createFromParcel(parcel: Parcel): VipOfferWS {
            return VipOfferWS(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VipOfferWS?> {
            return arrayOfNulls(size)
        }
    }
}
