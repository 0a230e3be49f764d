/*
 * Turns a product search response's facets into the expandable filter groups shown on the filter
 * page, and fetches the next results page when a filter is applied.
 * makeMultiCheckProductLineAndSizeFilterParent walks the facets once. It sends each usable facet
 * through one of the two child-list builders and collects the line groups and size groups into one
 * pair. loadProductSearchWhenFilterSelected reports progress and results to the view, which init
 * hands to the base presenter at construction, before any presenter method can run.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import android.app.Application

import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableLineFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.PairLineAndSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ProductFilterChildrenAM
import com.pelvarel.mobileapp.webservice.models.FacetWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.ValueWS
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class FilterPresenter(application: Application, filterFragment: SortFilterContract.FilterView) :
    BasePresenter<SortFilterContract.FilterView>(application), SortFilterContract.FilterPresenter {

    /**
     * The facet code is compared case-insensitively against this to decide whether a facet is the
     * size facet.
     */
    private val SIZE_LABEL: String = "SIZE"

    init {
        setView(filterFragment, this)
    }

    /**
     * Returns false as soon as one value has selected == false. Values whose selected is null
     * count as selected, and an empty list returns true, so a facet with no values is treated as
     * fully selected and dropped. Example: [true, null] gives true, while [true, false] gives
     * false.
     */
    private fun areAllChildrenOfAFilterSelected(list: List<ValueWS>): Boolean {
        list.forEach {
            it.selected?.takeIf { selected ->
                selected.not()
            }?.run {
                // This is a non-local return out of the whole function, made from inside the
                // forEach lambda.
                return false
            }
        }
        return true
    }

    /**
     * Keeps only values that are explicitly unselected (selected == false, not null) and that
     * carry a query value. Each child starts unselected, with a missing name becoming empty and a
     * missing count becoming 0. Example: [A false q1, B true q2, C false no query] yields only A.
     */
    private fun createProductLineFilterChildrenAMList(
        list: List<ValueWS>,
        isFilterSize: Boolean
    ): MutableList<ProductFilterChildrenAM> {
        return mutableListOf<ProductFilterChildrenAM>().apply {
            list.forEach {
                val query = it.query?.query?.value
                if (it.selected?.equals(false) == true
                    && query != null
                ) {
                    add(ProductFilterChildrenAM(
                        name = it.name ?: "",
                        numProductAvailable = it.count ?: 0,
                        isSizeFilter = isFilterSize,
                        isSelected = false,
                        associatedQuery = query
                    ))
                }
            }
        }
    }

    /**
     * Applies the same keep rules as the line builder, and copies the isFilterSize flag passed in
     * onto each child.
     */
    private fun createProductSizeFilterChildrenAMList(
        list: List<ValueWS>,
        isFilterSize: Boolean
    ): MutableList<ProductFilterChildrenAM> {
        return mutableListOf<ProductFilterChildrenAM>().apply {
            list.forEach {
                val query = it.query?.query?.value
                if (it.selected?.equals(false) == true
                    && query != null
                ) {
                    add(ProductFilterChildrenAM(
                        name = it.name ?: "",
                        numProductAvailable = it.count ?: 0,
                        isSizeFilter = isFilterSize,
                        isSelected = false,
                        associatedQuery = query
                    ))
                }
            }
        }
    }

    /**
     * For getting next page
     */
    override fun loadProductSearchWhenFilterSelected(
        productSearchQuery: String,
        productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS,
        productSearchQueryParameters: java.util.HashMap<String, String>
    ) {
        // Loading is switched on here and off in both callbacks, so every outcome clears it.
        view.setLoadingIndicator(true)
        // Requests the page after the given response, using the supplied query parameters.
        ProductWebService.getNextPage(
            applicationContext,
            productSearchPaginatedResponseWS,
            object :
                CallFinishedCallback<ProductSearchPaginatedResponseWS> {
                override fun onFailure(error: WebServiceError) {
                    view.setLoadingIndicator(false)
                    // Errors are reported in a dialog rather than a full-screen error card.
                    handleWebError(error, showCard = false)
                }

                override fun onSuccess(result: ProductSearchPaginatedResponseWS) {
                    view.setLoadingIndicator(false)
                    // Hands the whole new response to the view; nothing is kept in the presenter.
                    view.showProductionSearchResult(result)
                }
            },
            productSearchQueryParameters,
        )
    }

    /**
     * Returns line groups and size groups separately. A facet is skipped when its values are null
     * or all selected, when visible is not true, or when its name is null. Facets that survive
     * keep their server order in each list.
     */
    override fun makeMultiCheckProductLineAndSizeFilterParent(result: ProductSearchPaginatedResponseWS): PairLineAndSizeFilterParentAM {
        val resultLineList = mutableListOf<ExpandableLineFilterParentAM>()
        val resultSizeList = mutableListOf<ExpandableSizeFilterParentAM>()
        // A null facet gets isFilterSize false and then drops out at the values check.
        result.facets?.forEach { facetWS: FacetWS? ->
            val isFilterSize =
                facetWS?.code.isNotNullOrBlank() && facetWS?.code.equals(
                    SIZE_LABEL,
                    ignoreCase = true
                )
            facetWS?.values?.takeIf {
                areAllChildrenOfAFilterSelected(it).not()
            }?.run {
                if (facetWS?.visible == true) {
                    facetWS?.name?.let { name ->
                        // If Line then name toUpperCase
                        var tempName = name
                        // Only non-size titles are upper-cased, using the locale from LocaleUtils.
                        // Size titles keep the server's casing.
                        if (isFilterSize.not()) {
                            tempName = name.uppercase(LocaleUtils.getLocaleEncode(applicationContext))
                        }
                        val list = when (isFilterSize) {
                            false -> {
                                createProductLineFilterChildrenAMList(
                                    this,
                                    isFilterSize
                                )
                            }
                            true -> {
                                createProductSizeFilterChildrenAMList(
                                    this,
                                    isFilterSize
                                )
                            }
                        }

                        // A size facet produces two entries. The real group goes into the size
                        // list, and a placeholder goes into the line list: one blank child flagged
                        // isSizeFilter with an empty query. This keeps a line row at the size
                        // facet's position. Example: Color (red unselected) then Size (S
                        // unselected) give line titles COLOR and Size, plus one size group Size
                        // holding S.
                        if (isFilterSize) {
                            resultSizeList.add(
                                ExpandableSizeFilterParentAM(parentName = tempName, list)
                            )
                            resultLineList.add(
                                ExpandableLineFilterParentAM(
                                    title = tempName,
                                    mutableListOf(
                                        ProductFilterChildrenAM(
                                            name = "",
                                            numProductAvailable = 0,
                                            isSizeFilter = true,
                                            isSelected = false,
                                            associatedQuery = ""
                                        )
                                    )
                                )
                            )
                        } else {
                            resultLineList.add(
                                ExpandableLineFilterParentAM(
                                    title = tempName, list
                                )
                            )
                        }
                    }
                }
            }
        }
        return PairLineAndSizeFilterParentAM(resultLineList, resultSizeList)
    }
}
