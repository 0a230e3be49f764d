// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_release_calendar.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_release_calendar

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * The same property name and id are declared in other layout packages. The import picks which
 * declaration is used, but all of them search the same R.id, so the result depends only on the
 * fragment's view, not on the package.
 */
val Fragment.app_bar_layout: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar_layout)!!

/**
 * CountDownTimerView and InfoCard below are the app's own widgets; a view of any other class under
 * this id fails the typed read with ClassCastException.
 */
val Fragment.count_down_timer: com.pelvarel.mobileapp.widgets.CountDownTimerView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.CountDownTimerView>(R.id.count_down_timer)!!

val Fragment.frame_layout_shimmer: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.frame_layout_shimmer)!!

val Fragment.info_card_error: com.pelvarel.mobileapp.widgets.InfoCard
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.InfoCard>(R.id.info_card_error)!!

val Fragment.main_content: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.main_content)!!

val Fragment.tab_layout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!

val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

/**
 * Reading this from onViewCreated works because the view exists by then. Reading it after
 * onDestroyView throws, because requireView() finds no view.
 */
val Fragment.view_pager: androidx.viewpager2.widget.ViewPager2
    get() = requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!
