package com.ralrelix.sdk.diagnostics;

/**
 * Holds the diagnostic text that the dialog copies or e-mails.
 */
public class DiagnosticCollector {
    public String diagnosticText;

    public class DialogCallback implements DiagnosticCallback {
        public final DiagnosticCollector outer = DiagnosticCollector.this;
    }
}
