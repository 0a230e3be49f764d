package com.pelvarel.mobileapp.widgets

/**
 * Told by a [KeyboardEditText] when its keyboard is closed with the return or back key.
 */
interface EditTextKeyboardDismissedListener {
    fun onKeyboardDismissed(editText: KeyboardEditText, text: String)
}
