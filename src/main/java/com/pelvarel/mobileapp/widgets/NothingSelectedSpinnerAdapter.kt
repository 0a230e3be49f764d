package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter

/**
 * An [SpinnerAdapter] which wraps around another [SpinnerAdapter] to provide a
 * "nothing selected" option as the first item in the list of choices.
 */
 open class NothingSelectedSpinnerAdapter
    (

        /**
         * The `SpinnerAdapter` for associating with original spinner
         *
         */
        private val adapter: SpinnerAdapter,
        /**
         * The layout to inflate for the "nothing selected" option in the collapsed
         * state (not the dropdown).
         */
        private val nothingSelectedLayout: Int,
        /**
         * The layout to inflate for the "nothing selected" option in the dropdown.
         */
        private val nothingSelectedDropdownLayout: Int,
        /**
         * The current context. This is used to inflate the layout XML files.
         */
        private val context: Context
    ) : SpinnerAdapter, ListAdapter
{

    // Built once from the given context and used for both placeholder layouts.
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Instantiates a new [NothingSelectedSpinnerAdapter].
     *
     * @param spinnerAdapter
     * The delegate [SpinnerAdapter].
     * @param nothingSelectedLayout
     * The layout to inflate for the "nothing selected" option in the
     * collapsed state (not the dropdown).
     * @param context
     * The current context. This is used to inflate the layout XML
     * files.
     */
    constructor(

        spinnerAdapter: SpinnerAdapter, nothingSelectedLayout: Int,

        context: Context

    ) : this(

        spinnerAdapter, nothingSelectedLayout,

        -1,

        context

    )

    /**
     * Returns the "nothing selected" view for display in the collapsed state.
     *
     * @param parent
     * The parent view to which to attach the "nothing selected"
     * view.
     *
     * @return The "nothing selected" view.
     */
    private fun getNothingSelectedView(parent: ViewGroup): View
    {
        // Placeholder views are inflated fresh each time, since convertView is never reused.
        return layoutInflater.inflate(

            nothingSelectedLayout, parent,

            false

        )
    }

    /**
     * Returns the "nothing selected" view for display in the dropdown.
     *
     * @param parent
     * The parent view to which to attach the "nothing selected"
     * view.
     *
     * @return The "nothing selected" view.
     */
    private fun getNothingSelectedDropdownView(parent: ViewGroup): View
    {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent,
            false
        )
    }

    /**
     * Returns the count of the delegate [SpinnerAdapter] plus one for the
     * "nothing selected" extra.
     *
     * @return The count of the set [SpinnerAdapter] plus one.
     */
    override fun getCount(): Int
    {
        val count = adapter.count

        // An empty delegate gives 0 rather than 1, so no lone placeholder is shown; 3 delegate
        // items give 4.
        return if (count == 0) 0 else count + EXTRA

    }

    /**
     * Returns the item at the specified position of the delegate
     * [SpinnerAdapter] or `null` if the requested position is the special
     * option.
     *
     * @param position
     * The position of the item to retrieve.
     *
     * @return The item at `position` of delegate [SpinnerAdapter] or
     * `null`, if `position` corresponds to the special
     * option.
     */
    override fun getItem(position: Int): Any?
    {
        // Position 0 is the placeholder; every later position shifts down by EXTRA, so position 2
        // reads delegate item 1.
        return if (position == 0) null else adapter.getItem(position - EXTRA)
    }

    /**
     * Returns the item ID at the specified position of the delegate
     * [SpinnerAdapter] or `-1` if the requested position is the special
     * option.
     *
     * @param position
     * The position of the item whose ID to retrieve.
     *
     * @return The ID of the item (delegate [SpinnerAdapter]) at `position` or
     * `-1` if `position` corresponds to the special option.
     */
    override fun getItemId(position: Int): Long
    {

        // The placeholder gets id 0 - 1 = -1; the rest come from the delegate at the shifted
        // position.
        return if (position >= EXTRA) adapter.getItemId(position - EXTRA)

        else (position - EXTRA).toLong()

    }

    /**
     * Returns either the "nothing selected" view if the requested position is 0
     * or the view obtained from delegate [SpinnerAdapter].
     *
     * If the position is 0, the base view will be supplied by
     * [.getNothingSelectedView]; for any other positions, the view will
     * be supplied by the [android.widget.Adapter.getView] method of the
     * delegate [SpinnerAdapter] (offset by the one extra item in the adapter).
     *
     * @param position
     * The position of the item (including the extra item) for which to
     * retrieve the view.
     * @param convertView
     * The recyclable view, either the "nothing selected" view or a
     * view supplied by the delegate [SpinnerAdapter].
     * @param parent
     * The parent view.
     *
     * @return Either the "nothing selected" view, if `position == 0` or the
     * delegate's spinner item view otherwise.
     */
    override  fun getView(

        position: Int,

        convertView: View?,

        parent: ViewGroup

    ): View
    {

        return if (position == 0)
            // Placeholder and delegate views are mixed with one view type and no recycling, so
            // they are never handed back to each other as the wrong kind.
            getNothingSelectedView(parent)
        else
            adapter.getView(   position - EXTRA, null, parent)

    }

    /**
     * {@inheritDoc}
     */
    override  fun getViewTypeCount() : Int
    {
        // Must match the constant 0 from getItemViewType.
        return 1
    }

    /**
     * {@inheritDoc}
     */
    override fun hasStableIds() : Boolean
    {
        return adapter.hasStableIds()
    }

    /**
     * {@inheritDoc}
     */
    override  fun isEmpty(): Boolean
    {
        // Reports the delegate's own emptiness, which agrees with getCount returning 0 in that
        // case.
        return adapter.isEmpty
    }

    /**
     * {@inheritDoc}
     */
    override  fun registerDataSetObserver(observer: DataSetObserver)
    {
        // Observers go straight to the delegate, so a change there reaches the spinner, which then
        // reads the shifted count.
        adapter.registerDataSetObserver(observer)
    }

    /**
     * {@inheritDoc}
     */
    override fun unregisterDataSetObserver(observer: DataSetObserver)
    {
        adapter.unregisterDataSetObserver(observer)
    }

    /**
     * {@inheritDoc}
     */
    override  fun areAllItemsEnabled(): Boolean
    {
        // Reported false because the placeholder at 0 is disabled.
        return false
    }

    /**
     * {@inheritDoc}
     */
    override fun getItemViewType(position: Int) : Int
    {
        return 0
    }

    /**
     * {@inheritDoc}
     */
    override fun isEnabled(position: Int)  : Boolean
    {
        // The placeholder can be shown in the collapsed spinner but cannot be picked from the
        // list.
        return position != 0
    }

    /**
     * Returns either the "nothing selected" view if the requested position is 0
     * or the view obtained from delegate [SpinnerAdapter].
     *
     * If the position is 0, the base view will be supplied by
     * [.getNothingSelectedDropdownView], or an empty view when no dropdown
     * layout was set; for any other positions, the view will
     * be supplied by the [android.widget.SpinnerAdapter.getDropDownView] method
     * of the delegate [SpinnerAdapter] (offset by the one extra item in the
     * adapter).
     *
     * @param position
     * The position of the item (including the extra item) for which to
     * retrieve the dropdown view.
     * @param convertView
     * The recyclable view, either the "nothing selected" view or a
     * dropdown view supplied by the delegate.
     * @param parent
     * The parent view.
     *
     * @return Either the "nothing selected" dropdown view, if
     * `position == 0` or the delegate's spinner item dropdown view
     * otherwise.
     *
     * @see android.widget.SpinnerAdapter.getDropDownView
     */
    override fun getDropDownView(

        position: Int,

        convertView: View?,

        parent: ViewGroup

    ):
            View {

        return if (position == 0) {

            // -1 comes from the shorter constructor and means no dropdown layout; an empty plain
            // View then stands in for the placeholder in the list.
            if (nothingSelectedDropdownLayout == -1) View(context) else getNothingSelectedDropdownView(

                parent

            )

        } else adapter.getDropDownView(

            position - EXTRA, null, parent

        )

    }


    companion object
    {
        // The number of rows added before the delegate's items; all offsets above depend on it.
        private const val EXTRA = 1
    }

}
