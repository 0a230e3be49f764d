/*
 * Shows a three-page onboarding pager with a row of dot indicators. The final page reveals a
 * button that records the onboarding as shown and closes the host activity. initView builds the
 * dots first and then attaches the adapter and a page callback, which restyles the dots and the
 * bottom area. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentOnBoardingLaunchReservationLayoutBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation.viewpager.OnBoardingLaunchReservationViewAdapter
import com.pelvarel.mobileapp.widgets.ViewUtil

class OnBoardingLaunchReservationFragment : BaseFragment(), OnBoardingLaunchReservationContract.View {
    /**
     * Created by addBottomDots. The page callback reads it, so it must already be set before any
     * page is selected.
     */
    private lateinit var dots: Array<AppCompatImageView?>
    private var presenter: OnBoardingLaunchReservationContract.Presenter? = null
    private var _binding: FragmentOnBoardingLaunchReservationLayoutBinding? = null
    private lateinit var viewPagerAdapter: OnBoardingLaunchReservationViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let {
            // The created presenter is not kept here; the presenter field is filled only through
            // setPresenter.
            OnBoardingLaunchReservationPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOnBoardingLaunchReservationLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed view hierarchy; any later binding access
        // throws.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The non-null assertion throws NullPointerException if this is used outside the view's
     * lifetime.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * add bottom dots
     *
     * @param currentPage of the view
     */
    private fun addBottomDots(currentPage: Int) {
        validatedActivity?.let { activity ->
            dots = arrayOfNulls(3)
            binding.llDots.removeAllViews()
            for (i in 0..dots.size - 1) {
                dots[i] = AppCompatImageView(activity, null)
                dots[i]?.setImageResource(R.drawable.ic_pager_dot_inactive_16dp)
                // The label is the string followed by the 1-based index, so i = 0 gets the suffix
                // "1".
                dots[i]?.contentDescription = getString(R.string.onboarding_page_indicator_page_a11y) + (i + 1).toString()
                binding.llDots.addView(dots[i])
            }
            if (dots.isNotEmpty()) {
                // currentPage must lie within 0..2, or the index throws.
                dots[currentPage]?.setImageResource(R.drawable.ic_pager_dot_active_black_16dp)
            }
        }
    }

    private fun initView() {
        binding.apply {
            llDots.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
            // Runs before the adapter and callback are attached, so dots exists when the first
            // page is selected.
            addBottomDots(0)

            val activity = activity
            val context = context
            // If the fragment is detached, the pager adapter and the button handler are never set
            // up.
            if (activity != null && context != null) {
                viewPagerAdapter = OnBoardingLaunchReservationViewAdapter(activity)

                // view pager
                vpOnboarding.apply {
                    adapter = viewPagerAdapter
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)

                            // Every other dot is reset to default_dot and the current one is set
                            // to selected_dot. After the first selection the dots no longer use
                            // the ic_pager_dot drawables they started with.
                            if (dots.isNotEmpty()) {
                                for (i in 0..dots.size - 1) {
                                    if (position == i)
                                        continue
                                    else
                                        dots[i]?.setImageResource(R.drawable.default_dot)
                                }
                                dots[position]?.setImageResource(R.drawable.selected_dot)
                            }

                            // Pages 0 and 1 hide the button and clear the shadow, so swiping back
                            // from page 2 undoes both. Page 2 fades the button in and adds the top
                            // shadow.
                            when (position) {
                                0 -> {
                                    clBottomContent.background = null
                                    buttonOkGotIt.visibility = View.GONE
                                }
                                1 -> {
                                    clBottomContent.background = null
                                    buttonOkGotIt.visibility = View.GONE
                                }
                                2 -> {
                                    ViewUtil.fadeInAnimation(buttonOkGotIt)
                                    clBottomContent.background = this@OnBoardingLaunchReservationFragment.resources.getDrawable(R.drawable.bg_top_shadow, null)
                                }
                            }
                        }
                    })
                }

                buttonOkGotIt.setOnClickListener {
                    val prefManager = PrefManager(context)
                    // Saved before finish, so leaving through the button marks the onboarding as
                    // shown.
                    prefManager.setIsLaunchReservationOnBoardingAlreadyShown(true)
                    this@OnBoardingLaunchReservationFragment.activity?.finish()
                }
            }
        }
    }

    override fun setPresenter(baseContractPresenter: BaseContract.Presenter) {
        // Throws ClassCastException if given a presenter of a different contract.
        presenter = baseContractPresenter as OnBoardingLaunchReservationContract.Presenter
    }

    companion object {

        fun newInstance(): OnBoardingLaunchReservationFragment {
            return OnBoardingLaunchReservationFragment()
        }
    }
}
