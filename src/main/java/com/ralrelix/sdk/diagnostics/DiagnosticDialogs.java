/*
 * Handles button and cancel events from a diagnostic dialog. The negative button copies the
 * collector's diagnostic text to the clipboard, and the positive button opens an e-mail composer
 * with that text as the body.
 */
package com.ralrelix.sdk.diagnostics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralrelix.sdk.logging.Logger2;

public class DiagnosticDialogs {
    public static final Logger2 log = new Logger2(DiagnosticDialogs.class.getName());

    /**
     * This inner class is not static, so each listener needs an enclosing DiagnosticDialogs
     * instance. The callback must be a DiagnosticCollector.DialogCallback, or either button throws
     * ClassCastException.
     */
    public class DiagnosticDialogListener
            implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        public final Context context;
        public final DiagnosticCallback callback;

        public DiagnosticDialogListener(Context context, DiagnosticCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override // android.content.DialogInterface.OnCancelListener
        public void onCancel(DialogInterface dialogInterface) {
            DiagnosticDialogs.log.logger.debug("cancel", new Object[0]);
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            // Negative button copies the diagnostic text, positive button e-mails it
            if (which == -2) {
                DiagnosticDialogs.log.logger.debug("clipboard", new Object[0]);
                Context context = this.context;
                DiagnosticCollector outer = ((DiagnosticCollector.DialogCallback) callback).outer;

                outer.getClass();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                // Without a clipboard service nothing is copied and no error is raised.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Gimbal Diagnostic", outer.diagnosticText));
                }
            } else if (which == -1) {
                DiagnosticDialogs.log.logger.debug("email", new Object[0]);
                Context context = this.context;
                DiagnosticCollector outer = ((DiagnosticCollector.DialogCallback) callback).outer;

                outer.getClass();
                Intent intent = new Intent("android.intent.action.SENDTO");
                // A bare mailto: URI leaves the recipient empty for the user to fill in.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.SUBJECT", "Gimbal Diagnostic");
                intent.putExtra("android.intent.extra.TEXT", outer.diagnosticText);
                // The activity starts only when something can handle SENDTO, so a device without a
                // mail app does not throw ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

}
