/*
 * Reacts to tab changes in an age-bucket tab layout. It restyles the selected and unselected tab
 * text and clears the fragment's chosen size on each selection. It also keeps each bucket's
 * isAgeBucketSelected flag in step with the tab at the same position. The initTabLayout reference
 * is shared with the caller, who can flip it to silence bucket callbacks.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductAgeBucket
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class ProductAgeTabSelectedListener(
    private val activity: FragmentActivity,
    private val fragment: PDPFragment,
    private val initTabLayout: Ref.BooleanRef,
    private val productAgeBucketList: List<ProductAgeBucket>
) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        val tabView = (tab.customView as? AppCompatTextView)
        tabView?.setTypeface(null, Typeface.BOLD)
        tabView?.setTextColor(ContextCompat.getColor(activity, R.color.tab_accent_selected_color))
        fragment.currentSelectedProductSizeString = null
        fragment.currentSelectedProductSize = null

        // While the caller holds initTabLayout true, selecting a tab only restyles it and clears
        // the size; it neither marks the bucket nor calls onProductAgeBucketSelected.
        if (!initTabLayout.element) {
            productAgeBucketList[tab.position].isAgeBucketSelected = true
            fragment.onProductAgeBucketSelected(productAgeBucketList[tab.position], true)
        }
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        val tabView = (tab.customView as? AppCompatTextView)
        tabView?.setTypeface(null, Typeface.NORMAL)
        tabView?.setTextColor(ContextCompat.getColor(activity,R.color.tab_primary_active_unselected_color))
        // Tab positions index straight into productAgeBucketList, so the list must match the tabs
        // in order and count, or this throws.
        productAgeBucketList[tab.position].isAgeBucketSelected = false
    }

    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {

    }

}
