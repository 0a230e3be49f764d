/*
 * Builds a tabbed two-page pager for the learn-more screen. onCreateView inflates the binding,
 * onViewCreated then attaches the adapter and tab titles, and onDestroyView drops the binding. As
 * a result, the binding accessor only works between those two calls.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.learnmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentUpcomingProductPdpLearnMoreBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator

class ProductUpcomingPDPLearnMoreFragment : BaseFragment() {

    companion object {
        fun newInstance() = ProductUpcomingPDPLearnMoreFragment()
    }

    private var _binding: FragmentUpcomingProductPdpLearnMoreBinding? = null
    /**
     * The !! throws if this is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun initView() {
        with(binding) {
            setupViewPager(vpLearnMore)
        }
    }

    private fun setupViewPager(pager: ViewPager2) {
        with(binding) {
            // The adapter reads only the length of this array, using it as the page count.
            val pages = intArrayOf(
                R.layout.layout_upcoming_learn_more_options,
                R.layout.layout_upcoming_learn_more_tips
            )

            // context is null when the fragment is detached, which leaves the pager with no
            // adapter.
            val adapter = context?.let { ProductUpcomingPDPLearnMoreAdapter(it, pages) }
            pager.adapter = adapter
            // attach() needs the pager adapter already set, so this call follows the assignment;
            // each tab's text comes from getPageTitle for its position.
            TabLayoutMediator(tabLayoutLearnMore, vpLearnMore) { tab, position ->
                tab.text = adapter?.getPageTitle(position).toString()
            }.attach()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpcomingProductPdpLearnMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

}
