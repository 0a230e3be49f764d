/*
 * Turns a scanned barcode into a product id prefixed with a division code, and starts the camera
 * permission flow that opens the barcode scanner. showCameraPermission hands a callback to
 * CameraUtils.getCamera. A grant opens Barcode4Activity, and either kind of denial shows an alert
 * that can send the user to the app's permission settings.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.DialogInterface
import android.content.Intent

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.barcode4.Barcode4Activity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

import timber.log.Timber

/**
 * Puts the division code in front of the value, for example "07" and "123" give "07123".
 */
private fun prefixedValue(value: String, divisionCode: String): String = "$divisionCode$value"


object BarcodeUtils {

    /**
     * With divisionCode "07": a 10-character scan is prefixed untouched, so "0012345678" gives
     * "070012345678". Otherwise leading zeros are trimmed first, and the length after trimming
     * picks the case.
     */
    fun convertBarcodeToProductId(scannedValue: String, divisionCode: String): String {
        return if (scannedValue.length == 10) {
            prefixedValue(scannedValue, divisionCode)
        } else {
            val trimmedScannedValue = scannedValue.trimStart('0')
            when (trimmedScannedValue.length) {
                // For example "000123456789" trims to the 9 digits "123456789" and gives
                // "007123456789".
                9 -> "0" + prefixedValue(trimmedScannedValue, divisionCode)
                // For example "123456789012" drops "012" and gives "007123456789". A 13-digit
                // value also drops its last three digits but gets no leading "0".
                12 -> "0" + prefixedValue(trimmedScannedValue.dropLast(3), divisionCode)
                13 -> prefixedValue(trimmedScannedValue.dropLast(3), divisionCode)
                else -> prefixedValue(trimmedScannedValue, divisionCode)
            }
        }
    }

    /**
     * isAttached is read only when each callback runs, but it holds the value passed in at call
     * time. When it is false, errors and denials are silently ignored.
     */
    fun showCameraPermission(activity: BaseActivity, isAttached: Boolean) {
        val cameraUtils = CameraUtils.getInstance()
        cameraUtils.getCamera(activity, object : CameraUtils.OnCameraResultCallback {
            override fun onPermissionAllow() {
                val intent =
                    Intent(activity, Barcode4Activity::class.java).apply {
                        // NO_HISTORY keeps the scanner activity out of the back stack once the
                        // user leaves it.
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    }
                activity.startActivity(intent)
            }

            override fun onError(error: String) {
                if (isAttached) {
                    Timber.e(error)
                }
            }

            // Shows the same alert as onPermissionDenied. The title has its APP_NAME token
            // replaced with the app name, and the settings button opens the permissions page only
            // if PermissionUtils returns an intent.
            override fun onPermissionDeniedForever() {
                if (isAttached) {
                    activity.showAlert(
                        activity.getString(R.string.native_shopping_camera_permission_deny_title)
                            .formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.APP_NAME to
                                            activity.getString(R.string.app_name)
                                )
                            ),
                        activity.getString(R.string.native_shopping_camera_permission_deny_message),
                        activity.getString(R.string.generic_settings),
                        DialogInterface.OnClickListener { _, _ ->
                            PermissionUtils.getPermissionsPageIntent(activity)?.let {
                                activity.startActivity(it)
                            }
                        },
                        activity.getString(R.string.generic_cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                }
            }

            // This path shows the same dialog as the permanent denial, and Cancel only dismisses
            // it.
            override fun onPermissionDenied() {
                if (isAttached) {
                    activity.showAlert(
                        activity.getString(R.string.native_shopping_camera_permission_deny_title)
                            .formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.APP_NAME to activity.getString(
                                        R.string.app_name
                                    )
                                )
                            ),
                        activity.getString(R.string.native_shopping_camera_permission_deny_message),
                        activity.getString(R.string.generic_settings),
                        DialogInterface.OnClickListener { _, _ ->
                            PermissionUtils.getPermissionsPageIntent(activity)?.let {
                                activity.startActivity(it)
                            }
                        },
                        activity.getString(R.string.generic_cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                }
            }
        })
    }

}
