/*
 * Pairs a view interface and a presenter interface for each of the filter and sort pages.
 * FilterPresenter implements the filter side and calls back through FilterView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.PairLineAndSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.SortAM
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS

interface SortFilterContract {

    interface FilterView : BaseContract.View{
        /**
         * Receives the response fetched after a filter change.
         */
        fun showProductionSearchResult(result: ProductSearchPaginatedResponseWS)
        /**
         * FilterPresenter calls this with true before a request and with false when the request
         * finishes, on success or failure.
         */
        fun setLoadingIndicator(toShow: Boolean)
    }

    interface FilterPresenter : BaseContract.Presenter {
        /**
         * Builds the line and size filter groups from a response's facets.
         */
        fun makeMultiCheckProductLineAndSizeFilterParent(result: ProductSearchPaginatedResponseWS): PairLineAndSizeFilterParentAM
        fun loadProductSearchWhenFilterSelected(
            productSearchQueryOld: String,
            productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS,
            productSearchQueryParameters: HashMap<String, String>
        )
    }

    interface SortPresenter : BaseContract.Presenter{
        var currentSelectedSortQuery: String?
        fun getSortAMList():List<SortAM>
        fun onItemClickSuccess(sortList: List<SortAM>, position: Int)
        fun clearSelection(oldPosition:Int)
    }

    interface SortView : BaseContract.View {
        fun loadSortMenu()
        fun updateAdapter()
    }
}
