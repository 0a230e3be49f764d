/*
 * Binds and animates the header row of an expandable filter group. When the library expands or
 * collapses the group, expand and collapse turn the arrow image half a turn and switch the root
 * background between a light inactive color and white. That background color also records whether
 * the group is open: onClick reads it to choose which accessibility announcement to send before it
 * passes the click on. setFilterGroupName fills the header text from the group model.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableLineFilterParentAM
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class MultiCheckProductFilterParentViewHolder(itemView: View) :
    GroupViewHolder(itemView) {
    private val context: Context = itemView.context
    /**
     * The arrow swings between 360 and 180 degrees, a half turn, around its own center, which the
     * 0.5 pivots set.
     */
    private val FROM_DEGREE = 360
    private val TO_DEGREE = 180
    private val PIVOT_X_VALUE = 0.5f
    private val PIVOT_Y_VALUE = 0.5f

    /**
     * Sets the background to white first, which onClick later reads as the collapsed state.
     */
    override fun collapse() {
        setFilterParentBGColorWhenCollapse()
        animateCollapse()
    }

    /**
     * Runs from 180 to 360 over 300 ms, the reverse of animateExpand; fillAfter keeps the arrow at
     * its end angle instead of snapping back.
     */
    private fun animateCollapse() {
        val rotate = RotateAnimation(
            TO_DEGREE.toFloat(),
            FROM_DEGREE.toFloat(),
            Animation.RELATIVE_TO_SELF,
            PIVOT_X_VALUE,
            Animation.RELATIVE_TO_SELF,
            PIVOT_Y_VALUE
        )
        rotate.duration = 300
        rotate.fillAfter = true
        itemView.findViewById<AppCompatImageView>(R.id.list_item_arrow).animation = rotate
    }

    private fun animateExpand() {
        val rotate = RotateAnimation(
            FROM_DEGREE.toFloat(),
            TO_DEGREE.toFloat(),
            Animation.RELATIVE_TO_SELF,
            PIVOT_X_VALUE,
            Animation.RELATIVE_TO_SELF,
            PIVOT_Y_VALUE
        )
        rotate.duration = 300
        rotate.fillAfter = true
        itemView.findViewById<AppCompatImageView>(R.id.list_item_arrow).animation = rotate
    }

    override fun expand() {
        animateExpand()
        setFilterParentBGColorWhenExpand()
    }

    private fun setFilterParentBGColorWhenCollapse() {
        itemView.findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(Color.WHITE)
    }

    private fun setFilterParentBGColorWhenExpand() {
        itemView.findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_secondary_inactive_light
            )
        )
    }

    fun setFilterGroupName(group: ExpandableGroup<*>) {
        // Only this group model type has its title shown, in title case; other groups leave the
        // existing text as it is.
        if (group is ExpandableLineFilterParentAM) {
            itemView.findViewById<AppCompatTextView>(R.id.list_item_parent_name).text =
                group.title.toTitleCase()
        }
    }

    /**
     * The announcement is built before super.onClick, so it describes the state before the toggle:
     * a collapsed group announces the expansion string, and an expanded one announces the collapse
     * string.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val accessibilityManager = context
                .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // The event is sent only when accessibility is enabled; otherwise it is built but not
            // dispatched.
            val event: AccessibilityEvent = AccessibilityEvent.obtain()
            if (accessibilityManager.isEnabled) {
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                // A white background means the group is currently collapsed
                val background = v.background as ColorDrawable
                if (background.color == Color.WHITE) {
                    event.text.add(
                        "${v.findViewById<AppCompatTextView>(R.id.list_item_parent_name)?.text} " +
                                context.getString(R.string
                                    .native_shopping_items_expansion_a11y)
                    )
                } else {
                    event.text.add(
                        "${v.findViewById<AppCompatTextView>(R.id.list_item_parent_name)?.text} " +
                                context.getString(R.string
                                    .native_shopping_items_collapse_a11y)
                    )
                }
                accessibilityManager.sendAccessibilityEvent(event)
            }
        }
        // Runs whether or not an announcement was sent, so GroupViewHolder still receives every
        // click.
        super.onClick(v)
    }
}
