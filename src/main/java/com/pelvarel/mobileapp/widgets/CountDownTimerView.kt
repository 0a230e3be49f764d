/*
 * A ConstraintLayout that inflates a layout holding two text views, a message and a timer value,
 * and connects that layout to all four of its own edges. The starting texts and text appearances
 * come from XML attributes read in the constructor. After that, the two setters replace the texts.
 * Setting a text, either from XML or through a setter, also makes that text view visible.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.pelvarel.mobileapp.widgets.databinding.ViewCountDownTimerLayoutBinding

class CountDownTimerView : ConstraintLayout {

    private var bindingView: ViewCountDownTimerLayoutBinding? = null

    /**
     * Connects each of the four sides of view to the matching side of target, so that view spans
     * the whole of target.
     */
    private fun match(set: ConstraintSet, view: View, target: View) {
        set.connect(view.id, ConstraintSet.TOP, target.id, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.START, target.id, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.END, target.id, ConstraintSet.END)
        set.connect(view.id, ConstraintSet.BOTTOM, target.id, ConstraintSet.BOTTOM)
    }

    fun setCountDownTimerMessageText(title: String) {
        // Does nothing while the binding is null.
        bindingView?.textViewCountDownTimerMessage?.let {
            it.text = title
            it.visibility = View.VISIBLE
        }
    }

    fun setCountDownTimerText(title: String) {
        bindingView?.textViewCountDownTimer?.let {
            it.text = title
            it.visibility = View.VISIBLE
        }
    }

    private var countDownTimerMessage: String? = null
    private var countDownTimerMessageStyle: Int? = null
    private var countDownTimerText: String? = null
    private var countDownTimerTextStyle: Int? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot set to false and then added once through
        // addView below.
        bindingView = ViewCountDownTimerLayoutBinding.inflate(inflater, this, false)
        val set = ConstraintSet()

        this.addView(bindingView?.root)
        // clone copies the constraints of the current children, so the inflated root has to be
        // added before this call.
        set.clone(this)

        bindingView?.root?.let {
            match(set, it, this)
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView, defStyleAttr, 0)

        countDownTimerMessage = array.getString(R.styleable.CountDownTimerView_countDownTimerMessage)
        // A style attribute that is not set gives 0, which the checks below treat as no style, so
        // the text view keeps the appearance from its layout.
        countDownTimerMessageStyle = array.getResourceId(R.styleable.CountDownTimerView_countDownTimerMessageStyle, 0)
        countDownTimerText = array.getString(R.styleable.CountDownTimerView_countDownTimerText)
        countDownTimerTextStyle = array.getResourceId(R.styleable.CountDownTimerView_countDownTimerTextStyle, 0)

        bindingView?.let {
            countDownTimerMessage?.let { message ->
                it.textViewCountDownTimerMessage.text = message
                it.textViewCountDownTimerMessage.visibility = View.VISIBLE
            }
            countDownTimerMessageStyle?.let { style ->
                if (style != 0) it.textViewCountDownTimerMessage.setTextAppearance(style)
            }
            countDownTimerText?.let { message ->
                it.textViewCountDownTimer.text = message
                it.textViewCountDownTimer.visibility = View.VISIBLE
            }
            countDownTimerTextStyle?.let { style ->
                if (style != 0) it.textViewCountDownTimer.setTextAppearance(style)
            }
        }
    }
}
