/*
 * Builds form fields with the AppTheme-wrapped application, mostly from the widgets test layout,
 * and checks validation, default attributes, measuring and input formatting.
 * RequiredValidationForm fails while a required field holding a NameValidator is blank, and passes
 * once text is set. A field declared without textSize or inputType must still show text and accept
 * typing. A multi-line field must grow to fit every line. The expiry and date-of-birth fields must
 * insert slashes as the digits arrive.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.databinding.ActivityTestFormFieldBinding
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequiredValidationFormTest {

    @Test
    fun blankRequiredFieldFailsAndFilledOnePasses() {
        // Wrapping the application in AppTheme lets the inflated views resolve the theme's
        // attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityTestFormFieldBinding.inflate(LayoutInflater.from(context))
        val field = binding.ffvTextViewRequired
        val form = RequiredValidationForm(binding.buttonSubmitForm).apply {
            field.addValidator(NameValidator(context, "first name"))
            add(field)
        }

        assertFalse(form.validate())
        // The failing result's message is built from the name given to NameValidator, here "first
        // name".
        assertEquals("Please enter your first name.", field.validateFormField()?.message)

        field.setText("Anna")
        assertTrue(form.validate())
    }

    @Test
    fun fieldWithoutTextSizeOrInputTypeShowsTextAndTakesTyping() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val editText = ActivityTestFormFieldBinding.inflate(LayoutInflater.from(context)).ffvTextView.textInputEditText

        assertTrue(editText.textSize > 0f)
        assertNotEquals(InputType.TYPE_NULL, editText.inputType)
    }

    @Test
    fun multiLineFieldWithoutHeightShowsEveryLine() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "textMultiLine").build()
        val field = TextFormFieldView(context, attrs).apply { setText("1\n2\n3\n4\n5") }
        // The width is fixed at 500 px and the height is left unspecified, so the field chooses
        // its own height from its content.
        field.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Five lines need at least five line heights; a field that stayed one line tall would fail
        // here.
        assertTrue(field.textInputEditText.measuredHeight >= 5 * field.textInputEditText.lineHeight)
    }

    @Test
    fun expiryDateKeepsTheDigitTypedAfterTheMonth() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val field = CreditCardExpireDateFormFieldView(context)

        // After "12" a slash goes in, and the third digit must follow it rather than be lost:
        // "123" becomes "12/3".
        field.setText("123")
        assertEquals("12/3", field.getText())
    }

    @Test
    fun dateOfBirthPadsASingleDigitMonthAndDayWithOneSlashEach() {
        val field = MDYDateFormFieldView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        "3/7/".forEach { field.textInputEditText.append(it.toString()) }
        assertEquals("03/07/", field.getText())
    }
}
