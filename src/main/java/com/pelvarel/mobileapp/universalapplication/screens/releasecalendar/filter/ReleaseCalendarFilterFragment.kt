/*
 * Shows the filter values as a three-column grid and keeps the selection in a
 * ReleaseCalendarFilterPresenter. Taps in ReleaseCalendarFilterRecyclerViewAdapter go through
 * OnListFragmentInteractionListener to the presenter, which pushes the lists back through
 * updateSelectedFilters into the adapter; Clear also goes through the presenter. onCreate creates
 * the presenter and both adapters before onViewCreated feeds the argument lists to the presenter,
 * and Apply returns the presenter's current selection to the activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_release_calendar_filter.*

class ReleaseCalendarFilterFragment : BaseFragment(), ReleaseCalendarFilterContract.View {
    // Assigned only in setPresenter; reading it before that throws, since it is lateinit.
    lateinit var presenter: ReleaseCalendarFilterContract.Presenter

    private var sectionedAdapter: SimpleSectionedRecyclerViewAdapter? = null

    private var adapter: ReleaseCalendarFilterRecyclerViewAdapter? = null

    companion object {
        /**
         * Stores the lists under the activity's keys; a null list is stored as given and read back
         * as null, which onViewCreated turns into an empty list.
         */
        fun newInstance(filterValues: ArrayList<String>?, selectedValues: ArrayList<String>?, images: ArrayList<String>?): ReleaseCalendarFilterFragment {
            val args = Bundle()

            args.putStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST, filterValues)
            args.putStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED, selectedValues)
            args.putStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_IMAGES, images)

            val fragment = ReleaseCalendarFilterFragment()
            fragment.arguments = args

            return fragment
        }
    }

    // Each adapter is built only while still null and only when a context is attached, so repeated
    // calls keep the same instances; the sectioned adapter wraps the filter adapter, so the filter
    // adapter has to be built first.
    private fun setupAdapters() {
        if (adapter == null) {
            adapter = context?.let {
                ReleaseCalendarFilterRecyclerViewAdapter(it, object: OnListFragmentInteractionListener {
                    override fun onSelectedValuesChanged(values: List<String>) {
                        presenter.setSelectedFilters(values)
                    }

                })
            }
        }


        if (sectionedAdapter == null) {
            sectionedAdapter = context?.let {
                SimpleSectionedRecyclerViewAdapter(it, R.layout.section_header, R.id.section_text, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The new presenter is not kept here; it reaches the presenter field only through
        // setPresenter.
        application?.let { ReleaseCalendarFilterPresenter(it, this) }
        setupAdapters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_release_calendar_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These defaults cover missing arguments or a missing key, so the presenter always gets
        // non-null lists.
        var filterValues: ArrayList<String> = ArrayList()
        var selectedValues: ArrayList<String> = ArrayList()
        var images: ArrayList<String> = ArrayList()

        arguments?.let {
            val releaseCalendarFilterList = it.getStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST)
            val releaseCalendarFilterSelected = it.getStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED)
            val releaseCalendarFilterImages = it.getStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_IMAGES)


            filterValues = releaseCalendarFilterList ?: filterValues
            selectedValues = releaseCalendarFilterSelected ?: selectedValues
            images = releaseCalendarFilterImages ?: images
        }

        val layoutManager = GridLayoutManager(view.context, 3)
        filter_recycler_view.layoutManager = layoutManager
        filter_recycler_view.adapter = sectionedAdapter

        // Goes through the presenter, which calls updateSelectedFilters to fill the adapter; the
        // presenter must have been set during onCreate.
        presenter.setFilters(filterValues, selectedValues, images)

        btn_clear.setOnClickListener {
            presenter.clearSelection()
        }

        // Sends the presenter's current selection back under the selected-values key with
        // RESULT_OK and closes the activity; nothing happens when the fragment is detached.
        btn_apply.setOnClickListener {
            val currentActivity = activity
            if (currentActivity != null) {
                val intent = Intent()

                intent.putExtra(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED, presenter.getCurrentSelection())

                currentActivity.setResult(Activity.RESULT_OK, intent)
                currentActivity.finish()
            }
        }
    }

    // Called by the presenter after every change; does nothing when no adapter was built.
    override fun updateSelectedFilters(filterValues: ArrayList<String>, selectedValues: ArrayList<String>, images: ArrayList<String>) {
        adapter?.updateList(filterValues, selectedValues, images)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ReleaseCalendarFilterContract.Presenter
    }

    interface OnListFragmentInteractionListener {
        fun onSelectedValuesChanged(values: List<String>)
    }
}
