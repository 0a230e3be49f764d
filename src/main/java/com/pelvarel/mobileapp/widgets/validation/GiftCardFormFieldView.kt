/*
 * Gift card number field that accepts only digits and hyphens and, as the user types, appends a
 * hyphen after each of the first three groups of four digits, building the form
 * 1234-5678-9012-3456.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

class GiftCardFormFieldView : FormFieldView {

    /**
     * Limits key input to the characters 0-9 and '-'.
     */
    override fun initAdditionalListeners(context: Context) {
        textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789-")
    }

    /**
     * A hyphen is appended only when the text grew to length 4, 9 or 14; typing the fourth digit
     * turns "1234" into "1234-", while deleting never adds one.
     */
    override fun transformEditable(context: Context, editable: Editable, beforeTextLength: Int) {
        val editableLength = editable.length
        if (beforeTextLength < editableLength &&
                (editableLength == GIFT_APPEND || editableLength == GIFT_APPEND + 5 ||
                editableLength == GIFT_APPEND + 10)) {
            editable.append("-")
        }
    }

    companion object {
        /**
         * Length of one digit group; each later trigger is 5 further on, to count the hyphen.
         */
        private val GIFT_APPEND = 4
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
