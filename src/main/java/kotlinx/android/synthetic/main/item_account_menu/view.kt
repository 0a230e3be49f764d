// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/item_account_menu.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.item_account_menu.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

val View.cl_menu_row: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_menu_row)!!

val View.cv_menu_item: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.cv_menu_item)!!

val View.menu_image: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.menu_image)!!

val View.menu_title: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.menu_title)!!
