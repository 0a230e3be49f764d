/*
 * Checks a new password against four rules (length, digits, letter case, special characters) and
 * mirrors each rule's outcome in a hint view: each rule's icon turns grey, red or green, and each
 * rule's row gets a content description with a success or failure suffix for screen readers. The
 * hint child views are looked up once at construction, and init gives each row its plain
 * description. validate returns one shared invalid result when any rule fails, so callers learn
 * only pass or fail while the hint view shows which rules failed.
 */
package com.pelvarel.mobileapp.widgets.validators

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.widgets.R
import com.pelvarel.mobileapp.widgets.validation.FormFieldValidator
import com.pelvarel.mobileapp.widgets.validation.ValidationResult
import java.util.regex.Pattern

/**
 * mPasswordHintView must contain every id looked up below, since all lookups happen while the
 * object is built.
 */
class NewPasswordValidator(private val context: Context,
                           private val mPasswordHintView: View) : FormFieldValidator {
    private val mPasswordLengthIconImageView: AppCompatImageView = mPasswordHintView.findViewById(R.id.iv_password_length_icon)
    private val mPasswordDigitIconImageView: AppCompatImageView = mPasswordHintView.findViewById(R.id.iv_password_digits_icon)
    private val mPasswordAlphabetsIconImageView: AppCompatImageView = mPasswordHintView.findViewById(R.id.iv_password_alphabets_icon)
    private val mPassWordSpecialCharacterIconImageView: AppCompatImageView = mPasswordHintView.findViewById(R.id.iv_password_special_character_icon)
    private val mPasswordLengthTextView: AppCompatTextView = mPasswordHintView.findViewById(R.id.tv_password_length)
    private val mPasswordDigitsTextView: AppCompatTextView = mPasswordHintView.findViewById(R.id.tv_password_digits)
    private val mPasswordAlphabetsTextView: AppCompatTextView = mPasswordHintView.findViewById(R.id.tv_alphabets)
    private val mPasswordHintLayout1: LinearLayout = mPasswordHintView.findViewById(R.id.ll_password_hint1)
    private val mPasswordHintLayout2: LinearLayout = mPasswordHintView.findViewById(R.id.ll_password_hint2)
    private val mPasswordHintLayout3: LinearLayout = mPasswordHintView.findViewById(R.id.ll_password_hint3)
    private val mPasswordHintLayout4: LinearLayout = mPasswordHintView.findViewById(R.id.ll_password_hint4)

    /**
     * Gives the rows their base descriptions so a screen reader has text before the first validate
     * call; the blank branch of validate restores these same strings.
     */
    init {
        mPasswordHintLayout1.contentDescription = context.getString(R.string.generic_password_hint_character_length)
        mPasswordHintLayout2.contentDescription = context.getString(R.string.generic_password_hint_numbers)
        mPasswordHintLayout3.contentDescription = context.getString(R.string.generic_password_hint_character_case)
        mPasswordHintLayout4.contentDescription = context.getString(R.string.generic_password_hint_special_characters)
    }

    /**
     * Uses Matcher.matches, which requires the whole password to match the resource pattern rather
     * than merely contain a match; the pattern is compiled again on each call.
     */
    private fun isPasswordHasDigits(password: String): Boolean {
        val passwordPattern = context.getString(R.string.validation_regex_one_digit)
        val pattern: Pattern = Pattern.compile(passwordPattern)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Delegates to validateRegex with the letter-case pattern from resources, unlike the digit
     * check, which calls Matcher.matches itself.
     */
    private fun isPasswordHasOneCapitalOneSmall(password: String): Boolean {
        val passwordPattern = context.getString(R.string.validation_regex_one_alphas)
        return validateRegex(passwordPattern, password)
    }

    /**
     * Bounds are inclusive: 7 characters fails, 8 and 16 pass, 17 fails. validate passes the
     * trimmed value, so surrounding spaces don't count.
     */
    private fun isPasswordLength(password: String): Boolean {
        val len = password.length
        if (len in 8..16) {
            return true
        }
        return false
    }

    /**
     * Passes only when the allowed-characters check succeeds and the not-allowed check fails; if
     * both checks succeed the result is false. Unlike the other rule checks this one is public.
     */
    fun isPasswordHasSpecialCharacters(password: String): Boolean {
        val allowedSpecialCharRegex = context.getString(R.string.validation_regex_special_characters)
        if (validateRegex(allowedSpecialCharRegex, password)) {
            val notAllowedSpecialCharRegex = context.getString(R.string.validation_regex_not_allowed_characters)
            if (!validateRegex(notAllowedSpecialCharRegex, password)) {
                return true
            }
        }
        return false
    }

    /**
     * Starts from a valid result and overwrites it with the same invalid result for each failing
     * rule, so the returned message does not say which rule failed.
     */
    override fun validate(value: String?): ValidationResult {
        var validationResult = ValidationResult(
            isValid = true,
            message = ""
        )
        // Null or blank input resets all four icons to grey dots and the rows to their base
        // descriptions, then returns the missing-password message without running any rule.
        if (value == null || value.isBlankOrNull()) {
            validationResult = ValidationResult(
                isValid = false,
                message = context.getString(R.string.error_missing_password)
            )
            updatePasswordLengthIcon(R.drawable.ic_default_dot_grey_16dp)
            updatePasswordDigitIcon(R.drawable.ic_default_dot_grey_16dp)
            updatePasswordAlphaIcon(R.drawable.ic_default_dot_grey_16dp)
            updatePasswordSpecialCharacterIcon(R.drawable.ic_default_dot_grey_16dp)
            mPasswordHintLayout1.contentDescription = context.getString(R.string.generic_password_hint_character_length)
            mPasswordHintLayout2.contentDescription = context.getString(R.string.generic_password_hint_numbers)
            mPasswordHintLayout3.contentDescription = context.getString(R.string.generic_password_hint_character_case)
            mPasswordHintLayout4.contentDescription = context.getString(R.string.generic_password_hint_special_characters)
            return validationResult
        }

        // Every rule is checked so that each hint icon reflects its own state
        if (!isPasswordLength(value.trim { it <= ' ' })) {
            validationResult = ValidationResult(
                isValid = false,
                message = context.getString(R.string.error_invalid_password)
            )
            updatePasswordLengthIcon(R.drawable.ic_invalid_red_16dp)
            // The failure suffix is appended after a space; the passing branch appends the success
            // suffix instead, and since each call assigns rather than appends to the old text,
            // descriptions never accumulate.
            mPasswordHintLayout1.contentDescription =
                context.getString(R.string.generic_password_hint_character_length) +
                        " " + context.getString(R.string.generic_password_hint_failure_a11y)
        } else {
            updatePasswordLengthIcon(R.drawable.ic_checkmark_green_16dp)
            mPasswordHintLayout1.contentDescription =
                context.getString(R.string.generic_password_hint_character_length) +
                        " " + context.getString(R.string.generic_password_hint_success_a11y)
        }

        // Every rule receives the value trimmed of leading and trailing characters up to space, so
        // "  Abcdef1!" is judged as "Abcdef1!".
        if (!isPasswordHasDigits(value.trim { it <= ' ' })) {
            updatePasswordDigitIcon(R.drawable.ic_invalid_red_16dp)
            validationResult = ValidationResult(
                isValid = false,
                message = context.getString(R.string.error_invalid_password)
            )
            mPasswordHintLayout2.contentDescription =
                context.getString(R.string.generic_password_hint_numbers) +
                        " " + context.getString(R.string.generic_password_hint_failure_a11y)
        } else {
            updatePasswordDigitIcon(R.drawable.ic_checkmark_green_16dp)
            mPasswordHintLayout2.contentDescription =
                context.getString(R.string.generic_password_hint_numbers) +
                        " " + context.getString(R.string.generic_password_hint_success_a11y)
        }

        // The outcome depends on validateRegex and the one_alphas pattern; failure reuses the
        // generic invalid-password message.
        if (!isPasswordHasOneCapitalOneSmall(value.trim { it <= ' ' })) {
            updatePasswordAlphaIcon(R.drawable.ic_invalid_red_16dp)
            validationResult = ValidationResult(
                isValid = false,
                message = context.getString(R.string.error_invalid_password)
            )
            mPasswordHintLayout3.contentDescription =
                context.getString(R.string.generic_password_hint_character_case) +
                        " " + context.getString(R.string.generic_password_hint_failure_a11y)
        } else {
            updatePasswordAlphaIcon(R.drawable.ic_checkmark_green_16dp)
            mPasswordHintLayout3.contentDescription =
                context.getString(R.string.generic_password_hint_character_case) +
                        " " + context.getString(R.string.generic_password_hint_success_a11y)
        }

        if (!isPasswordHasSpecialCharacters(value.trim { it <= ' ' })) {
            updatePasswordSpecialCharacterIcon(R.drawable.ic_invalid_red_16dp)
            validationResult = ValidationResult(
                isValid = false,
                message = context.getString(R.string.error_invalid_password)
            )
            mPasswordHintLayout4.contentDescription =
                context.getString(R.string.generic_password_hint_special_characters) +
                        " " + context.getString(R.string.generic_password_hint_failure_a11y)
        } else {
            updatePasswordSpecialCharacterIcon(R.drawable.ic_checkmark_green_16dp)
            mPasswordHintLayout4.contentDescription =
                context.getString(R.string.generic_password_hint_special_characters) +
                        " " + context.getString(R.string.generic_password_hint_success_a11y)
        }
        // Still valid only if all four rule branches took their passing path.
        return validationResult
    }

    /**
     * The four update helpers each set one rule's icon drawable; validate calls them with grey,
     * red or green resources.
     */
    private fun updatePasswordAlphaIcon(res: Int) {
        mPasswordAlphabetsIconImageView.setImageResource(res)
    }

    private fun updatePasswordDigitIcon(res: Int) {
        mPasswordDigitIconImageView.setImageResource(res)
    }

    private fun updatePasswordSpecialCharacterIcon(res: Int) {
        mPassWordSpecialCharacterIconImageView.setImageResource(res)
    }

    private fun updatePasswordLengthIcon(res: Int) {
        mPasswordLengthIconImageView.setImageResource(res)
    }
}
