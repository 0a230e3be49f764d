/*
 * Drives the filter RecyclerView: groups become header rows, and each child becomes either a
 * checkable line row or a size row, chosen by the child's isSizeFilter flag. Line rows report taps
 * to onChildCheckChanged, which updates the shared ChildCheckController and then the optional
 * click listener; the controller calls back into updateChildrenCheckState to redraw the affected
 * range. Size rows are bound from the separate size filter list, matched by group title, and
 * report to the size listener. Checked state lives in the groups themselves and is carried across
 * recreation by the save and restore overrides.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ProductFilterChildrenAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.OnSizeFilterChildSelectedListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders.MultiCheckLineProductFilterChildrenViewHolder
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders.MultiCheckProductFilterParentViewHolder
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders.MultiCheckSizeProductFilterChildrenViewHolder
import com.thoughtbot.expandablecheckrecyclerview.ChildCheckController
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildrenCheckStateChangedListener
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class MultiTypeCheckProductFilterParentAdapter(private val expandableLineGroup: List<ExpandableGroup<*>>, private val expandableSizeFilterList: List<ExpandableSizeFilterParentAM>?, private val context: Context, private val childClickListener: OnCheckChildClickListener?, private val sizeFilterChildSelectedListener: OnSizeFilterChildSelectedListener) : MultiTypeExpandableRecyclerViewAdapter<MultiCheckProductFilterParentViewHolder, ChildViewHolder>(expandableLineGroup), OnChildCheckChangedListener, OnChildrenCheckStateChangedListener {

    /**
     * Built in init from the base adapter's expandableList, with this adapter as its listener, so
     * the controller and the adapter read and change the same groups.
     */
    private val childCheckController: ChildCheckController

    init {
        childCheckController = ChildCheckController(expandableList, this)
    }

    /**
     * Every group item is cast to ProductFilterChildrenAM, so a group holding any other item type
     * throws ClassCastException here.
     */
    override fun getChildViewType(parentPosition: Int, group: ExpandableGroup<*>, childIndex: Int): Int {
        val childAM = group.items[childIndex] as ProductFilterChildrenAM
        return if (childAM.isSizeFilter) SIZE_VIEW_TYPE else LINE_VIEW_TYPE
    }

    /**
     * Both child view types count as children; the two values must stay distinct from the group
     * view type so rows can be told apart.
     */
    override fun isChild(viewType: Int): Boolean {
        return viewType == LINE_VIEW_TYPE || viewType == SIZE_VIEW_TYPE
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
       // When the size filter list is null, size rows are not bound; line rows are bound as usual.
       run {
           val viewType = getItemViewType(flatPosition)
           val childAM = group.items[childIndex] as ProductFilterChildrenAM
           when(viewType) {
               LINE_VIEW_TYPE -> {
                   // The flat adapter position is turned into a group and child index so the
                   // checked state can be read from the controller's group.
                   val position = expandableList.getUnflattenedPosition(flatPosition)
                   val childrenViewHolder = holder as MultiCheckLineProductFilterChildrenViewHolder
                   childrenViewHolder.onBindViewHolder(flatPosition, (childCheckController.expandableList.groups[position.groupPos] as CheckedExpandableGroup).isChildChecked(position.childPos))
                   // For name Shoes and count 12 the text is Shoes (12), and the grey span runs
                   // from the first ( to the end, covering (12); a ( inside the name moves the
                   // span start there.
                   val numAvailable = childAM.name + " (" + childAM.numProductAvailable +")"
                   val spannable = SpannableStringBuilder(numAvailable)
                   spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_secondary_inactive_dark)), numAvailable.indexOf("("), numAvailable.length, 0)
                   childrenViewHolder.setFilterChildName(spannable)
               }
               SIZE_VIEW_TYPE -> if (expandableSizeFilterList != null) {
                   //get the right group in the list.
                   var filterIndex = 0
                   val iterator = expandableSizeFilterList.indices.iterator()

                   while (iterator.hasNext()) {
                       val i = iterator.nextInt()
                       if (expandableSizeFilterList[i].groupTitle == group.title)
                           filterIndex = i
                   }

                   val childrenViewHolder = holder as MultiCheckSizeProductFilterChildrenViewHolder
                   //set the size list for the group, position of child not require here.
                   childrenViewHolder.createSizeChildLayout(expandableSizeFilterList[filterIndex].sizeFilterList)
               }
           }
    }
    }

    override fun onChildCheckChanged(view: View, checked: Boolean, flatPosition: Int) {
        // The flat position is converted first because both the controller and the listener work
        // with group and child indices.
        val changedCheckPosition = expandableList.getUnflattenedPosition(flatPosition)
        // update internal checked state map
        childCheckController.onChildCheckChanged(checked, changedCheckPosition)

        // The listener is told only after the controller has stored the new state, so a read of
        // the group inside the callback already sees the change.
        if (childClickListener != null) {
            val changedGroupExpandableGroup = expandableList.groups[changedCheckPosition.groupPos] as CheckedExpandableGroup
            childClickListener.onCheckChildCLick(view, checked, changedGroupExpandableGroup, changedCheckPosition.childPos)
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return when(viewType) {
            LINE_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_multicheck_line_children, parent, false)
                val viewHolder = MultiCheckLineProductFilterChildrenViewHolder(view)
                // Only line rows get this adapter as check listener; size rows report through
                // sizeFilterChildSelectedListener and never reach the check controller.
                viewHolder.setOnChildCheckedListener(this)
                viewHolder
            }
            SIZE_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_multicheck_size_children, parent, false)
                MultiCheckSizeProductFilterChildrenViewHolder(context, view, sizeFilterChildSelectedListener)
            }
            else -> throw IllegalArgumentException("$viewType is an Invalid viewType")
        }
    }

    /**
     * A null Bundle or a missing key leaves the current groups and expansion state as they are;
     * otherwise the saved groups replace them before the base class restores its own state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (it.containsKey(CHECKED_STATE_MAP)) {
                expandableList.groups = it.getParcelableArrayList<CheckedExpandableGroup>(CHECKED_STATE_MAP)
                super.onRestoreInstanceState(savedInstanceState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the groups, with their checked state and Parcelable children, into a list under
        // the same key that onRestoreInstanceState reads.
        outState.putParcelableArrayList(CHECKED_STATE_MAP, ArrayList<Parcelable>(expandableList.groups))
        super.onSaveInstanceState(outState)
    }

    /**
     * Called back by childCheckController when a range of children changes check state, so those
     * rows are rebound.
     */
    override fun updateChildrenCheckState(startPosition: Int, itemCount: Int) {
        notifyItemRangeChanged(startPosition, itemCount)
    }

    override fun onBindGroupViewHolder(holder: MultiCheckProductFilterParentViewHolder, position: Int, group: ExpandableGroup<*>) {
        holder.setFilterGroupName(group)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MultiCheckProductFilterParentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_parent, parent, false)
        return MultiCheckProductFilterParentViewHolder(view)
    }

    companion object {
        private const val CHECKED_STATE_MAP = "child_check_controller_checked_state_map"
        /**
         * Child view types returned by getChildViewType and recognised by isChild.
         */
        private const val LINE_VIEW_TYPE = 3
        private const val SIZE_VIEW_TYPE = 4
    }

}
