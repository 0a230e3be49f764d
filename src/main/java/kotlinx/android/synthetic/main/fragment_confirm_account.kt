// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_confirm_account.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_confirm_account

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * Every getter in this file calls requireView(), which throws IllegalStateException before the
 * fragment's view is created or after onDestroyView, so read these only while the view exists.
 */
val Fragment.button_confirm_account: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_confirm_account)!!

/**
 * Nothing is cached: each access searches the view tree by id again, so keep the result in a local
 * when using it several times.
 */
val Fragment.cl_create_account: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_create_account)!!

/**
 * Shares its name with ffv_dob in the create-account package, which types it MDYDateFormFieldView;
 * the class the view must be depends on which package is imported.
 */
val Fragment.ffv_dob: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_dob)!!

/**
 * The !! turns an id absent from the fragment's view into a NullPointerException at this access.
 */
val Fragment.ffv_email: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_email)!!

/**
 * The type argument is a cast: a view of another class under this id throws ClassCastException.
 */
val Fragment.ffv_first_name: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_first_name)!!

/**
 * Importing this package and the create-account one in the same file makes this name and the other
 * shared ones ambiguous.
 */
val Fragment.ffv_last_name: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_last_name)!!

val Fragment.ffv_password: com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView>(R.id.ffv_password)!!

/**
 * Being an extension on any Fragment, it also compiles when called on a fragment whose view lacks
 * this id, which then fails at the !!.
 */
val Fragment.layout_action_confirm_details: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.layout_action_confirm_details)!!

/**
 * The property name mirrors the id exactly, so renaming the id means renaming the property.
 */
val Fragment.ll_acount_container: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_acount_container)!!

val Fragment.ll_password_container: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_password_container)!!

val Fragment.relative_layout_confirm_account: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.relative_layout_confirm_account)!!

/**
 * A ScrollView takes one direct child, so new content goes inside that child.
 */
val Fragment.scrollView: android.widget.ScrollView
    get() = requireView().findViewById<android.widget.ScrollView>(R.id.scrollView)!!

val Fragment.tv_fields_required: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fields_required)!!

val Fragment.tv_header_detail: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_header_detail)!!

/**
 * A reference stored in a fragment field still points at the old view after onDestroyView; look it
 * up again once the view is recreated.
 */
val Fragment.tv_header_text: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_header_text)!!

val Fragment.tv_reset_instructions_1: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_reset_instructions_1)!!

/**
 * The three instruction views are separate ids, each found by its own lookup.
 */
val Fragment.tv_reset_instructions_2: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_reset_instructions_2)!!

val Fragment.tv_reset_instructions_3: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_reset_instructions_3)!!

/**
 * Changes to the returned view belong on the main thread, as for any Android view.
 */
val Fragment.tv_subheader_reset: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_subheader_reset)!!
