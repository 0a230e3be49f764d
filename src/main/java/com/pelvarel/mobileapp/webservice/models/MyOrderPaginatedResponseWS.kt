package com.pelvarel.mobileapp.webservice.models

/**
 * Paged order list; the pagination block may be absent, in which case defaults below apply.
 */
class MyOrderPaginatedResponseWS(override var pagination: PaginationWS?,
                                 var orders: List<OrderDetailsWS>) : GenericPaginationWS<OrderDetailsWS>() {

    override val modelType: List<OrderDetailsWS>
        get() = orders

    override val nextPageIndex: Int
        get() = pagination?.nextPageIndex ?: 0

    /**
     * With no pagination, a page size of 5 is assumed.
     */
    override val pageSize: Int
        get() = pagination?.pageSize?.toInt() ?: 5
}
