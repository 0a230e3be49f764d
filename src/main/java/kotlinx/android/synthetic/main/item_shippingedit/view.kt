// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/item_shippingedit.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.item_shippingedit.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

/**
 * Unlike the fragment files, these extend View, so the search starts at the receiver itself,
 * normally a row's root. There is no requireView() check, and a missing id throws
 * NullPointerException at !!. A Guideline is a ConstraintLayout helper that positions other views
 * and draws nothing.
 */
val View.guideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById<androidx.constraintlayout.widget.Guideline>(R.id.guideline)!!

/**
 * The name says linear_layout, but the property is declared as ConstraintLayout, and the checked
 * cast on read follows the declared type.
 */
val View.linear_layout_parent_list_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.linear_layout_parent_list_item)!!

/**
 * Called on a parent that holds several rows, these return the first match in depth-first order,
 * not a particular row's view. Call them on the row's own view.
 */
val View.rb_address: androidx.appcompat.widget.AppCompatRadioButton
    get() = findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rb_address)!!

val View.tv_address_line2: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_address_line2)!!

val View.tv_city_state_zip: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_city_state_zip)!!

val View.tv_country: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_country)!!

val View.tv_customer_first_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_customer_first_name)!!

val View.tv_customer_last_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_customer_last_name)!!

val View.tv_default_payment: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_default_payment)!!

val View.tv_default_shipping: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_default_shipping)!!

val View.tv_phone_number: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_phone_number)!!

/**
 * Each read searches again, so reading these for every row in an adapter's bind step costs one
 * search per field. A holder that keeps the results avoids the repeat.
 */
val View.tv_street_address: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_street_address)!!
