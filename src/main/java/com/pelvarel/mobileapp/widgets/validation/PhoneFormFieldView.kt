/*
 * Phone number input that rewrites its own text after edits. initAdditionalListeners limits which
 * characters can be typed. transformEditable then normalizes the text, strips leading zeros and
 * replaces the whole Editable with a formatted version. On the "fleu" site the result is plain
 * digits capped at 16. On other sites leading ones are also stripped, the number is shaped as a
 * ten-digit area-code pattern, and the cursor is moved back over separators after a shrink. The
 * site check runs on every call.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import com.pelvarel.mobileapp.core.utils.ManifestUtils

class PhoneFormFieldView : FormFieldView {
    private val AREA_CODE_BEFORE_SPACE_LOCATION = 4
    private val AREA_CODE_AFTER_SPACE_LOCATION = 6

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Builds "(XXX) XXX-XXXX" from the digits; characters past the tenth are dropped, and shorter
     * input gives a partial pattern. For example, "5551234567" gives "(555) 123-4567", and "5551"
     * gives "(555) 1".
     */
    private fun formatNormalizedPhoneNumber(phoneNumber: String): CharSequence {
        val builder = StringBuilder()
        val length = phoneNumber.length
        for (i in 0 until length) {
            when (i) {
                0 -> builder.append("(" + phoneNumber[i])
                1, 2 -> builder.append(phoneNumber[i])
                3 -> builder.append(") " + phoneNumber[i])
                4, 5 -> builder.append(phoneNumber[i])
                6 -> builder.append("-" + phoneNumber[i])
                7, 8, 9 -> builder.append(phoneNumber[i])
            }
        }
        return builder.toString()
    }

    /**
     * Keeps at most the first 16 characters, with no separators added.
     */
    private fun formatNormalizedPhoneNumberForFLEU(phoneNumber: String): CharSequence {
        val builder = StringBuilder()
        val length = phoneNumber.length
        for (i in 0 until length) {
            if (i < 16) {
                builder.append(phoneNumber[i])
            }
        }
        return builder.toString()
    }

    /**
     * Removes every consecutive leading copy, so "0012" gives "12".
     */
    private fun removeLeadingDigits(digit: Char, inputText: String): String = inputText.trimStart(digit)

    override fun initAdditionalListeners(context: Context) {
        if (ManifestUtils.getSiteId(context) == "fleu") {
            // The "fleu" site allows digits only; other sites also allow the characters that
            // formatNormalizedPhoneNumber inserts.
            textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789()- ")
        }
    }

    override fun transformEditable(context: Context, s: Editable, lengthAfterChange: Int) {
        val normalizedPhoneNumber = PhoneNumberUtils.normalizeNumber(s.toString())
        val normalizedNumberWithoutLeadingZeros = removeLeadingDigits('0', normalizedPhoneNumber)
        if (ManifestUtils.getSiteId(context) == "fleu") {
            val reformattedNumber = formatNormalizedPhoneNumberForFLEU(normalizedNumberWithoutLeadingZeros).trim()

            // Replaces only when the text differs, so an already formatted value is left
            // untouched.
            if (s.toString() != reformattedNumber) {
                s.replace(0, s.toString().length, reformattedNumber)
            }
        } else {
            // Zeros are stripped before ones. So "15551234567" gives "5551234567", but
            // "105551234567" keeps its zero and gives "05551234567".
            val normalizedNumberWithoutOneAndLeadingZeros = removeLeadingDigits('1', normalizedNumberWithoutLeadingZeros)

            val reformattedNumber = formatNormalizedPhoneNumber(normalizedNumberWithoutOneAndLeadingZeros).trim()

            if (s.toString() != reformattedNumber) {
                s.replace(0, s.toString().length, reformattedNumber)
            }

            val userManipulatedText = s.length
            val cursorPosition = textInputEditText.selectionStart

            // Runs only when the cursor is not at the end and the text is now shorter than
            // lengthAfterChange. In "(555) 1", a cursor at 6, just after ") ", moves to 4, right
            // after the third digit. A cursor at 4, just before ")", moves to 3.
            if (cursorPosition + 1 <= userManipulatedText && userManipulatedText < lengthAfterChange) {
                if (cursorPosition == AREA_CODE_AFTER_SPACE_LOCATION) {
                    Selection.setSelection(textInputEditText.text, 4, 4)
                } else if (cursorPosition == AREA_CODE_BEFORE_SPACE_LOCATION) {
                    Selection.setSelection(textInputEditText.text, 3, 3)
                }
            }
        }
    }
}
