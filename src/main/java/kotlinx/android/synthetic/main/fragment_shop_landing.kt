// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_shop_landing.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_shop_landing

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * All getters here follow one pattern: requireView() on the receiving fragment, then a depth-first
 * findViewById from that root that returns the first view with the id. The result gets a checked
 * cast to the declared type, and !! turns a missing id into NullPointerException.
 */
val Fragment.app_bar_layout: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar_layout)!!

val Fragment.btn_terms_updates_agree: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_terms_updates_agree)!!

val Fragment.cl_search_view: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_search_view)!!

/**
 * This name is declared in this package only, while cl_search_view and several others share names
 * with the shop screen's package. If one file wildcard-imports both packages, calls to the shared
 * names become ambiguous and need an explicit import.
 */
val Fragment.cl_shop_landing: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_shop_landing)!!

val Fragment.cl_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_title)!!

val Fragment.count_down_timer: com.pelvarel.mobileapp.widgets.CountDownTimerView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.CountDownTimerView>(R.id.count_down_timer)!!

val Fragment.divider: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.divider)!!

/**
 * The name has an fl prefix, but the property is typed as ConstraintLayout. The type, checked on
 * every read, is what the layout must hold for this id.
 */
val Fragment.fl_terms_bottom_sheet: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.fl_terms_bottom_sheet)!!

/**
 * The trailing underscore is part of the id R.id.frame_layout_message_container_; dropping it
 * names another id.
 */
val Fragment.frame_layout_message_container_: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.frame_layout_message_container_)!!

val Fragment.frame_layout_shimmer: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.frame_layout_shimmer)!!

val Fragment.info_card_error: com.pelvarel.mobileapp.widgets.InfoCard
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.InfoCard>(R.id.info_card_error)!!

val Fragment.iv_arrow: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_arrow)!!

val Fragment.iv_bar_code_scanner: androidx.appcompat.widget.AppCompatImageButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.iv_bar_code_scanner)!!

val Fragment.iv_search_view: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_search_view)!!

val Fragment.layout_promo_banner: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.layout_promo_banner)!!

val Fragment.promo_chevron_left: androidx.appcompat.widget.AppCompatImageButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.promo_chevron_left)!!

val Fragment.promo_chevron_right: androidx.appcompat.widget.AppCompatImageButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.promo_chevron_right)!!

/**
 * promo_padding_left and promo_padding_right are plain Views, so only View members are available
 * on them without a further cast.
 */
val Fragment.promo_padding_left: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.promo_padding_left)!!

val Fragment.promo_padding_right: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.promo_padding_right)!!

val Fragment.promotions_pager: androidx.viewpager2.widget.ViewPager2
    get() = requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.promotions_pager)!!

/**
 * A fragment whose layout lacks this id throws NullPointerException at the !!. A fragment with no
 * view at all throws IllegalStateException from requireView() first.
 */
val Fragment.recycler_view_shop_landing: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_shop_landing)!!

val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

/**
 * tv_policy_title and tv_terms_update_message are text views found the same way; this file only
 * finds them, and their text is whatever callers set.
 */
val Fragment.tv_policy_title: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_policy_title)!!

val Fragment.tv_search_view: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_search_view)!!

/**
 * Every getter in this file works only between the view's creation and onDestroyView; outside that
 * window each one throws.
 */
val Fragment.tv_terms_update_message: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_terms_update_message)!!
