// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_store_map.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_store_map

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

val Fragment.frame_layout_store_map_root: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.frame_layout_store_map_root)!!

val Fragment.map_parent: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.map_parent)!!

val Fragment.map_view_map_results: androidx.fragment.app.FragmentContainerView
    get() = requireView().findViewById<androidx.fragment.app.FragmentContainerView>(R.id.map_view_map_results)!!

val Fragment.scaling_recycler_view_map_results: com.pelvarel.mobileapp.widgets.ScalingRecyclerView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.ScalingRecyclerView>(R.id.scaling_recycler_view_map_results)!!
