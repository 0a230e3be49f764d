package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import java.util.regex.Pattern

class CreditCardExpireDateFormFieldView : FormFieldView {

    companion object {
        private val INITIAL_MONTH_ADD_ON = "0"
        private val DEFAULT_MONTH = "01"
        private val SLASH = "/"
    }

    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun isCharValidMonth(char: Char): Boolean {
        val monthValue: Int = if (char.isDigit()) {
            Integer.parseInt(char.toString())
        } else 0
        return monthValue <= 1
    }

    private fun isNumberChar(char: String): Boolean {
        return Pattern.compile(".*\\d.*").matcher(char).matches()
    }

    override fun transformEditable(context: Context, editable: Editable, previousLength: Int) {
        val newLength = editable.length
        var text = editable.toString()
        var isDeleting = previousLength > newLength
        val diffLength = previousLength - newLength
        // A five-character result reached by pasting, replacing, or a multi-character change
        // counts as typing, so slash handling still runs.
        if ((diffLength == 0 || diffLength > 1 || isDeleting || diffLength < -2) && newLength == 5) {
            isDeleting = false
        }

        // While deleting, a leading slash is left alone so the user can clear the field.
        if (isDeleting && editable.toString().startsWith(SLASH)) {
            return
        }

        // A non-digit first character becomes "01/".
        if (editable.length == 1 && !isNumberChar(editable[0].toString())) {
            text = String.format("%s%s", DEFAULT_MONTH, SLASH) // Prefills the month with the default month
        } else if (editable.length == 1 && !isCharValidMonth(editable[0])) {
            text = String.format("%s%s%s", INITIAL_MONTH_ADD_ON, editable[0].toString(), SLASH) // Prefills first two digits of the month
        } else if (editable.length == 2 && editable[editable.length - 1].toString() == SLASH) {
            text = String.format("%s%s", INITIAL_MONTH_ADD_ON, editable.toString()) // Adds 0 before the first digit if user enters only one digit of month
        } else {
            if (!isDeleting && editable.length == 2 && editable[editable.length - 1].toString() != SLASH) {
                text = String.format("%s%s", editable.toString(), SLASH) // Appends slash only if user is not deleting
            }
            // For a third character that is not a slash, "123" becomes "12/3".
            if (editable.length == 3 && editable[editable.length - 1].toString() != SLASH && !isDeleting) {
                text = "${text.subSequence(0, 2)}$SLASH${text.subSequence(2, text.length)}" // Puts a slash at the third position only if user is not deleting
            }
            // Longer text beginning with a digit above 1 gets a leading zero.
            if (editable.length > 3 && !isCharValidMonth(editable[0])) {
                text = String.format("%s%s", INITIAL_MONTH_ADD_ON, editable)
            }
        }
        // Replacing only when the text differs stops the text watcher from looping on its own
        // edit.
        if (editable.toString().trim { it <= ' ' } != text) {
            editable.replace(0, editable.toString()
                .trim { it <= ' ' }.length, text) // Replaces the content of the editable in place
        }
    }
}
