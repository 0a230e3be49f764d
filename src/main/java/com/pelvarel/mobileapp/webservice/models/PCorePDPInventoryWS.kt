/*
 * Holds a product's stock state: overall, store and warehouse availability, a list of locations,
 * pre-sell and back-order flags, and a purchase-order date. It is parsed by a Moshi-generated
 * adapter and sent through Parcels. writeToParcel lays out the seven fields in declaration order,
 * and createFromParcel reads them back in that same order. Nullable Booleans use a presence int
 * followed by a value int, while the list and the string rely on Parcel's own null handling.
 */
package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PCorePDPInventoryWS(
    val inventoryAvailable: Boolean? = null,
    val storeInventoryAvailable: Boolean? = null,
    val warehouseInventoryAvailable: Boolean? = null,
    val inventoryAvailableLocations: List<String>? = null,
    val preSell: Boolean? = null,
    val backOrder: Boolean? = null,
    val purchaseOrderDate: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {

        // Null writes [0], true writes [1, 1] and false writes [1, 0].
        if (inventoryAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (inventoryAvailable) 1 else 0)
        }

        if (storeInventoryAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (storeInventoryAvailable) 1 else 0)
        }

        if (warehouseInventoryAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (warehouseInventoryAvailable) 1 else 0)
        }

        // writeStringList records a length of -1 for a null list, and createStringArrayList turns
        // that back into null. This keeps a null list distinct from an empty one.
        out.writeStringList(inventoryAvailableLocations)

        if (preSell == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (preSell) 1 else 0)
        }
        
        if (backOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (backOrder) 1 else 0)
        }

        out.writeString(purchaseOrderDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCorePDPInventoryWS> =
            object : Parcelable.Creator<PCorePDPInventoryWS> {
                override fun createFromParcel(parcel: Parcel): PCorePDPInventoryWS {
                    return PCorePDPInventoryWS(
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PCorePDPInventoryWS?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
