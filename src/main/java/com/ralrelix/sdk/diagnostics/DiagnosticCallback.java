package com.ralrelix.sdk.diagnostics;

/**
 * Told what the user chose in the diagnostic dialog.
 */
public interface DiagnosticCallback {
}
