// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/tab_accent_selected.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.tab_accent_selected.view

import android.view.View
import com.pelvarel.mobileapp.universalapplication.R

val View.tv_text: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_text)!!
