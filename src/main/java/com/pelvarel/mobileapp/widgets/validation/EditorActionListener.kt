package com.pelvarel.mobileapp.widgets.validation

/**
 * Called when the search action of a form field's keyboard is pressed.
 */
interface EditorActionListener {
    fun onActionClick()
}
