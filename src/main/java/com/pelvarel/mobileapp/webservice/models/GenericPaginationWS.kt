package com.pelvarel.mobileapp.webservice.models

/**
 * A page of a paged list: its items and where the next page starts.
 */
abstract class GenericPaginationWS<T> {
    abstract var pagination: PaginationWS?
    abstract val modelType: List<T>?
    abstract val nextPageIndex: Int
    abstract val pageSize: Int
}
