/*
 * Turns the sorts of a search response into SortAM options, shared by reference with the
 * fragment's adapter, and tracks the chosen option's code in currentSelectedSortQuery. Each change
 * updates the flags and the query and then asks the view to refresh its list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.SortAM
import com.pelvarel.mobileapp.webservice.models.SortWS

/**
 * Keeps the sort options of the search results and which one is chosen.
 */
class SortPresenter(application: Application, sortView: SortFilterContract.SortView, sorts: List<SortWS>?) :
    BasePresenter<SortFilterContract.SortView>(application), SortFilterContract.SortPresenter {

    /**
     * A null selected flag counts as unchecked; a null sort list gives no options.
     */
    private val sortAMList: List<SortAM> = sorts.orEmpty().map { SortAM(it.name, it.code, it.selected == true) }

    /**
     * Starts with the code of the first option the response marks as selected, or null when none
     * is marked.
     */
    override var currentSelectedSortQuery: String? = sortAMList.firstOrNull { it.isChecked }?.sortCode

    init {
        setView(sortView, this)
    }

    override fun getSortAMList(): List<SortAM> = sortAMList

    override fun onItemClickSuccess(sortList: List<SortAM>, position: Int) {
        // Exactly one option stays checked afterwards, the one at position.
        sortList.forEachIndexed { index, sortAM -> sortAM.isChecked = index == position }
        currentSelectedSortQuery = sortList[position].sortCode
        view.updateAdapter()
    }

    override fun clearSelection(oldPosition: Int) {
        sortAMList.getOrNull(oldPosition)?.isChecked = false
        currentSelectedSortQuery = null
        view.updateAdapter()
    }
}
