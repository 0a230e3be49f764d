package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable

class ProductSearchPaginatedResponseWS(
        var products: List<ProductSearchWS>? = null,
        var productSearchQuery: String? = null,
        var type: String? = null,
        var breadcrumbs: List<BreadcrumbWS>? = null,
        var currentQuery: QueryValueWS? = null,
        var facets: List<FacetWS>? = null,
        var freeTextSearch: String? = null,
        var sorts: List<SortWS>? = null,
        var productSortQuery: String? = null,
        var metaData: ProductSearchMetadataWS = ProductSearchMetadataWS(false),
        override var pagination: PaginationWS? = null
) : GenericPaginationWS<ProductSearchWS>(), Parcelable {

    /**
     * isTriggeredForFiltersOnly is neither written to nor read from the parcel, so a recreated
     * instance always starts with it false.
     */
    var isTriggeredForFiltersOnly: Boolean = false

    /**
     * Builds an otherwise empty response carrying only the two queries. Everything else keeps its
     * primary-constructor default, including metaData with false.
     */
    constructor(productSearchQuery: String?, productSortQuery: String?) : this() {
        this.productSearchQuery = productSearchQuery
        this.productSortQuery = productSortQuery
    }

    override val modelType: List<ProductSearchWS>? get() = products
    /**
     * Page size is 1 whenever isTriggeredForFiltersOnly is set, whatever pagination says.
     * Otherwise it falls back to 24 when pagination or its pageSize is null. pageSize is narrowed
     * with toInt().
     */
    override val pageSize: Int get() = if(isTriggeredForFiltersOnly) 1 else pagination?.pageSize?.toInt() ?: 24
    /**
     * A missing pagination gives 0 as the next page index.
     */
    override val nextPageIndex: Int get() = pagination?.nextPageIndex ?: 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSearchPaginatedResponseWS> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                ProductSearchPaginatedResponseWS(
                        products = if (readInt() != 0) ArrayList<ProductSearchWS>().apply { for (i in 0 until readInt()) add(ProductSearchWS.CREATOR.createFromParcel(this@run)) } else null,
                        productSearchQuery = readString(),
                        type = readString(),
                        breadcrumbs = if (readInt() != 0) ArrayList<BreadcrumbWS>().apply { for (i in 0 until readInt()) add(BreadcrumbWS.CREATOR.createFromParcel(this@run)) } else null,
                        currentQuery = if (readInt() != 0) QueryValueWS.CREATOR.createFromParcel(this) else null,
                        facets = if (readInt() != 0) ArrayList<FacetWS>().apply { for (i in 0 until readInt()) add(FacetWS.CREATOR.createFromParcel(this@run)) } else null,
                        freeTextSearch = readString(),
                        sorts = if (readInt() != 0) ArrayList<SortWS>().apply { for (i in 0 until readInt()) add(SortWS.CREATOR.createFromParcel(this@run)) } else null,
                        productSortQuery = readString(),
                        metaData = ProductSearchMetadataWS.CREATOR.createFromParcel(this),
                        pagination = if (readInt() != 0) PaginationWS.CREATOR.createFromParcel(this) else null
                )
            }

            override fun newArray(size: Int): Array<ProductSearchPaginatedResponseWS?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Field order and the 0/1 presence flags must match createFromParcel exactly, because the
     * parcel carries no field names. Moving, adding or dropping one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products!!.size)
            for (products2 in products!!) products2.writeToParcel(this, flags)
        }
        writeString(productSearchQuery)
        writeString(type)
        if (breadcrumbs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(breadcrumbs!!.size)
            for (breadcrumbs2 in breadcrumbs!!) breadcrumbs2.writeToParcel(this, flags)
        }
        if (currentQuery == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentQuery!!.writeToParcel(this, flags)
        }
        if (facets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(facets!!.size)
            for (facets2 in facets!!) facets2.writeToParcel(this, flags)
        }
        writeString(freeTextSearch)
        if (sorts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sorts!!.size)
            for (sorts2 in sorts!!) sorts2.writeToParcel(this, flags)
        }
        writeString(productSortQuery)
        // metaData has no presence flag because it is non-null. createFromParcel reads it
        // unconditionally at this same position.
        metaData.writeToParcel(this, flags)
        if (pagination == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pagination!!.writeToParcel(this, flags)
        }
    }
}
