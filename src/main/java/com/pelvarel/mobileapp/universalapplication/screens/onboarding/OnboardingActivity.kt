/*
 * Runs a two-page onboarding pager with dot indicators, a permission button, and Next and Skip
 * buttons that end at LaunchActivity. initViews builds the pages, the dots and the page callback
 * first. The click listeners are bound afterwards, and only when the launching intent has extras.
 * On each page change onPageSelected swaps the permission button between a location request and a
 * push-notification dialog. The adapter reports each page it creates through itemInstantiated,
 * which picks and plays that page's Lottie animation.
 */
package com.pelvarel.mobileapp.universalapplication.screens.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.permissions.Permission
import com.pelvarel.mobileapp.core.permissions.PermissionsManager
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityOnboardingBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

class OnboardingActivity : BaseActivity(), OnboardingViewPagerAdapter.OnboardingViewPagerAdapterListener {
    private lateinit var viewPagerAdapter: OnboardingViewPagerAdapter
    /**
     * One image per page, filled by addBottomDots; the slots are nullable only because
     * arrayOfNulls creates the array before it is filled.
     */
    private lateinit var dots: Array<AppCompatImageView?>
    private lateinit var layouts: IntArray
    /**
     * Set once a location request is granted; onPageSelected reads it to choose the label whenever
     * a page other than the last is selected.
     */
    internal var locationPermission: Boolean = false
    private lateinit var fadeIn: Animation
    private var animationView: LottieAnimationView? = null
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Back closes onboarding without opening the launch screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(0, 0)
        // Must run before the extras block, because the Next listener reads layouts.
        initViews()
        // Without extras no listeners are bound at all; Bundle.getInt returns 0 when the "image"
        // key is missing.
        intent.extras?.run {
            binding.ivBannerLogo.setImageResource(getInt("image"))
            binding.btnPermission.setOnClickListener {
                permissionListener(LOCATION_TAG)
            }
            binding.btnSkip.setOnClickListener { launchLoginScreen() }
            binding.btnNext.setOnClickListener {
                // getItem(1) is the index after the current page: from page 0 it gives 1 and the
                // pager advances, from page 1 it gives 2, which is not below layouts.size (2), so
                // the else branch runs.
                val current: Int? = getItem(1)
                if (current != null && current < layouts.size) {
                    binding.viewPager.currentItem = current
                } else {
                    // The login screen opens from Next only while the pager is visible.
                    if(binding.viewPager.visibility== View.VISIBLE) {
                        launchLoginScreen()
                    }
                }
            }

        }
    }

    private var viewPagerPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // mark the selected page's dot, reset the others
            for (i in dots.indices) {
                if (position != i) {
                    dots[i]?.setImageResource(R.drawable.default_dot)
                }
            }
            dots[position]?.setImageResource(R.drawable.selected_dot)
            // With two layouts the last page is position 1, where the button turns into the
            // push-notification action.
            if (position == layouts.size - 1) {
                binding.btnPermission.text = resources.getString(R.string.onboarding_push_notifications_enabled)
                binding.btnPermission.setOnClickListener { permissionListener(PUSH_TAG) }
            } else {
                // still pages are left
                if (!locationPermission) {
                    binding.btnPermission.text = resources.getString(R.string.onboarding_enable_gps_uppercased)
                } else {
                    binding.btnPermission.text = resources.getString(R.string.onboarding_gps_enabled_uppercased)
                }
                binding.btnPermission.setOnClickListener { permissionListener(LOCATION_TAG) }
            }

        }



    }

    private fun initViews() {
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.llDots.startAnimation(fadeIn)
        binding.btnPermission.startAnimation(fadeIn)
        binding.btnNext.startAnimation(fadeIn)
        binding.btnSkip.startAnimation(fadeIn)
        // layouts of all welcome sliders
        layouts = intArrayOf(
                R.layout.welcome_slide_2,
                R.layout.welcome_slide_1)
        // adding bottom dots
        addBottomDots(0)
        viewPagerAdapter = OnboardingViewPagerAdapter(this, layouts)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(viewPagerPageChangeListener)
        binding.btnNext.text = resources.getString(R.string.onboarding_next)
        binding.btnPermission.text = resources.getString(R.string.onboarding_enable_gps_uppercased)
        // formatWithMap fills the banner-name token of the accessibility text with the app name.
        binding.ivBannerLogo.contentDescription = getString(R.string.onboarding_banner_a11y).formatWithMap(
                mapOf(
                        StringResourceTokenConstants.BANNER_NAME to getString(R.string.app_name)
                )
        )
    }

    private fun addBottomDots(currentPage: Int) {
        // The array is rebuilt and the container cleared, so a repeat call replaces the dots
        // instead of adding more.
        dots = arrayOfNulls(layouts.size)

        binding.llDots.removeAllViews()

        for (i in dots.indices) {
            dots[i] = AppCompatImageView(this)
            dots[i]?.setImageResource(R.drawable.ic_pager_dot_inactive_16dp)
            // The accessibility label ends with the 1-based page number, so the second dot ends in
            // "2".
            dots[i]?.contentDescription = getString(R.string.onboarding_page_indicator_page_a11y) + (i + 1)
            binding.llDots.addView(dots[i])
        }

        // Guards against indexing an empty array when there are no layouts.
        if (dots.isNotEmpty()) {
            dots[currentPage]?.setImageResource(R.drawable.ic_pager_dot_active_16dp)
        }
    }

    private fun getItem(i: Int): Int? {
        return binding.viewPager.currentItem + i
    }

    private fun launchLoginScreen() {
        startActivity(Intent(this, LaunchActivity::class.java))
        finish()
    }

    @SuppressLint("CheckResult")
    fun permissionListener(permission: String) {
        if (permission == LOCATION_TAG) {
            // Only a granted result changes anything; a denial leaves locationPermission false and
            // the label unchanged.
            PermissionsManager().requestEach(this, { result: Permission ->
                if (result.granted) {
                    locationPermission = true
                    binding.btnPermission.text = resources.getString(R.string.onboarding_gps_enabled_uppercased)

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            // Any tag other than LOCATION_TAG shows an informational dialog, and no system
            // permission is requested on this path.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.onboarding_push_notifications_uppercased))
            builder.setMessage(R.string.onboarding_notification_permission_disclaimer)
            builder.setPositiveButton((R.string.generic_ok_got_it)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            builder.create()
            builder.show()
        }
    }

    /**
     * The adapter calls this for each page it creates, passing that page's tag.
     */
    override fun itemInstantiated(tag: String, itemView: View) {
        loadAnimation(tag, itemView)
    }

    private fun loadAnimation(itemType: String, itemView: View) {
        if (itemType == PUSH_TAG) {
            // animationView keeps only the animation of the most recently created page.
            animationView = itemView.findViewById<View>(R.id.push_animation_view) as LottieAnimationView
            // Loyalty builds use the alternate animation only when the root asset listing contains
            // push_notifications_flx.json; otherwise they fall back to the default push assets.
            if (isLoyalty() && resources.assets.list("")?.contains("push_notifications_flx.json").nullSafe()) {
                animationView?.imageAssetsFolder = "push_flx"
                animationView?.setAnimation("push_notifications_flx.json")
            } else {
                animationView?.imageAssetsFolder = "push"
                animationView?.setAnimation("push_notifications.json")
            }
            animationView?.playAnimation()
        } else if (itemType == LOCATION_TAG) {
            animationView = itemView.findViewById<View>(R.id.location_animation_view) as LottieAnimationView
            animationView?.imageAssetsFolder = "location"
            animationView?.setAnimation("store_locator.json")
            animationView?.playAnimation()
        }
    }


    companion object {
        val PUSH_TAG = "push"
        private val LOCATION_TAG = "location"
    }
}
