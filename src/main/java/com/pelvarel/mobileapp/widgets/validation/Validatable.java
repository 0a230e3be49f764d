package com.pelvarel.mobileapp.widgets.validation;

/**
 * A form field that a {@link ValidationForm} can check and mark.
 */
public interface Validatable {

    boolean isRequired();

    void setRequired(boolean required);

    boolean isValid();

    void setValid(boolean valid);

    void setValidationForm(ValidationForm validationForm);

    /** Shows the message of the field's current validation result. */
    void showErrorMessage();

    /** Runs the field's validators; null when it has none. */
    ValidationResult validateFormField();

    void displayFormField(boolean errorEnabled, String message, int style);
}
