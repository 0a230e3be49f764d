/*
 * Flattens a cart entry from the web-service model into a Parcelable object that carries both the
 * raw EntryWS and fields lifted out of it. Constructor defaults copy delivery, quantity, price and
 * product data from the entry. Then init reads entry.product and its base options to fill code,
 * stock, variant title, size, style, image, price and the in-stock size list. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, and rebuilding goes through the
 * constructor, so init runs again on the restored entry. parseList turns a list of entries into
 * Entry objects.
 */
package com.pelvarel.mobileapp.cart.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.webservice.models.CartAddAdditionalAttributesWS
import com.pelvarel.mobileapp.webservice.models.CartProductWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeWS
import com.pelvarel.mobileapp.webservice.models.DeliveryPointOfServiceWS
import com.pelvarel.mobileapp.webservice.models.EntryBaseOptionWS
import com.pelvarel.mobileapp.webservice.models.EntryOptionWS
import com.pelvarel.mobileapp.webservice.models.EntryWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.ProductPriceWS
import com.pelvarel.mobileapp.webservice.models.StockWS

/**
 * Each omitted parameter defaults to the matching value in entry, so Entry(ws) mirrors ws; the val
 * fields are fixed at construction and init never touches them.
 */
class Entry(
            var entry: EntryWS,
            var code: String? = null,
            val deliveryMode : DeliveryModeWS? = entry.deliveryMode,
            val deliveryPointOfService : DeliveryPointOfServiceWS? = entry.deliveryPointOfService,
            val entryNumber : Int = entry.entryNumber,
            val fullfilmentLocation : String? = entry.fullfilmentLocation,
            var imageSrc: String? = null,
            var isLaunchProduct: Boolean = false,
            var priceData: ProductPriceWS? = null,
            var product: CartProductWS? = entry.product,
            var productType: String? = null,
            val quantity : Int = entry.quantity,
            var shipRestrictionDescription: String? = null,
            var shipRestrictionMessage: String?  = null,
            var shippingRestrictionExists: Boolean = false,
            var size: String? = null,
            var sizeVariants: List<EntryOptionWS>? = null,
            var sku: String? = null,
            var stock: StockWS? = null,
            var style: String? = null,
            var title: String? = null,
            val totalPrice : PriceWS? = entry.totalPrice,
            var url: String? = null,
            var width: String? = null,
            var freeShipping: Boolean = false,
            val additionalAttributes: CartAddAdditionalAttributesWS? = entry.additionalAttributes) : Parcelable {

    /**
     * Runs after every constructor parameter is stored, so when entry.product is non-null its
     * values replace any code, productType, stock, url or freeShipping passed in. It reads
     * entry.product, not the product parameter, so the two can differ.
     */
    init {
        entry.product?.let {
            parseProduct(it)
        }
    }

    /**
     * Options are handled in list order, so if two options share a variant type, the later one's
     * selected values win.
     */
    private fun parseBaseOptions(baseOptions: List<EntryBaseOptionWS>) {
        baseOptions.forEach { baseOption ->
            baseOption.variantType?.let {
                // The match ignores case, so "sizeVariantProduct" also selects this branch; an
                // option whose variantType is null skips both branches.
                if (it.equals("SizeVariantProduct", true)) {
                    baseOption.selected?.let {
                        parseSelectedSizeVariant(it)
                    }
                }

                if (it.equals("StyleVariantProduct", true)) {
                    baseOption.selected?.let {
                        parseSelectedStyleVariant(it)
                    }
                }
            }
            // Set for every option whatever its type, so after the loop width holds the last
            // option's selected width, or null if that option has nothing selected.
            width = baseOption.selected?.width
        }
    }

    /**
     * Code, productType, stock, url and freeShipping are assigned even when null; variant fields
     * keep their earlier values when baseOptions is null.
     */
    private fun parseProduct(product: CartProductWS) {
        code = product.code
        productType = product.productType
        stock = product.stock
        url = product.url
        freeShipping = product.freeShipping

        product.baseOptions?.let {
            parseBaseOptions(it)
        }
    }

    private fun parseSelectedSizeVariant(selected: EntryOptionWS) {
        // Falls back to the variant code when the variant has no name.
        title = if (selected.name != null) selected.name else selected.code
        style = selected.style
        size = selected.size
        isLaunchProduct = selected.launchProduct
        priceData = selected.priceData
        // Only the first image is used; a null or empty list leaves imageSrc as it was.
        selected.images?.let {
            if (it.isNotEmpty()) {
                imageSrc = it[0].url
            }
        }
    }

    /**
     * Worked order: in-stock sizes "10", "M", "8.5" and null end up as null, "M", "8.5", "10",
     * since the two non-numeric sizes share a null numeric key and then sort by their text.
     */
    private fun parseSelectedStyleVariant(selected: EntryOptionWS) {
        sku = selected.sku
        shipRestrictionDescription = selected.shipRestrictionDescription
        shipRestrictionMessage = selected.shipRestrictionMessage
        shippingRestrictionExists = selected.shippingRestrictionExists
        // Keep only the sizes that are in stock or low on stock
        sizeVariants = selected.variantOptions.orEmpty().filter {
            // The status match is exact and case-sensitive, and an option with no stock object is
            // dropped.
            it.stock?.stockLevelStatus == "inStock" || it.stock?.stockLevelStatus == "lowStock"
        }
        // Sizes compare by numeric value first, with non-numeric or null sizes first; ties fall
        // back to the size text, with null first, so "9" sorts before "10".
        sizeVariants = sizeVariants?.sortedWith(compareBy({ it.size?.toDoubleOrNull() }, { it.size }))
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format and must match createFromParcel read for read;
     * booleans travel as 1 or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(entry, flags)
        out.writeString(code)
        out.writeParcelable(deliveryMode, flags)
        out.writeParcelable(deliveryPointOfService, flags)
        out.writeInt(entryNumber)
        out.writeString(fullfilmentLocation)
        out.writeString(imageSrc)
        out.writeInt(if (isLaunchProduct) 1 else 0)
        out.writeParcelable(priceData, flags)
        out.writeParcelable(product, flags)
        out.writeString(productType)
        out.writeInt(quantity)
        out.writeString(shipRestrictionDescription)
        out.writeString(shipRestrictionMessage)
        out.writeInt(if (shippingRestrictionExists) 1 else 0)
        out.writeString(size)

        // Copied to a local so the null check smart-casts. A null list writes only 0; a list
        // writes 1, its count, then each item, so an empty list becomes 1, 0 and stays distinct
        // from null.
        val sizeVariants = this.sizeVariants
        if (sizeVariants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sizeVariants.size)
            sizeVariants.forEach {
                out.writeParcelable(it, flags)
            }
        }

        out.writeString(sku)
        out.writeParcelable(stock, flags)
        out.writeString(style)
        out.writeString(title)
        out.writeParcelable(totalPrice, flags)
        out.writeString(url)
        out.writeString(width)
        out.writeInt(if (freeShipping) 1 else 0)
        out.writeParcelable(additionalAttributes, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entry> =
            object : Parcelable.Creator<Entry> {
                override fun createFromParcel(`in`: Parcel): Entry {
                    // readParcelable returns a nullable value, hence the entry!! below, which
                    // throws if the parcel held no entry.
                    var entry = `in`.readParcelable<EntryWS>(Entry::class.java.classLoader)
                    var code = `in`.readString()
                    var deliveryMode = `in`.readParcelable<DeliveryModeWS>(Entry::class.java.classLoader)
                    var deliveryPointOfService = `in`.readParcelable<DeliveryPointOfServiceWS>(Entry::class.java.classLoader)
                    var entryNumber = `in`.readInt()
                    var fullfilmentLocation = `in`.readString()
                    var imageSrc = `in`.readString()
                    var isLaunchProduct = `in`.readInt() != 0
                    var priceData = `in`.readParcelable<ProductPriceWS>(Entry::class.java.classLoader)
                    var product = `in`.readParcelable<CartProductWS>(Entry::class.java.classLoader)
                    var productType = `in`.readString()
                    var quantity = `in`.readInt()
                    var shipRestrictionDescription = `in`.readString()
                    var shipRestrictionMessage = `in`.readString()
                    var shippingRestrictionExists = `in`.readInt() != 0
                    var size = `in`.readString()

                    var sizeVariants: ArrayList<EntryOptionWS>? = null
                    var listValid = `in`.readInt()

                    // A zero flag leaves sizeVariants null, matching the single 0 written for a
                    // null list.
                    if (listValid != 0) {
                        var length = `in`.readInt()
                        sizeVariants = ArrayList(length)
                        var i = 0
                        while (i != length) {
                            sizeVariants.add(`in`.readParcelable(Entry::class.java.classLoader))
                            i++
                        }
                    }

                    var sku = `in`.readString()
                    var stock = `in`.readParcelable<StockWS>(Entry::class.java.classLoader)
                    var style = `in`.readString()
                    var title = `in`.readString()
                    var totalPrice = `in`.readParcelable<PriceWS>(Entry::class.java.classLoader)
                    var url = `in`.readString()
                    var width = `in`.readString()
                    var freeShipping = `in`.readInt() != 0
                    var additionalAttributes = `in`.readParcelable<CartAddAdditionalAttributesWS>(Entry::class.java.classLoader)

                    // Going through the constructor runs init again: when the restored entry has a
                    // product, the product-derived fields read above are overwritten from it.
                    return Entry(
                        entry!!,
                        code,
                        deliveryMode,
                        deliveryPointOfService,
                        entryNumber,
                        fullfilmentLocation,
                        imageSrc,
                        isLaunchProduct,
                        priceData,
                        product,
                        productType,
                        quantity,
                        shipRestrictionDescription,
                        shipRestrictionMessage,
                        shippingRestrictionExists,
                        size,
                        sizeVariants,
                        sku,
                        stock,
                        style,
                        title,
                        totalPrice,
                        url,
                        width,
                        freeShipping,
                        additionalAttributes)
                }

                override fun newArray(size: Int): Array<Entry?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * A null list yields an empty list; otherwise there is one Entry per element in the same
         * order, and each runs init.
         */
        fun parseList(entries: List<EntryWS>?): List<Entry> {
            val list = ArrayList<Entry>()
            entries?.let { subCartWS ->
                subCartWS.forEach {
                    list.add(Entry(it))
                }
            }
            return list
        }
    }
}
