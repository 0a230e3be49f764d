// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/recycler_view_item_shipping_notice.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.recycler_view_item_shipping_notice.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

/**
 * A Barrier is a ConstraintLayout helper whose position follows the views it references; it draws
 * nothing itself.
 */
val View.barrier_image_price: androidx.constraintlayout.widget.Barrier
    get() = findViewById<androidx.constraintlayout.widget.Barrier>(R.id.barrier_image_price)!!

val View.cl_item_boss_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_item_boss_root)!!

/**
 * cv_root_boss_item and cl_item_boss_root are two different ids, one a card and one a constraint
 * layout. Which of them is the row's root is set by the layout, not here.
 */
val View.cv_root_boss_item: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.cv_root_boss_item)!!

val View.iv_item_image: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_item_image)!!

val View.tv_item_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_item_name)!!

val View.tv_price: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_price)!!

val View.tv_product_category: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_product_category)!!

/**
 * tv_quantity, tv_size and tv_width are found the same way. A row view that lacks one of these ids
 * throws NullPointerException when that property is read.
 */
val View.tv_quantity: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_quantity)!!

val View.tv_size: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_size)!!

/**
 * The search starts at the receiver, so the receiver's own id counts as a match too.
 */
val View.tv_width: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_width)!!
