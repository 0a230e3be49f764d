package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable event data; all fields are nullable and use the same flag scheme as
 * EventReservationInfoWS.
 */
class EventWS (
        val assignmentStartsAt: String?,
        val awardingStartsAt: String?,
        val reservationsEndAt: String?,
        val reservationsStartAt: String?,
        val eventId: String?,
        val sweepstakes: Map<String, String>?,
        val pickupTimes: PickUpTimesWS?,
        val headStartsAllottedByTier: HeadStartsAllottedByTier?,
        val headStartsRedeemable: Int?,
        val headStartXPointCost: Int?,
        val awardingAlgorithm: Int?) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by 1 when present and 0 when null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(assignmentStartsAt)
        out.writeString(awardingStartsAt)
        out.writeString(reservationsEndAt)
        out.writeString(reservationsStartAt)
        out.writeString(eventId)

        // A map is written as 1, then its size, then each key followed by its value, so {a=x}
        // becomes 1, 1, a, x. A null map writes only 0.
        sweepstakes?.let {
            out.writeInt(1)
            out.writeInt(sweepstakes.size)

            sweepstakes.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        } ?: run {
            out.writeInt(0)
        }

        pickupTimes?.let {
            out.writeInt(1)
            pickupTimes.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

        headStartsAllottedByTier?.let {
            out.writeInt(1)
            headStartsAllottedByTier.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

        headStartsRedeemable?.let {
            out.writeInt(1)
            out.writeInt(headStartsRedeemable)
        } ?: run {
            out.writeInt(0)
        }

        headStartXPointCost?.let {
            out.writeInt(1)
            out.writeInt(headStartXPointCost)
        } ?: run {
            out.writeInt(0)
        }

        awardingAlgorithm?.let {
            out.writeInt(1)
            out.writeInt(awardingAlgorithm)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventWS> = object : Parcelable.Creator<EventWS> {

            override fun createFromParcel(source: Parcel): EventWS {
                // Reads must follow the exact order of writeToParcel: five strings, the map, two
                // nested objects, then three flagged ints.
                val assignmentStartsAt: String? = source.readString()
                val awardingStartsAt: String? = source.readString()
                val reservationsEndAt: String? = source.readString()
                val reservationsStartAt: String? = source.readString()
                val eventId: String? = source.readString()

                val sweepstakes: LinkedHashMap<String, String>?
                if (source.readInt() != 0) {
                    // LinkedHashMap keeps the entries in the order they were written.
                    sweepstakes = LinkedHashMap()
                    // Reads one key and one value per entry. Key before value matters because both
                    // are strings and cannot be told apart on read.
                    repeat (source.readInt()) {
                        sweepstakes[source.readString()] = source.readString()
                    }
                } else sweepstakes = null

                val pickupTimes: PickUpTimesWS? =
                    if (source.readInt() != 0) PickUpTimesWS.CREATOR.createFromParcel(source)
                    else null

                val headStartsAllottedByTier: HeadStartsAllottedByTier? =
                        if (source.readInt() != 0) HeadStartsAllottedByTier.CREATOR.createFromParcel(source)
                        else null

                // Each int has its own flag. A 0 flag means no value follows, so nothing more is
                // read for that field.
                val headStartsRedeemable: Int? = if (source.readInt() != 0) source.readInt() else null
                val headStartXPointCost: Int? = if (source.readInt() != 0) source.readInt() else null
                val awardingAlgorithm: Int? = if (source.readInt() != 0) source.readInt() else null

                return EventWS(
                        assignmentStartsAt,
                        awardingStartsAt,
                        reservationsEndAt,
                        reservationsStartAt,
                        eventId,
                        sweepstakes,
                        pickupTimes,
                        headStartsAllottedByTier,
                        headStartsRedeemable,
                        headStartXPointCost,
                        awardingAlgorithm)
            }

            override fun newArray(size: Int): Array<EventWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
