package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Store model that can travel in a Parcel. Every field is written and read back in one fixed
 * order, so adding, removing or reordering a field means changing writeToParcel and the Parcel
 * constructor together.
 */
class StoreWS(
    val id : String?,
    val address : AddressWS?,
    val description : String?,
    val classification : StoreClassificationWS?,
    val displayName : String?,
    val distanceKm : Double?,
    val formattedDistance : String?,
    val geoPoint: GeoPointWS?,
    val mapIcon: ImageWS?,
    val name: String?,
    val openingHours : OpeningScheduleWS?,
    val storeContent : String?,
    val storeImages : List<ImageWS>?,
    val url : String?,

    val deliveryMode: DeliveryModeGroupWS?,
    val pickupQty : Int?,
    val storePickUpAllowed : Boolean?,
    val storeNumber : String?,
    val skusProcedures : List<SkusProceduresWS>?,
    var favStore : Boolean?,
    var isStoreReserved: Boolean?

) : Parcelable {

    // Nullable values are stored as a presence flag (0 or 1) followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else AddressWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoreClassificationWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GeoPointWS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImageWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OpeningScheduleWS.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ImageWS>(List(parcel.readInt()) { ImageWS.CREATOR.createFromParcel(parcel) }),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryModeGroupWS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<SkusProceduresWS>(List(parcel.readInt()) { SkusProceduresWS.CREATOR.createFromParcel(parcel) }),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    /**
     * Must mirror the Parcel constructor step for step: a flag written here but not read there
     * shifts every later field and corrupts the rest of the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        if (classification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            classification.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
        if (distanceKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distanceKm)
        }
        parcel.writeString(formattedDistance)
        if (geoPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geoPoint.writeToParcel(parcel, flags)
        }
        if (mapIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mapIcon.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (openingHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingHours.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeContent)
        // Lists are written as flag, then size, then each element; the reader uses that size to
        // know how many ImageWS to create. An empty list writes flag 1 and size 0, so it comes
        // back empty, not null.
        if (storeImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeImages.size)
            for (image in storeImages) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(url)
        if (deliveryMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryMode.writeToParcel(parcel, flags)
        }
        if (pickupQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickupQty)
        }
        // Nullable Boolean takes two ints: presence, then 1 or 0. For example, false is written as
        // 1, 0 and null as a single 0.
        if (storePickUpAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (storePickUpAllowed) 1 else 0)
        }
        parcel.writeString(storeNumber)
        if (skusProcedures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skusProcedures.size)
            for (procedure in skusProcedures) {
                procedure.writeToParcel(parcel, flags)
            }
        }
        // Copied into a local because favStore is a var; the local gives Kotlin a stable value to
        // smart-cast to Boolean.
        val favStore = this.favStore
        if (favStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favStore) 1 else 0)
        }
        val isStoreReserved = this.isStoreReserved
        if (isStoreReserved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStoreReserved) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreWS> {
        override fun createFromParcel(parcel: Parcel): StoreWS {
            return StoreWS(parcel)
        }

        override fun newArray(size: Int): Array<StoreWS?> {
            return arrayOfNulls(size)
        }
    }

}
