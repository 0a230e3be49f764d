package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {

    /**
     * The system settings page of this app, where a permission denied for good can be granted;
     * null without a context.
     */
    fun getPermissionsPageIntent(context: Context?): Intent? = context?.let {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null))
    }
}
