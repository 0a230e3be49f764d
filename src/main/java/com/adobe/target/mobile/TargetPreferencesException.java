/*
 * Unchecked exception carrying only a message, thrown from this package's static initializers.
 */
package com.adobe.target.mobile;

public class TargetPreferencesException extends RuntimeException {
    public TargetPreferencesException(final String message) {
        super(message);
    }
}
