/*
 * Reshapes date input as it changes: it pads a single-digit month or day with a leading zero when
 * a slash is typed early, adds the slash after the month and the day, removes a slash left
 * trailing by a deletion, and inserts a missing slash when characters are typed past a boundary.
 * All of this happens in transformEditable, which compares the new length with beforeTextLength to
 * tell typing from deleting.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.text.Editable
import android.util.AttributeSet

/**
 * Form field that formats its input as a MM/DD/YYYY date.
 */
class MDYDateFormFieldView : FormFieldView {

    constructor(context: Context) : super(context)

    override fun transformEditable(context: Context, editable: Editable, beforeTextLength: Int) {
        // Typing "3/" becomes "03/".
        if (editable.length == 2 && editable[1] == '/') {
            editable.insert(0, "0")
        }

        // Likewise, "03/7/" becomes "03/07/".
        if (editable.length == 5 && editable[4] == '/') {
            editable.insert(3, "0")
        }

        // Read after the padding, so a padded "03/" or "03/07/" gets no second slash.
        val editableLength = editable.length

        //Appending the slash
        if (beforeTextLength < editableLength &&
                (editableLength == MONTH_APPEND || editableLength == MONTH_DAY_APPEND)) {
            editable.append("/")
        }

        //Removing extraneous slash
        if (beforeTextLength > editableLength) {
            // Deleting back to length 3 or 6 leaves a trailing slash, which is removed as well;
            // for example, erasing the 0 of "12/0" gives "12/" and then "12".
            if ((editableLength == 3 || editableLength == 6)) {
                editable.replace(0, editableLength, editable.subSequence(0, editableLength - 1))
            }
        }

        if (beforeTextLength < editableLength){
            // When the text grows from exactly 2 or 5 characters and the new part does not start
            // with a slash, one is put in front; for example, typing 5 after "12" gives "12/5"
            // rather than "125".
            if ((beforeTextLength == MONTH_APPEND || beforeTextLength == MONTH_DAY_APPEND) &&
                    editable.subSequence(beforeTextLength,
                            editableLength)[0] != '/') {
                editable.replace(beforeTextLength, editableLength, "/" +
                        editable.subSequence(beforeTextLength, editableLength))

            }
        }

    }

    /**
     * Passes the text to the base class's setAccessibilityDelegate overload.
     */
    fun updateContentDescription(contentDesc: String) {
        super.setAccessibilityDelegate(contentDesc)
    }

    companion object {
        /**
         * Text lengths after "MM" and after "MM/DD", where the slash is appended.
         */
        private val MONTH_APPEND = 2
        private val MONTH_DAY_APPEND = 5
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
}
