package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list of cards that snaps the nearest card to the centre. The cards shrink as they
 * move away from the centre; the listener is told the snapped index and how centred it is, and the
 * callback which item the list came to rest on.
 */
class ScalingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface OnScalingRecyclerViewListener {
        fun onViewScaling(indexCurrentViewSnapped: Int, scalingFactor: Float)
    }

    interface ItemSnapCallback {
        fun itemSnapped(atPosition: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private var scalingListener: OnScalingRecyclerViewListener? = null
    private var itemSnapCallback: ItemSnapCallback? = null
    private var lastSnappedIndex = NO_POSITION
    private var lastScalingFactor = -1f

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    fun setOnScalingRecyclerViewListener(listener: OnScalingRecyclerViewListener) {
        scalingListener = listener
    }

    fun setItemSnapCallBack(callback: ItemSnapCallback) {
        itemSnapCallback = callback
    }

    /** 1 for a child centred in this view, falling to 0 at one child width away. */
    private fun closenessToCentre(child: View): Float {
        val distance = abs(width / 2f - (child.left + child.right) / 2f)
        return 1f - min(1f, distance / child.width.coerceAtLeast(1))
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val scale = MIN_SCALE + (1f - MIN_SCALE) * closenessToCentre(child)
            child.scaleX = scale
            child.scaleY = scale
        }
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val index = getChildAdapterPosition(snapView)
        val factor = closenessToCentre(snapView)
        if (index != NO_POSITION && (index != lastSnappedIndex || factor != lastScalingFactor)) {
            lastSnappedIndex = index
            lastScalingFactor = factor
            // The listener may rebind the adapter, which isn't allowed inside a layout pass
            post { scalingListener?.onViewScaling(index, factor) }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val index = getChildAdapterPosition(snapView)
            if (index != NO_POSITION) itemSnapCallback?.itemSnapped(index)
        }
    }

    companion object {
        private const val MIN_SCALE = 0.9f
    }
}
