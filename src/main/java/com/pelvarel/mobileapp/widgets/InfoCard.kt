/*
 * Shows a card with a message text, an action button and a warning image, all inflated from one
 * fixed layout. Every constructor runs init, which inflates the layout, looks up the three child
 * views and applies any text and color attributes given in XML. After that, the setters act
 * directly on those child views.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class InfoCard : LinearLayout
{
    constructor(context: Context) : super(context)
    {
        init(null, 0)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init(attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    {
        init(attrs, defStyle)
    }

    // These stay null until init finds them, and every setter uses a safe call, so a layout
    // without one of these ids makes that setter do nothing.
    private var infoTextView: AppCompatTextView? = null
    private var infoButton: AppCompatButton? = null
    private var infoImageView: AppCompatImageView? = null

    private fun init( attrs: AttributeSet?, defStyle: Int)
    {
        inflate(context, R.layout.view_info_card, this)

        infoTextView = findViewById(R.id.tv_system_error_info)
        infoButton = findViewById(R.id.btn_system_error)
        infoImageView = findViewById(R.id.iv_system_error_warning)

        // Load attributes
        val  a = context.obtainStyledAttributes(attrs, R.styleable.InfoCard, defStyle, 0);

        // Each attribute is applied only when it is present, so the layout's own text and colors
        // stay in place otherwise.
        if (a.hasValue(R.styleable.InfoCard_android_text))
        {
            infoTextView?.setText(a.getString(R.styleable.InfoCard_android_text));
        }

        if (a.hasValue(R.styleable.InfoCard_android_textColor))
        {
            infoTextView?.setTextColor(a.getColor(
                R.styleable.InfoCard_android_textColor,
                ContextCompat.getColor(context, android.R.color.black)
            ));
        }

        if (a.hasValue(R.styleable.InfoCard_buttonText))
        {
            infoButton?.setText(a.getString(R.styleable.InfoCard_buttonText))
        }

        if (a.hasValue(R.styleable.InfoCard_buttonTextColor))
        {

            infoButton?.setTextColor(a.getColor(
                R.styleable.InfoCard_buttonTextColor,
                ContextCompat.getColor(context, android.R.color.black)
            ))
        }

        // The typed array is given back here, so no attribute may be read from it after this call.
        a.recycle()
    }

    fun setButtonVisibility(visibility: Int)
    {
        infoButton?.setVisibility(visibility)
    }

    fun setImageVisibility(visibility: Int)
    {
        infoImageView?.setVisibility(visibility)
    }

    fun setButtonText(text: String)
    {
        infoButton?.setText(text)
    }

    fun setImageTopMargin(@DimenRes dimenRes: Int)
    {
        // The image's parent must be a ConstraintLayout, or the cast fails. The left and right
        // margins are a raw 8 pixels, the top margin is the dimension resource converted to
        // pixels, and the bottom margin is 0.
        var params = infoImageView?.layoutParams
        (params as ConstraintLayout.LayoutParams).setMargins(
                8,
                getResources().getDimensionPixelSize(dimenRes),
                8,
                0
            )
    }

    // The listener goes to the button only, so taps elsewhere on the card do not reach it.
    override fun setOnClickListener(listener : OnClickListener?)
    {
        infoButton?.setOnClickListener(listener)
    }

    fun setText( text: String)
    {
        infoTextView?.setText(text)
    }
}
