package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.core.extensions.checkForNull

@Suppress("CanBePrimaryConstructorProperty")
class HeadStartsAllottedByTier(
    val X1: Int?,
    val X2: Int?,
    val X3: Int?
) : Parcelable {
    /**
     * Matching ignores case, so "X2" and "x2" both select X2. Any other tier string yields 0
     * rather than failing.
     */
    fun getHeadStartAllottedBySpecificTier(tier: String) : Int {
        return when(tier.lowercase()) {
            "x1" -> this.X1.checkForNull()
            "x2" -> this.X2.checkForNull()
            "x3" -> this.X3.checkForNull()
            else -> 0
        }
    }

    /**
     * Three flag-plus-value pairs, read in the order X1, X2, X3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null tier count writes a single 0. A set count writes 1 and the count, so X1 = 5 becomes
     * 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (X1 == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(X1)
        }
        if (X2 == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(X2)
        }
        if (X3 == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(X3)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeadStartsAllottedByTier> {
            override fun createFromParcel(parcel: Parcel): HeadStartsAllottedByTier {
                return HeadStartsAllottedByTier(parcel)
            }

            override fun newArray(size: Int): Array<HeadStartsAllottedByTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
