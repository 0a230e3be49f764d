package com.pelvarel.mobileapp.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pagination listener to trigger the services to fetch next pages of data
 * **/
public abstract class PaginatedRecyclerViewScrollListener(
    layoutManager: LinearLayoutManager?, adapter: GenericPaginationAdapter<*>?,
    pageNo: Int, totalResults: Int,
    totalPages: Int
) :
    RecyclerView.OnScrollListener()
{
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private val adapter: GenericPaginationAdapter<*>?
    private var currentPage = 1
    private var totalResults = 0
    private var totalPages = 0

    /**
     * Called when more items needs to be fetched.
     *
     */
    abstract fun onLoadMore()

    fun resetNumberInPagination()
    {
        currentPage =  0
        totalResults = 0
        totalPages =  0
    }

    /**
     * Returns true if the final page has been reached,
     * if [totalResults] == 0 or if [totalPages] == 1;
     * else false.
     *
     * @return true if final page has been reached; else false
     */
    private fun isFinalPage(): Boolean {
        // With a 0-based page count, page totalPages - 1 is the last, so 4 pages end at page 3. No
        // results, or exactly one page, also ends loading.
        val finalPage = (currentPage == (totalPages - 1)
                || totalResults == 0
                || totalPages == 1)
        return finalPage
    }

    /**
     * Checks if adapter is null or items are null.
     * If is load more is not already delivered and list is
     * scrolled to its last item.
     *
     * Returns false if adapter or adapter items are null,
     * if item loading is already in progress,
     * if the final page has been reached or
     * if the last item is not visible;
     * else true
     *
     * @return false if any condition does not satisfies;
     * else true
     */
    private fun isLoadMoreNeedToBeTriggered(): Boolean {
        val adapter = adapter ?: return false
        val listItem = adapter.getItems() ?: return false
        // A grid manager also passes, as it extends LinearLayoutManager. If a null layout manager
        // was passed, the lateinit field was never set and this throws.
        val layoutManager = layoutManager as LinearLayoutManager
        // This is the item count without the loader row, so it fires when the last data item is
        // visible, one row before the end.
        val itemCount: Int = listItem.size ?: 0

        // The check on the adapter's loader flag stops more calls while a page loads, so callers
        // must set showLoading(true) before fetching.
        return if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 &&
            !isFinalPage() && !adapter.ismShowLoader()
        )
            true
        else
            false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every scroll callback, so the guards above are what stop repeated loads.
        if (isLoadMoreNeedToBeTriggered()) {
            currentPage++
            onLoadMore()
        }
    }

    /**
     * @param layoutManager    GridLayoutManager or LinearLayoutManager
     * @param pageNo       the current view page no
     * @param totalResults the total results to display
     */
    init {
        if (layoutManager != null) {
            // The field is set only when a manager is given.
            this.layoutManager = layoutManager
        }
        this.adapter = adapter
        currentPage = pageNo
        this.totalResults = totalResults
        this.totalPages = totalPages
    }
}
