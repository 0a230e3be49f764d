package com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation.viewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentOnBoardingLaunchReservationFirstLayoutBinding
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentOnBoardingLaunchReservationSecondLayoutBinding
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentOnBoardingLaunchReservationThirdLayoutBinding

/**
 * The three explainer pages of the launch reservation onboarding, one per page layout; the
 * fragment shows one dot per page and the confirm button on the last one.
 */
class OnBoardingLaunchReservationViewAdapter(context: Context) :
    RecyclerView.Adapter<OnBoardingLaunchReservationViewAdapter.PageViewHolder>() {

    class PageViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = PAGE_COUNT

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder = PageViewHolder(
        when (viewType) {
            0 -> FragmentOnBoardingLaunchReservationFirstLayoutBinding.inflate(inflater, parent, false)
            1 -> FragmentOnBoardingLaunchReservationSecondLayoutBinding.inflate(inflater, parent, false)
            else -> FragmentOnBoardingLaunchReservationThirdLayoutBinding.inflate(inflater, parent, false)
        }
    )

    // The pages are static: their texts and images come from the layouts.
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {}

    companion object {
        private const val PAGE_COUNT = 3
    }
}
