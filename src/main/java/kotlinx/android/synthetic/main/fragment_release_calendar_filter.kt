// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_release_calendar_filter.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_release_calendar_filter

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

val Fragment.btn_apply: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_apply)!!

val Fragment.btn_clear: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_clear)!!

val Fragment.filter_coordinator_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.filter_coordinator_layout)!!

val Fragment.filter_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filter_recycler_view)!!
