/*
 * Answers whether the app holds one permission, via ContextCompat.checkSelfPermission on the
 * stored context; any result other than PERMISSION_GRANTED reads as false.
 */
package com.ralrelix.sdk.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the app holds a permission.
 */
public class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
