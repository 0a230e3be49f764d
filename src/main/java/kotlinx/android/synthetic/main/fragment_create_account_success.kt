// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_create_account_success.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_create_account_success

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * This property, like every one here, extends any Fragment, not only the one showing this layout.
 * Its getter calls requireView(), which throws IllegalStateException before the fragment has a
 * view or after that view is destroyed. It then searches that view tree for the id again on each
 * read, with no caching.
 */
val Fragment.btn_submit: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_submit)!!

/**
 * The !! throws NullPointerException when the fragment's current view holds no view with this id,
 * for example on a fragment built from another layout.
 */
val Fragment.button_resend_email: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_resend_email)!!

/**
 * The declared type is checked on read: if the view with this id is not a FrameLayout, the read
 * fails with ClassCastException.
 */
val Fragment.cl_bottom_content: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.cl_bottom_content)!!

val Fragment.cl_create_account: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_create_account)!!

val Fragment.constraint_layout_activate_account_success: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_layout_activate_account_success)!!

val Fragment.ll_create_account_success_top: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_create_account_success_top)!!

val Fragment.scrollView: android.widget.ScrollView
    get() = requireView().findViewById<android.widget.ScrollView>(R.id.scrollView)!!

/**
 * The odd capital in tV_thank_you is part of the id itself, so the name must be written exactly
 * so.
 */
val Fragment.tV_thank_you: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tV_thank_you)!!

val Fragment.tv_get_email: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_get_email)!!

val Fragment.tv_verify_message: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_verify_message)!!
