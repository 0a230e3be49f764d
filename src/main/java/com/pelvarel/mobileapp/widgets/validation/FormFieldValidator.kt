package com.pelvarel.mobileapp.widgets.validation

import java.util.regex.Pattern

/**
 * The [FormFieldValidator] validates a given input of [String]
 */
interface FormFieldValidator {

    /**
     * Validate the given [input] using this validator instance
     *
     * @param input to validate
     * @return the [ValidationResult] of the validation
     */
    fun validate(input: String?): ValidationResult

    /**
     * Checks whether [name] fully matches the [regexName] pattern
     */
    fun validateRegex(regexName: String, name: String) : Boolean
            = Pattern.compile(regexName).matcher(name).matches()

}
