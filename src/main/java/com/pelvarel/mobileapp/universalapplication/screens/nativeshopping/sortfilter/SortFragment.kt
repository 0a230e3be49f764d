/*
 * Shows the sort options of a product search in a list and reports the chosen option to the host
 * activity. The sorts come from the search response in the fragment arguments. SortPresenter owns
 * the SortAM options; the fragment gets it back through setPresenter. A tap or a clear goes to the
 * presenter first, which updates the checked flags and the current query and then calls
 * updateAdapter. After that the fragment hands the query and the title to the host through
 * OnSortFragmentInteractionListener.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentSortLayoutBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters.SortMenuAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS

/**
 * Lists the sort options of the search results; the chosen one is handed to the host activity.
 */
class SortFragment : BaseFragment(), SortFilterContract.SortView, OnRecyclerViewItemClickListener {

    private var _binding: FragmentSortLayoutBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView nulls it.
     */
    private val binding get() = _binding!!

    private lateinit var sortPresenter: SortFilterContract.SortPresenter
    private lateinit var sortFragmentInteractionListener: OnSortFragmentInteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSortLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no response under that key; SortPresenter then
        // builds an empty option list.
        val sorts = arguments?.getParcelable<ProductSearchPaginatedResponseWS>("product_search_text_label")?.sorts
        // The presenter's init passes this fragment to setView. sortPresenter is assigned only in
        // setPresenter, so this has to happen before loadSortMenu reads it.
        application?.let { SortPresenter(it, this, sorts) }
        loadSortMenu()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context is OnSortFragmentInteractionListener) {
            sortFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnSortFragmentInteractionListener")
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        sortPresenter = presenter as SortFilterContract.SortPresenter
    }

    override fun loadSortMenu() {
        binding.recyclerViewSortFragment.layoutManager = LinearLayoutManager(activity)
        // toMutableList copies the list but keeps the same SortAM objects, so checked flags the
        // presenter changes show up after updateAdapter.
        binding.recyclerViewSortFragment.adapter = SortMenuAdapter(sortPresenter.getSortAMList().toMutableList(), this)
    }

    override fun updateAdapter() {
        if (isAttached()) {
            binding.recyclerViewSortFragment.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The presenter must update the selection first, because the listener then reads
     * currentSelectedSortQuery. For example, a tap on position 2 checks only option 2 and sends
     * its code and title; a null code is sent as "".
     */
    override fun onItemClick(position: Int) {
        val sortList = sortPresenter.getSortAMList()
        sortPresenter.onItemClickSuccess(sortList, position)
        sortFragmentInteractionListener.onSortItemSelected(sortPresenter.currentSelectedSortQuery.orEmpty(), sortList[position].sortTitle)
    }

    /**
     * Unchecks the chosen sort, so the search keeps its own order.
     */
    fun clearSelection() {
        // indexOfFirst gives -1 when no option is checked; the host is still told of the empty
        // sort.
        val checkedPosition = sortPresenter.getSortAMList().indexOfFirst { it.isChecked }
        if (checkedPosition != -1) {
            sortPresenter.clearSelection(checkedPosition)
        }
        sortFragmentInteractionListener.onSortItemSelected("", null)
    }

    interface OnSortFragmentInteractionListener {
        fun onSortItemSelected(selectedSort: String, selectedSortTitle: String?)
    }

    companion object {
        fun newInstance(bundle: Bundle?): SortFragment {
            val fragment = SortFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
