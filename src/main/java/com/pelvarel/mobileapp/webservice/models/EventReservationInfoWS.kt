package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable snapshot of a reservation; every field is optional, so an instance with all values
 * null still writes and reads back.
 */
class EventReservationInfoWS (
        val productId: String? = null,
        val status: String? = null,
        val statusCode: Int? = null,
        val headStartsActivityHistory: List<HeadStartsActivityHistoryWS>? = null,
        val pickupStoreId: String? = null,
        val confirmBy: String? = null,
        val prices: PriceByCountryWS? = null,
        val pricesFormatted: List<PriceWS>? = null,
        val sizes: List<SizeBySizeSystemWS>? = null,
        var selectedStores: List<StoreWS>? = null,
        val event: EventWS? = null,
        val dataSourceInfo: String? = null,
        val reservationId: String? = null,
        val selectedSize: SizeBySizeSystemWS? = null,
        val confirmationCode: String? = null,
        val headStartsFromTier: Int? = null,
        val headStartsRedeemed: Int? = null,
        val maxHeadStartsTotal: Int? = null,
        val maxHeadStartsFromTier: Int? = null,
        val maxHeadStartsRedeemable: Int? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val flags: ReservationFlags? = null) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by 1 when present and 0 when null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings carry no presence flag of their own, because writeString already stores null.
        out.writeString(productId)
        out.writeString(status)
        // The order of writes here must match the order of reads in createFromParcel one for one,
        // or every later field is read from the wrong offset. For example, statusCode 200 writes 1
        // then 200, and null writes only 0.
        statusCode?.let { out.writeInt(1); out.writeInt(statusCode) } ?: run { out.writeInt(0) }
        // Lists are written as the flag 1, then the count, then each element, so [a, b] becomes 1,
        // 2, a, b. A null list writes only 0, while an empty list writes 1, 0 and so reads back as
        // empty rather than null.
        headStartsActivityHistory?.let { out.writeInt(1); out.writeInt(headStartsActivityHistory.size); headStartsActivityHistory.forEach { it.writeToParcel(out, flags) } } ?: run { out.writeInt(0) }
        out.writeString(pickupStoreId)
        out.writeString(confirmBy)
        prices?.let { out.writeInt(1); prices.writeToParcel(out, flags) } ?: run { out.writeInt(0) }
        pricesFormatted?.let { out.writeInt(1); out.writeInt(pricesFormatted.size); pricesFormatted.forEach { it.writeToParcel(out, flags) } } ?: run { out.writeInt(0) }
        sizes?.let { out.writeInt(1); out.writeInt(sizes.size); sizes.forEach { it.writeToParcel(out, flags) } } ?: run { out.writeInt(0) }
        // selectedStores is a var, so it cannot be smart cast and is reached through ?. again.
        selectedStores?.let { out.writeInt(1); out.writeInt(selectedStores?.size ?: 0); selectedStores?.forEach { it.writeToParcel(out, flags) } } ?: run { out.writeInt(0) }
        event?.let { out.writeInt(1); event.writeToParcel(out, flags) } ?: run { out.writeInt(0) }
        out.writeString(dataSourceInfo)
        out.writeString(reservationId)
        selectedSize?.let { out.writeInt(1); selectedSize.writeToParcel(out, flags) } ?: run { out.writeInt(0) }
        out.writeString(confirmationCode)
        headStartsFromTier?.let { out.writeInt(1); out.writeInt(headStartsFromTier) } ?: run { out.writeInt(0) }
        headStartsRedeemed?.let { out.writeInt(1); out.writeInt(headStartsRedeemed) } ?: run { out.writeInt(0) }
        maxHeadStartsTotal?.let { out.writeInt(1); out.writeInt(maxHeadStartsTotal) } ?: run { out.writeInt(0) }
        maxHeadStartsFromTier?.let { out.writeInt(1); out.writeInt(maxHeadStartsFromTier) } ?: run { out.writeInt(0) }
        maxHeadStartsRedeemable?.let { out.writeInt(1); out.writeInt(maxHeadStartsRedeemable) } ?: run { out.writeInt(0) }
        out.writeString(firstName)
        out.writeString(lastName)
        // The prefix this. picks the property, because the parameter flags shadows it here.
        this.flags?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: run { out.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventReservationInfoWS> = object : Parcelable.Creator<EventReservationInfoWS> {

            // Kotlin evaluates named arguments in the order they are written, so this argument
            // list acts as the read sequence and must keep the same order as writeToParcel.
            override fun createFromParcel(source: Parcel): EventReservationInfoWS {
                return EventReservationInfoWS(
                        productId = source.readString(),
                        status = source.readString(),
                        statusCode = if (source.readInt() == 0) null else source.readInt(),
                        headStartsActivityHistory = if (source.readInt() == 0) null else (0 until source.readInt()).map { HeadStartsActivityHistoryWS.CREATOR.createFromParcel(source) }.toList(),
                        pickupStoreId = source.readString(),
                        confirmBy = source.readString(),
                        prices = if (source.readInt() == 0) null else PriceByCountryWS.CREATOR.createFromParcel(source),
                        pricesFormatted = if (source.readInt() == 0) null else (0 until source.readInt()).map { PriceWS.CREATOR.createFromParcel(source) }.toList(),
                        sizes = if (source.readInt() == 0) null else (0 until source.readInt()).map { SizeBySizeSystemWS.CREATOR.createFromParcel(source) }.toList(),
                        selectedStores = if (source.readInt() == 0) null else (0 until source.readInt()).map { StoreWS.CREATOR.createFromParcel(source) }.toList(),
                        event = if (source.readInt() == 0) null else EventWS.CREATOR.createFromParcel(source),
                        dataSourceInfo = source.readString(),
                        reservationId = source.readString(),
                        selectedSize = if (source.readInt() == 0) null else SizeBySizeSystemWS.CREATOR.createFromParcel(source),
                        confirmationCode = source.readString(),
                        headStartsFromTier = if (source.readInt() == 0) null else source.readInt(),
                        headStartsRedeemed = if (source.readInt() == 0) null else source.readInt(),
                        maxHeadStartsTotal = if (source.readInt() == 0) null else source.readInt(),
                        maxHeadStartsFromTier = if (source.readInt() == 0) null else source.readInt(),
                        maxHeadStartsRedeemable = if (source.readInt() == 0) null else source.readInt(),
                        firstName = source.readString(),
                        lastName = source.readString(),
                        flags = if (source.readInt() == 0) null else ReservationFlags.CREATOR.createFromParcel(source)
                )
            }

            // Arrays are created empty and are filled by the framework.
            override fun newArray(size: Int): Array<EventReservationInfoWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
