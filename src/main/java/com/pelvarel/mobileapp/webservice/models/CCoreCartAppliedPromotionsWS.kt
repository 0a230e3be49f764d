/*
 * Describes one applied promotion by code, description, promo type and search key, decoded by
 * Moshi and parcelled as those four strings in that order.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAppliedPromotionsWS (val code: String?,
                                    val description: String?,
                                    val promoType: String?,
                                    val searchKey: String?): Parcelable{
    /**
     * Reads the strings in the order writeToParcel writes them. The Parcel carries no field names,
     * so reordering either side scrambles the fields.
     */
    private constructor(inParcel: Parcel) : this(code = inParcel.readString(),
        description = inParcel.readString(),
        promoType = inParcel.readString(),
        searchKey = inParcel.readString()
        )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
        dest.writeString(promoType)
        dest.writeString(searchKey)
    }

    companion object CREATOR : Parcelable.Creator<CCoreCartAppliedPromotionsWS> {
        override fun createFromParcel(parcel: Parcel): CCoreCartAppliedPromotionsWS {
            return CCoreCartAppliedPromotionsWS(parcel)
        }

        override fun newArray(size: Int): Array<CCoreCartAppliedPromotionsWS?> {
            return arrayOfNulls(size)
        }
    }
}
