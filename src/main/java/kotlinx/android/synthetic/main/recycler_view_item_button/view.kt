// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/recycler_view_item_button.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.recycler_view_item_button.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

val View.cl_brand_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_brand_filter)!!

val View.iv_brand_logo: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_brand_logo)!!

val View.tv_brand_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_brand_name)!!
