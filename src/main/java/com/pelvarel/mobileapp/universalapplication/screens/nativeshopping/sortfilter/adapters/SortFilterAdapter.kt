/*
 * Supplies the two ViewPager2 pages, filter at position 0 and sort at position 1, with tab titles
 * from string resources. The restored helper looks for an existing fragment of each type in the
 * activity's fragment manager and, when one is found, records its position in handedOut, which
 * makes createFragment replace that fragment rather than return it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.FilterFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.SortFragment

class SortFilterAdapter(fragmentActivity: FragmentActivity, private val context: Context, bundle: Bundle?): FragmentStateAdapter(fragmentActivity) {

    private val args = bundle
    /**
     * Positions whose held fragment has already been given out; it is declared before the fragment
     * properties because their initializers add to it.
     */
    private val handedOut = mutableSetOf<Int>()

    /**
     * Both fragments are held here; after recreation the restored instances are picked up, and
     * createFragment builds a fresh instance whenever the held one has already been handed out.
     */
    var filterFragment = restored<FilterFragment>(fragmentActivity, POSITION_FILTER_TAB) ?: FilterFragment.newInstance(bundle)
        private set
    var sortFragment = restored<SortFragment>(fragmentActivity, POSITION_SORT_TAB) ?: SortFragment.newInstance(bundle)
        private set

    private inline fun <reified T : Fragment> restored(activity: FragmentActivity, position: Int): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.also { handedOut.add(position) }

    override fun createFragment(position: Int): Fragment {
        // add returns true only the first time for a position; for example, calling
        // createFragment(1) twice returns sortFragment, then a new SortFragment that replaces it.
        // Any position other than 0 and 1 is served like the filter tab.
        val firstUse = handedOut.add(position)
        return when(position) {
            POSITION_FILTER_TAB -> (if (firstUse) filterFragment else FilterFragment.newInstance(args)).also { filterFragment = it }
            POSITION_SORT_TAB -> (if (firstUse) sortFragment else SortFragment.newInstance(args)).also { sortFragment = it }
            else -> (if (firstUse) filterFragment else FilterFragment.newInstance(args)).also { filterFragment = it }
        }
    }

    /**
     * Returns null for any position other than the two tabs.
     */
    fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_FILTER_TAB -> context.getString(R.string.generic_filter)
            POSITION_SORT_TAB -> context.getString(R.string.native_shopping_sort_tab_title)
            else -> null
        }
    }

    override fun getItemCount(): Int {
        return NUMBER_OF_TAB
    }

    companion object {
        const val NUMBER_OF_TAB = 2

        const val POSITION_FILTER_TAB = 0
        const val POSITION_SORT_TAB = 1
    }
}
