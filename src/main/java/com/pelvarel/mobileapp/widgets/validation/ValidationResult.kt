package com.pelvarel.mobileapp.widgets.validation

/**
 * Outcome of one validation: whether the input passed and, when it did not, the message to show.
 */
data class ValidationResult(val isValid: Boolean, val message: String)
