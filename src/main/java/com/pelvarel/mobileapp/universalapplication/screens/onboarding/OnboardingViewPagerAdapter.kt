/*
 * Supplies the onboarding pager with its slide views: getItemViewType turns a position into a view
 * type, onCreateViewHolder inflates the matching slide binding, and onBindViewHolder fills it and
 * reports it to the host. The host Context must implement OnboardingViewPagerAdapterListener,
 * because the constructor casts it to that type. Each bind passes "push" or "location" with the
 * slide's root view to that listener. The layouts array only sets the item count; its values are
 * never read.
 */
package com.pelvarel.mobileapp.universalapplication.screens.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.WelcomeSlide1Binding
import com.pelvarel.mobileapp.universalapplication.databinding.WelcomeSlide2Binding
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty

class OnboardingViewPagerAdapter constructor(context: Context, private val layouts: IntArray) : RecyclerView.Adapter<OnboardingViewPagerAdapter.ViewHolder>() {
    inner class WelcomeSlide1ViewHolder(val binding: WelcomeSlide1Binding) : ViewHolder(binding.root)
    inner class WelcomeSlide2ViewHolder(val binding: WelcomeSlide2Binding) : ViewHolder(binding.root)

    interface OnboardingViewPagerAdapterListener{
        fun itemInstantiated(type: String, section: View)
    }

    open inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    val onboardingFLXPushTitle: String = context.getString(R.string.onboarding_push_notifications_title_flx)
    val onboardingFLXPushDesc: String = context.getString(R.string.onboarding_push_notifications_desc_flx)
    val isLoyalty = context.isLoyalty()
    /**
     * Throws ClassCastException at construction if the Context does not implement the listener
     * interface.
     */
    private val onboardingViewPagerAdapterListener: OnboardingViewPagerAdapterListener = context as OnboardingViewPagerAdapterListener

    /**
     * The count is the array length, so extra positions beyond 1 still get the first slide type.
     */
    override fun getItemCount() = layouts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is WelcomeSlide1ViewHolder -> {
                val binding = holder.binding
                onboardingViewPagerAdapterListener.itemInstantiated("push", holder.itemView)
                // isLoyalty is fixed for the adapter's life, so recycled push slides always get
                // the same text; otherwise the layout's own text stays.
                if (isLoyalty){
                    binding.tvPushTitle.text = onboardingFLXPushTitle
                    binding.tvPushText.text = onboardingFLXPushDesc
                }
            }
            is WelcomeSlide2ViewHolder -> {
                val binding = holder.binding
                onboardingViewPagerAdapterListener.itemInstantiated("location", holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        WELCOME_SLIDE_1 -> WelcomeSlide1ViewHolder(WelcomeSlide1Binding.inflate(inflater, parent, false))
        WELCOME_SLIDE_2 -> WelcomeSlide2ViewHolder(WelcomeSlide2Binding.inflate(inflater, parent, false))
        else -> throw IllegalArgumentException("Invalid view type")
    }

    /**
     * Position and view type share the same numbers. Position 0 gives type 0, which is slide 2
     * (location), and position 1 gives type 1, which is slide 1 (push). Every other position falls
     * back to type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            WELCOME_SLIDE_1 -> WELCOME_SLIDE_1
            WELCOME_SLIDE_2 -> WELCOME_SLIDE_2
            else -> WELCOME_SLIDE_1
        }
    }

    companion object {
        private const val WELCOME_SLIDE_1 = 1
        private const val WELCOME_SLIDE_2 = 0
    }
}
