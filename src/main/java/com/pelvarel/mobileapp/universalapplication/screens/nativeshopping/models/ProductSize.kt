/*
 * Holds one purchasable size of a product and lets it cross Android component boundaries as a
 * Parcelable. Most fields default to values copied from its sellable unit; the rest are UI
 * selection state and alternative size labels. writeToParcel writes every field in a fixed order,
 * and CREATOR reads them back in that same order into the full constructor. Nullable Boolean and
 * enum fields carry a leading presence flag so that null can be restored.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem
import com.pelvarel.mobileapp.webservice.models.ProductPriceWS
import com.pelvarel.mobileapp.webservice.models.ProductSellableUnitWS

/**
 * The defaults copy from sellableUnit only at construction. Later changes to sellableUnit do not
 * reach these fields, and an explicit argument replaces the copied value.
 */
class ProductSize(var id: String,
                  var size: String?,
                  var sellableUnit: ProductSellableUnitWS,
                  var barCode: String? = sellableUnit.barCode,
                  var code: String? = sellableUnit.code,
                  var isBackOrderable: Boolean = sellableUnit.isBackOrderable,
                  var isPreOrder: Boolean = sellableUnit.isPreOrder,
                  var price: ProductPriceWS? = sellableUnit.price,
                  var singleStoreInventory: Boolean = sellableUnit.singleStoreInventory,
                  var sizeAvailableInStores: Boolean = sellableUnit.sizeAvailableInStores,
                  var stockLevelStatus: String? = sellableUnit.stockLevelStatus,
                  var shipRestrictionMessage: String? = sellableUnit.shipRestrictionMessage,
                  var shipRestrictionDescription: String? = sellableUnit.shipRestrictionDescription,
                  var freeShippingMessage: String? = sellableUnit.freeShippingMessage,
                  var isOutOfStock: Boolean? = sellableUnit.isOutOfStock,
                  var poExpectDate: String? = sellableUnit.poExpectDate,
                  var sizeAvailableInStoresMessage: String? = sellableUnit.sizeAvailableInStoresMessage,
                  var isProductSizeSelected: Boolean = false,
                  var isProductSizeEnabled: Boolean = false,
                  var sizeSystem: ProductSizeSystem? = null,
                  var sizeUS: String? = null,
                  var sizeUK: String? = null): Parcelable {

    // This sequence of writes is the parcel format. Adding, removing or reordering a field here
    // needs the identical change in createFromParcel, or every later field is read from the wrong
    // position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(size)
        parcel.writeParcelable(sellableUnit, flags)
        parcel.writeString(barCode)
        parcel.writeString(code)
        // Booleans are written as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (isBackOrderable) 1 else 0)
        parcel.writeInt(if (isPreOrder) 1 else 0)
        parcel.writeParcelable(price, flags)
        parcel.writeInt(if (singleStoreInventory) 1 else 0)
        parcel.writeInt(if (sizeAvailableInStores) 1 else 0)
        parcel.writeString(stockLevelStatus)
        parcel.writeString(shipRestrictionMessage)
        parcel.writeString(shipRestrictionDescription)
        parcel.writeString(freeShippingMessage)
        // A null isOutOfStock is written as a single 0. A value is written as 1 and then 1 or 0,
        // so true becomes 1,1 and false becomes 1,0. The reader reads the second int only after a
        // nonzero flag.
        if (isOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOutOfStock!!) 1 else 0)
        }
        parcel.writeString(poExpectDate)
        parcel.writeString(sizeAvailableInStoresMessage)
        parcel.writeInt(if (isProductSizeSelected) 1 else 0)
        parcel.writeInt(if (isProductSizeEnabled) 1 else 0)
        if (sizeSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with valueOf, which throws if the name
            // matches no ProductSizeSystem constant.
            parcel.writeString(sizeSystem!!.name)
        }
        parcel.writeString(sizeUS)
        parcel.writeString(sizeUK)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Android finds this static CREATOR field by name when unparcelling, so it must be a plain
         * JVM field.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<ProductSize> {
            // Named arguments are evaluated in the order written, so the reads consume the parcel
            // in the order writeToParcel produced. ProductSize's class loader resolves the nested
            // Parcelable types.
            override fun createFromParcel(parcel: Parcel) = ProductSize(
                id = parcel.readString(),
                size = parcel.readString(),
                sellableUnit = parcel.readParcelable(ProductSize::class.java.classLoader),
                barCode = parcel.readString(),
                code = parcel.readString(),
                isBackOrderable = parcel.readInt() != 0,
                isPreOrder = parcel.readInt() != 0,
                price = parcel.readParcelable(ProductSize::class.java.classLoader),
                singleStoreInventory = parcel.readInt() != 0,
                sizeAvailableInStores = parcel.readInt() != 0,
                stockLevelStatus = parcel.readString(),
                shipRestrictionMessage = parcel.readString(),
                shipRestrictionDescription = parcel.readString(),
                freeShippingMessage = parcel.readString(),
                isOutOfStock = if (parcel.readInt() == 0) null else parcel.readInt() !=0,
                poExpectDate = parcel.readString(),
                sizeAvailableInStoresMessage = parcel.readString(),
                isProductSizeSelected = parcel.readInt() != 0,
                isProductSizeEnabled = parcel.readInt() != 0,
                sizeSystem = if (parcel.readInt() == 0) null else ProductSizeSystem.valueOf(parcel.readString()),
                sizeUS = parcel.readString(),
                sizeUK = parcel.readString()
            )

            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<ProductSize?> = arrayOfNulls(size)
        }
    }
}
