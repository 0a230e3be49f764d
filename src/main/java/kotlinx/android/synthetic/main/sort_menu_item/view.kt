// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/sort_menu_item.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.sort_menu_item.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

val View.card_view_sort_menu_item: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.card_view_sort_menu_item)!!

val View.cl_sort_menu_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_sort_menu_item)!!

val View.sort_menu_item_title: androidx.appcompat.widget.AppCompatCheckedTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatCheckedTextView>(R.id.sort_menu_item_title)!!
