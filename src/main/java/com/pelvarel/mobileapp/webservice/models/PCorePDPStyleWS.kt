package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable product style model; every field is optional, so the parcel format marks each
 * nullable non-string value with a 0/1 presence flag before its payload.
 */
class PCorePDPStyleWS(val id:String? = null,
                      val sku: String? = null,
                      val styleWebKey: Int? = null,
                      val modelWebKey: Int? = null,
                      val modelDocumentId: String? = null,
                      val companyNumber: String? = null,
                      val banner: String? = null,
                      val languageIsoCode: String? = null,
                      val active: Boolean? = null,
                      val description: String? = null,
                      val color: String? = null,
                      val primaryColor: String? = null,
                      val secondaryColors: List<String>? = null,
                      val width: String? =  null,
                      val ageBuckets: Array<PCorePDPAgeBucketWS>? = null,
                      val price: PCorePDPPriceWS? = null,
                      val flagsAndRestrictions: PCorePDPFlagsRestrictionsWS? = null,
                      val launchAttributes: PCorePDPLaunchAttributesWS? = null,
                      val giftCardDenominations: DoubleArray? = null,
                      val eligiblePaymentTypes: PCorePDPEligiblePaymentTypes? = null) : Parcelable  {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; createFromParcel must read in exactly this order, or
     * every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.sku)
        // Flag 0 means null and no value follows; flag 1 is followed by the int itself, so a real
        // 0 key survives distinct from null.
        if (this.styleWebKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.styleWebKey)
        }
        if (this.modelWebKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.modelWebKey)
        }
        dest.writeString(this.modelDocumentId)
        dest.writeString(this.companyNumber)
        dest.writeString(this.banner)
        dest.writeString(this.languageIsoCode)
        // The Boolean takes two ints: presence flag, then 1 for true or 0 for false.
        if (this.active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.active) 1 else 0)
        }
        dest.writeString(this.description)
        dest.writeString(this.color)
        dest.writeString(this.primaryColor)
        dest.writeStringList(this.secondaryColors)
        dest.writeString(this.width)
        // Layout is flag, count, then each bucket's own fields; an empty array writes flag 1 and
        // count 0, so it reads back as empty rather than null.
        if (this.ageBuckets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.ageBuckets.size)
            this.ageBuckets.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.price.writeToParcel(dest, flags)
        }
        if (this.flagsAndRestrictions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.flagsAndRestrictions.writeToParcel(dest, flags)
        }
        if (this.launchAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.launchAttributes.writeToParcel(dest, flags)
        }
        // No presence flag: writeDoubleArray records null itself, and createDoubleArray reads it
        // back as null.
        dest.writeDoubleArray(this.giftCardDenominations)
        if (this.eligiblePaymentTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.eligiblePaymentTypes.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPStyleWS> = object : Parcelable.Creator<PCorePDPStyleWS> {
            override fun createFromParcel(source: Parcel): PCorePDPStyleWS {
                // Argument order matters because Kotlin evaluates arguments left to right, so each
                // flag readInt runs just before the value it guards.
                return PCorePDPStyleWS(source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(), source.readString(), source.readString(),
                        source.readString(),source.readString(), if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(), source.readString(), source.readString(), source.createStringArrayList(),
                        source.readString(), if (source.readInt() == 0) null
                else Array(source.readInt()) { PCorePDPAgeBucketWS.CREATOR.createFromParcel(source) },
                        if (source.readInt() == 0) null else PCorePDPPriceWS.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PCorePDPFlagsRestrictionsWS.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PCorePDPLaunchAttributesWS.CREATOR.createFromParcel(source),
                        source.createDoubleArray(),
                        if (source.readInt() == 0) null else PCorePDPEligiblePaymentTypes.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<PCorePDPStyleWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
