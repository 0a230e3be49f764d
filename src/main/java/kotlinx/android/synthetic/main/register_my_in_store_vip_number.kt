// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/register_my_in_store_vip_number.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.register_my_in_store_vip_number

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * These read the fragment's current view on every access. requireView() throws
 * IllegalStateException while the fragment has no view, and !! throws NullPointerException when
 * that view holds no such id.
 */
val Fragment.button_link_my_vip_number: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_link_my_vip_number)!!

val Fragment.constraint_layout_register_in_store_vip: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_layout_register_in_store_vip)!!

/**
 * TextFormFieldView is the app's validation widget; anything else under this id fails the typed
 * read with ClassCastException.
 */
val Fragment.ffv_vip_number: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_vip_number)!!

/**
 * The name starts with text_, but the property is declared as an AppCompatButton, so button
 * members come with the declared type.
 */
val Fragment.text_vip_help_number: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.text_vip_help_number)!!

val Fragment.text_vip_number_help_text: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.text_vip_number_help_text)!!

val Fragment.tv_terms_of_use: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_terms_of_use)!!

/**
 * FlexboxLayout comes from Google's flexbox library; only its API and ViewGroup's are reachable
 * through this property.
 */
val Fragment.vip_selector_help_layout: com.google.android.flexbox.FlexboxLayout
    get() = requireView().findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.vip_selector_help_layout)!!
