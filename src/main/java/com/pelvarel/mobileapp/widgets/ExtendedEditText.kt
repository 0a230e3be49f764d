package com.pelvarel.mobileapp.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent

import com.google.android.material.textfield.TextInputEditText

/**
 * This Class will be used to handle the first time back press action
 */
class ExtendedEditText : TextInputEditText {

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        return super.performClick()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    // Before Oreo, the back key clears focus here instead of going to the IME
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Before Oreo the back key clears focus and is dispatched again to this view; returning
        // false lets the IME still handle it.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && event.keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus()
            this.dispatchKeyEvent(event)
            false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
