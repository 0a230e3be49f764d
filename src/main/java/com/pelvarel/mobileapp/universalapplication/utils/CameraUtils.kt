/*
 * Requests the camera permission and reports the outcome through OnCameraResultCallback. getCamera
 * asks PermissionsManager for CAMERA, and each result is sorted into granted, denied or denied
 * forever. A grant is checked once more with haveCameraPermissions before onPermissionAllow runs.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.permissions.Permission
import com.pelvarel.mobileapp.core.permissions.PermissionsManager
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

import timber.log.Timber

class CameraUtils private constructor() {

    companion object {
        /**
         * The instance is created on the first getInstance call and reused after that. It holds no
         * state of its own.
         */
        private var cameraUtilsInstance: CameraUtils? = null
        fun getInstance(): CameraUtils {
            if (cameraUtilsInstance == null) {
                cameraUtilsInstance = CameraUtils()
            }
            return cameraUtilsInstance as CameraUtils
        }

        fun haveCameraPermissions(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    interface OnCameraResultCallback {
        fun onPermissionAllow()
        fun onError(error: String)
        fun onPermissionDenied()
        fun onPermissionDeniedForever()
    }

    /**
     * Rechecks the permission before calling onPermissionAllow. A SecurityException thrown from
     * that callback, such as one raised while starting the camera, is logged and reported as
     * onPermissionDenied.
     */
    private fun requestCameraImmediate(
        activity: BaseActivity,
        callback: OnCameraResultCallback
    ) {
        if (haveCameraPermissions(activity)) {
            try {
                callback.onPermissionAllow()
            } catch (e: SecurityException) {
                Timber.e("Camera permission needs to be granted: %s", e.message)
                callback.onPermissionDenied()
            }
        } else {
            callback.onPermissionDenied()
        }
    }

    private fun requestPermissions(activity: BaseActivity, callback: OnCameraResultCallback) {
        val manager = PermissionsManager()
        // Only CAMERA is requested. Following the platform rule, a denial that still allows a
        // rationale can be asked again, so it maps to onPermissionDenied. A denial without a
        // rationale maps to onPermissionDeniedForever.
        manager.requestEach(activity, { permission: Permission ->
            when {
                permission.granted -> requestCameraImmediate(activity, callback)
                permission.shouldShowRequestPermissionRationale -> callback.onPermissionDenied()
                else -> callback.onPermissionDeniedForever()
            }
        }, CAMERA)
    }

    fun getCamera(activity: BaseActivity, onCameraResultCallback: OnCameraResultCallback) {
        requestPermissions(activity, onCameraResultCallback)
    }
}
