/*
 * Checks a card expiry date in MM/yy or MM/yyyy form. validate rejects blank input, matches the
 * trimmed text against the resource regex chosen by its length, then calls isValidFutureDate to
 * parse it and compare it with today. Both checks must pass; a pass returns an empty message and a
 * failure returns an error message from resources.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class CreditCardExpiredDateValidator(private val context: Context) : FormFieldValidator {

    private val EXPIRY_DATE_YYYY = "MM/yyyy"
    private val EXPIRY_DATE_YY = "MM/yy"

    private fun isValidFutureDate(input: String): Boolean {
        return try {
            // Input of up to five characters is taken as MM/yy, and "20" is inserted after the
            // slash, so "05/27" becomes "05/2027". SimpleDateFormat reads that year literally as
            // 2027 because it has more than two digits.
            val format: SimpleDateFormat?
            val dateToCheck = if (input.length <= 5) {
                format = SimpleDateFormat(EXPIRY_DATE_YY, Locale.getDefault())
                StringBuilder(input).insert(3, "20").toString()
            } else {
                format = SimpleDateFormat(EXPIRY_DATE_YYYY, Locale.getDefault())
                input
            }
            // With strict parsing, text such as month 13 throws ParseException, which the catch
            // turns into false.
            format.isLenient = false
            val expiryDate = Calendar.getInstance()
            expiryDate.time = format.parse(dateToCheck)

            // The date passes if its year falls within the next thirteen years, or if it is in the
            // current year and its month is not yet past. With today in May 2025, 05/2025 and
            // 12/2038 pass, while 04/2025 and 01/2039 fail.
            val today = Calendar.getInstance()
            today.time = Date()

            (expiryDate.get(Calendar.YEAR) > today.get(Calendar.YEAR)) &&
                    (expiryDate.get(Calendar.YEAR) < today.get(Calendar.YEAR) + 14) &&
                    (expiryDate.get(Calendar.MONTH) >= Calendar.JANUARY) &&
                    (expiryDate.get(Calendar.MONTH) <= Calendar.DECEMBER) ||
                    (expiryDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                            expiryDate.get(Calendar.MONTH) >= today.get(Calendar.MONTH) &&
                            expiryDate.get(Calendar.MONTH) <= Calendar.DECEMBER)
        } catch (e: ParseException) {
            false
        }
    }

    override fun validate(input: String?): ValidationResult {
        if (input == null || input.trim { it <= ' ' }.isEmpty()) {
            return ValidationResult(false, context.getString(R.string.error_missing_credit_card_expiration_date))
        }
        // Check against the regex that fits the length of the date string
        val validRegex =
            if (input.length <= 5) validateRegex(context.getString(R.string.validation_regex_expiration_date_yy), input.trim { it <= ' ' })
            else validateRegex(context.getString(R.string.validation_regex_expiration_date_yyyy), input.trim { it <= ' ' })

        if (validRegex && isValidFutureDate(input)) return ValidationResult(true, "")
        return ValidationResult(false, context.getString(R.string.error_invalid_credit_card_expiration_date))
    }
}
