/*
 * Models a postal address that is read from JSON by a Moshi adapter and handed between Android
 * components as a Parcelable. isSameAddressAs compares two addresses on their delivery fields and
 * ignores id, email, country, type and the billing, shipping and default flags. writeToParcel and
 * createFromParcel share one fixed field order. Nested CountryWS and RegionWS values are written
 * and read by their own parcel code at their place in that sequence.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import com.squareup.moshi.JsonClass

/**
 * Every property is mutable and defaults to null, except type, which starts as "Home/Business
 * Address" when the caller passes nothing.
 */
@JsonClass(generateAdapter = true)
class AddressWS(
    var billingAddress: Boolean? = null,
    var country: CountryWS? = null,
    var defaultAddress: Boolean? = null,
    var email: String? = null,
    var firstName: String? = null,
    var formattedAddress: String? = null,
    var id: String? = null,
    var isFPO: Boolean? = null,
    var lastName: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var phone: String? = null,
    var postalCode: String? = null,
    var region: RegionWS? = null,
    var regionFPO: String? = null,
    var setAsBilling: Boolean? = null,
    var setAsDefaultBilling: Boolean? = null,
    var setAsDefaultShipping: Boolean? = null,
    var shippingAddress: Boolean? = null,
    var town: String? = null,
    var type: String? = "Home/Business Address",
    var visibleInAddressBook: Boolean? = null,
    var companyName: String? = null
) : Parcelable {

    /**
     * True when both are null or both hold equal text; a null against a non-null value gives
     * false.
     */
    private fun isSame(s1: String?, s2: String?) = (s1 == null && s2 == null) || (s1 != null && s1 == s2)

    /**
     * Phones are compared after PhoneNumberUtils.normalizeNumber strips formatting, so "555-0100"
     * and "555 0100" both become "5550100" and match. This address must have a region: if
     * this.region is null the result is false, even when newAddress has none. The null check runs
     * before the !!, so no exception is thrown.
     */
    fun isSameAddressAs(newAddress: AddressWS) =
        (
            isSame(this.firstName, newAddress.firstName) &&
                isSame(this.lastName, newAddress.lastName) &&
                isSame(this.line1, newAddress.line1) &&
                isSame(this.line2, newAddress.line2) &&
                isSame(
                    PhoneNumberUtils.normalizeNumber(this.phone),
                    PhoneNumberUtils.normalizeNumber(newAddress.phone)
                ) &&
                this.region != null &&
                isSame(this.region!!.isocode, newAddress.region?.isocode) &&
                isSame(this.regionFPO, newAddress.regionFPO) &&
                isSame(this.postalCode, newAddress.postalCode) &&
                isSame(this.town, newAddress.town) &&
                isSame(this.companyName, newAddress.companyName)
            )

    /**
     * Each nullable Boolean is a presence int followed by a value int (null writes 0, true writes
     * 1 then 1). Each nested object is a presence int followed by its own fields. Adding or moving
     * a line here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (billingAddress == null) 0 else 1)
        billingAddress?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeInt(if (country == null) 0 else 1)
        country?.writeToParcel(dest, flags)
        dest.writeInt(if (defaultAddress == null) 0 else 1)
        defaultAddress?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(this.email)
        dest.writeString(this.firstName)
        dest.writeString(this.formattedAddress)
        dest.writeString(this.id)
        dest.writeInt(if (isFPO == null) 0 else 1)
        isFPO?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(this.lastName)
        dest.writeString(this.line1)
        dest.writeString(this.line2)
        dest.writeString(this.phone)
        dest.writeString(this.postalCode)
        dest.writeInt(if (region == null) 0 else 1)
        region?.writeToParcel(dest, flags)
        dest.writeString(this.regionFPO)
        dest.writeInt(if (setAsBilling == null) 0 else 1)
        setAsBilling?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeInt(if (setAsDefaultBilling == null) 0 else 1)
        setAsDefaultBilling?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeInt(if (setAsDefaultShipping == null) 0 else 1)
        setAsDefaultShipping?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeInt(if (shippingAddress == null) 0 else 1)
        shippingAddress?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(this.town)
        dest.writeString(this.type)
        dest.writeInt(if (visibleInAddressBook == null) 0 else 1)
        visibleInAddressBook?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(this.companyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Constructor arguments are evaluated left to right, so each read takes the next value in
     * write order. The presence int is read first and decides whether a value int or a nested
     * object follows.
     */
    companion object CREATOR : Parcelable.Creator<AddressWS> {
        override fun createFromParcel(parcel: Parcel): AddressWS {
            return AddressWS(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CountryWS.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RegionWS.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Gives the platform an empty typed array to fill when it unparcels arrays of addresses.
         */
        override fun newArray(size: Int): Array<AddressWS?> {
            return arrayOfNulls(size)
        }
    }

}
