/*
 * Wraps another RecyclerView adapter and inserts title header rows between its items, translating
 * each displayed position to the wrapped adapter's position by subtracting the headers before it.
 * setSections sorts the sections by firstPosition and stores them in a SparseArray keyed by their
 * displayed position. View type, binding, item id and count all check that array first. Header
 * rows use view type 0, so the wrapped adapter's types are shifted up by one and shifted back in
 * onCreateViewHolder. An observer turns any change in the wrapped adapter into a full refresh and
 * shows nothing while it is empty.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Arrays

/**
 * Wraps a RecyclerView adapter and adds ability to show sections.
 * Set the section headers by using the setSections call
 */
class SimpleSectionedRecyclerViewAdapter(
    private val context: Context, private val sectionResourceId: Int, private val textResourceId: Int, private val baseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Each change in the wrapped adapter, whatever its range, triggers a full
        // notifyDataSetChanged because header positions shift with the items; the flag goes false
        // when the wrapped adapter becomes empty, so no headers are shown alone.
        baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                validFlag = baseAdapter.itemCount > 0
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                validFlag = baseAdapter.itemCount > 0
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                validFlag = baseAdapter.itemCount > 0
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                validFlag = baseAdapter.itemCount > 0
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Starts true so rows show before any change notification arrives; only the observer updates
     * it.
     */
    private var validFlag: Boolean = true

    /**
     * Keys are displayed positions, so a header check is a single get; valueAt walks them in
     * ascending key order, which the offset loops rely on.
     */
    private val sections = SparseArray<Section>()

    override fun getItemViewType(position: Int): Int {
        // Adding 1 keeps wrapped view types apart from SECTION_TYPE; onCreateViewHolder subtracts
        // it again.
        return if (isSectionHeaderPosition(position)) SECTION_TYPE else baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1
    }

    private fun isSectionHeaderPosition(position: Int): Boolean = sections.get(position) != null

    override fun onBindViewHolder(sectionViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (isSectionHeaderPosition(position)) (sectionViewHolder as SectionViewHolder).title.text =
            sections.get(position).title
        else baseAdapter.onBindViewHolder(
            sectionViewHolder, sectionedPositionToPosition(
                position
            )
        )
    }

    fun setSections(sections: Array<Section>) {

        this.sections.clear()

        // Sorts the caller's array in place; the offsets below assume sections are in ascending
        // firstPosition order.
        Arrays.sort(sections) { o, o1 ->
            when {
                o.firstPosition == o1.firstPosition -> 0
                o.firstPosition < o1.firstPosition -> -1
                else -> 1
            }
        }

        // Each earlier header pushes later ones down by one, e.g. sections at firstPosition 0 and
        // 3 get sectioned positions 0 and 4; sectionedPosition is written into the caller's
        // Section objects.
        var offset = 0 // offset positions for the headers we're adding
        for(section: Section in sections) {
            section.sectionedPosition = section.firstPosition + offset
            this.sections.append(section.sectionedPosition, section)
            ++offset
        }

        notifyDataSetChanged()

    }

    /**
     * Adds one for each section whose firstPosition is at or before position, stopping at the
     * first one that starts later; with sections at 0 and 3, item 3 maps to 3 + 2 = 5.
     */
    fun positionToSectionedPosition(position: Int): Int {

        var offset = 0
        val arraySize: Int = sections.size()
        if(arraySize>0) {
            var i = 0
            do {
                var b = i
                ++i
                if (sections.valueAt(b).firstPosition > position) {
                    break
                }
                ++offset
            }while (i<arraySize)
        }

        return position + offset
    }

    /**
     * Returns -1 for a header; otherwise subtracts one per header at an earlier displayed
     * position, so with headers at 0 and 4, displayed row 5 maps back to item 3.
     */
    private fun sectionedPositionToPosition(sectionedPosition: Int): Int {

        if(isSectionHeaderPosition(sectionedPosition))
            return -1

        var offset = 0
        val arraySize: Int = sections.size()
        if(arraySize>0) {
            var i = 0
            do{
                var b = i
                i++
                if(sections.valueAt(b).sectionedPosition > sectionedPosition)
                {
                    break
                }
                --offset
            }while( i<arraySize)
        }

        return sectionedPosition + offset
    }

    override fun getItemId(position: Int): Long {
        // Each header's id is Int.MAX_VALUE minus its index in the array, so every header gets its
        // own id.
        return if (isSectionHeaderPosition(position))
            (Int.MAX_VALUE - sections.indexOfKey(position)).toLong()
        else
            baseAdapter.getItemId(sectionedPositionToPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==SECTION_TYPE)
            SectionViewHolder(LayoutInflater.from(context).inflate(sectionResourceId, parent, false), textResourceId)
        else
            baseAdapter.onCreateViewHolder(parent, viewType - 1)
    }

    /**
     * Returns the title of the first section whose inclusive firstId..lastId range holds position,
     * or an empty string; sections built with the two-argument constructor keep both ids at 0.
     */
    fun getSection(position: Int): String {

        val arraySize: Int = sections.size()
        if(arraySize>0) {
            var i = 0
            do {
                val b = i
                ++i
                if (position >= sections.valueAt(b).firstId && position <= sections.valueAt(b).lastId) {
                    return sections.valueAt(b).title.toString()
                }
            } while (i < arraySize)
        }
        return ""
    }

    override fun getItemCount(): Int {
        // Zero while validFlag is false, even if sections are set.
        return if(validFlag) baseAdapter.itemCount + sections.size() else 0
    }

    /**
     * The header layout must contain a view with textResourceId, since the result is stored in a
     * non-null TextView.
     */
    class SectionViewHolder(view: View, textResourceId: Int) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(textResourceId)
    }


    /**
     * firstPosition is in wrapped-adapter positions, sectionedPosition is filled by setSections,
     * and firstId/lastId are read only by getSection.
     */
    class Section {
        internal var firstPosition: Int = 0
        internal var sectionedPosition: Int = 0
        var title: CharSequence
            internal set
        internal var firstId: Int = 0
        internal var lastId: Int = 0

        constructor(firstPosition: Int, title: CharSequence) {
            this.firstPosition = firstPosition
            this.title = title
        }

        constructor(firstPosition: Int, title: CharSequence, firstId: Int, lastId: Int) {
            this.firstPosition = firstPosition
            this.title = title
            this.firstId = firstId
            this.lastId = lastId
        }
    }

    companion object {
        private const val SECTION_TYPE = 0
    }

}
