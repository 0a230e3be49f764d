// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_create_account_almost_done.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_create_account_almost_done

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

val Fragment.btn_submit: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_submit)!!

val Fragment.constraint_layout_activate_account_success: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_layout_activate_account_success)!!

val Fragment.tv_almost_done: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_almost_done)!!
