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

    /**
     * Both fragments are built once up front, so createFragment hands back the same instances on
     * every call.
     */
    val filterFragment = FilterFragment.newInstance(bundle)
    val sortFragment = SortFragment.newInstance(bundle)

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            POSITION_FILTER_TAB -> filterFragment
            POSITION_SORT_TAB -> sortFragment
            else -> filterFragment
        }
    }

    fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_FILTER_TAB -> context.getString(R.string.generic_filter)
            POSITION_SORT_TAB -> context.getString(R.string.native_shopping_sort_tab_title)
            else -> null
        }
    }

    override fun getItemCount(): Int {
        // Must stay in step with the tab position constants below.
        return NUMBER_OF_TAB
    }

    companion object {
        const val NUMBER_OF_TAB = 2

        const val POSITION_FILTER_TAB = 0
        const val POSITION_SORT_TAB = 1
    }
}
