// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/activity_secret.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.activity_secret

import android.app.Activity
import com.pelvarel.mobileapp.universalapplication.R

val Activity.app_bar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)!!

val Activity.content_frame: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.content_frame)!!

val Activity.count_down_timer: com.pelvarel.mobileapp.widgets.CountDownTimerView
    get() = findViewById<com.pelvarel.mobileapp.widgets.CountDownTimerView>(R.id.count_down_timer)!!

val Activity.secret_constraint_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.secret_constraint_layout)!!

val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
