/*
 * Passes the edit text's current content to one registered listener when Enter is pressed or Back
 * is released before the keyboard handles it. Setting a listener replaces the previous one.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Notifies listener when keyboard dismissed after return and back key events
 * **/
class KeyboardEditText : AppCompatEditText
{
    private var onKeyboardDismissed: EditTextKeyboardDismissedListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun triggerDismissedListener()
    {
        onKeyboardDismissed?.onKeyboardDismissed( this, getText().toString())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        when(keyCode)
        {
            // The listener fires first, and the event then still goes to the default handling, so
            // Enter keeps its usual effect.
            KeyEvent.KEYCODE_ENTER -> triggerDismissedListener()
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean
    {
        // Only the release of Back counts, so one back press fires the listener once rather than
        // on both down and up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_UP
        )
        {
            triggerDismissedListener()
        }

        return dispatchKeyEvent(event)
    }

    public fun setOnEditTextImeBackListener(listener: EditTextKeyboardDismissedListener)
    {
        onKeyboardDismissed = listener
    }
}
