/*
 * Fetches one device location for a BaseActivity and reports the outcome through
 * OnLocationResultCallback, which covers success, error, denial and permanent denial. The public
 * entry, getLastLocation, creates the fused location client and asks for fine location permission.
 * After that it either reads the location at once or first checks the device location settings,
 * which may show a resolution dialog whose result comes back through the activity's result
 * observable. Reading uses the cached last fix when one exists; otherwise it starts high-accuracy
 * updates and stops them after the first result. A lazily created shared instance holds the fused
 * client, and later calls reuse it.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.core.permissions.PermissionsManager
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.TaskExecutors

import timber.log.Timber

/**
 * The constructor is private, so code outside the class gets an instance through getInstance.
 */
class LocationUtils private constructor() {

    companion object {
        /**
         * Passed to startResolutionForResult and compared in subscribeToActivityResult; both
         * places must see the same code for the settings dialog result to be recognised.
         */
        const val REQUEST_CHECK_SETTINGS: Int = 865
        const val REQUEST_LOCATION_SETTINGS: Int = 3
        /**
         * These values are milliseconds once getLocationRequest converts them to Long: updates
         * every 10 s, never delivered faster than every 5 s.
         */
        private const val INTERVAL = 10000
        private const val FASTEST_INTERVAL = 5000
        private const val PRIORITY = PRIORITY_HIGH_ACCURACY
        /**
         * Sent to onError when an update arrives without a location.
         */
        private const val NULL_LOCATION = "Location is null"
        private var locationUtilsInstance: LocationUtils? = null
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): LocationUtils {
            if (locationUtilsInstance == null) {
                locationUtilsInstance = LocationUtils()
            }
            return locationUtilsInstance!!
        }

        /**
         * Returns true if either fine or coarse location is granted, so a coarse-only grant still
         * counts as permission.
         */
        fun haveLocationPermissions(context: Context): Boolean {
            val havePermissions = ContextCompat.checkSelfPermission(
                    context,
                    ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                    ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            return havePermissions
        }
    }

    /**
     * Created once from the application context of the first activity passed in and reused for later calls.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * onPermissionDenied is also used when the settings dialog is declined and when reading throws
     * SecurityException. onPermissionDeniedForever is used only when the permission is refused and
     * no rationale should be shown.
     */
    interface OnLocationResultCallback {
        fun onLocationReceived(location: Location)
        fun onError(message: String)
        fun onPermissionDenied()
        fun onPermissionDeniedForever()
    }

    /**
     * For example, (10000, 5000, PRIORITY_HIGH_ACCURACY) gives a request for high-accuracy fixes
     * every 10 s, accepting them as often as every 5 s.
     */
    fun getLocationRequest(interval: Int, fastestInterval: Int, priority: Int): LocationRequest {
        val locationRequest = LocationRequest()
        locationRequest.setInterval(interval.toLong())
        locationRequest.fastestInterval = fastestInterval.toLong()
        locationRequest.priority = priority
        return locationRequest
    }

    /**
     * Asks the settings client whether a high-accuracy request can be met. On success it reads the
     * location directly. If settings need changing, it shows the system resolution dialog. Any
     * other failure goes to onError.
     */
    private fun checkSettings(activity: BaseActivity, callback: OnLocationResultCallback) {
        val requestList: MutableList<LocationRequest> = ArrayList()
        val locationRequest = getLocationRequest(INTERVAL, FASTEST_INTERVAL, PRIORITY_HIGH_ACCURACY)
        if (locationRequest != null) {
            requestList.add(locationRequest)
        }
        LocationServices.getSettingsClient(activity).checkLocationSettings(LocationSettingsRequest
                .Builder()
                .addAllLocationRequests(requestList)
                .build()
        ).addOnSuccessListener(activity) { requestLastLocationImmediate(activity, callback) }
                .addOnFailureListener(activity) { exception ->
                    val apiException = exception as ApiException
                    // Location settings can be fixed by showing the resolution dialog
                    if (apiException.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        // RESOLUTION_REQUIRED failures are resolvable, so they can start the
                        // dialog.
                        val resolvableApiException = apiException as ResolvableApiException
                        try {
                            // The observer is registered before the dialog starts, so it is
                            // already listening when the activity result comes back.
                            subscribeToActivityResult(activity, callback)
                            resolvableApiException.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        } catch (sendEx: IntentSender.SendIntentException) {

                        }
                    } else {
                        // Falls back to the numeric status code when the exception carries no
                        // message.
                        callback.onError(apiException.message ?: apiException.statusCode.toString())
                    }
                }
    }

    private fun subscribeToActivityResult(activity: BaseActivity, callback: OnLocationResultCallback) {
        // The observer is tied to the activity's lifecycle and ignores other request codes.
        // RESULT_OK retries the read now that settings are fixed; any other result, such as a
        // cancel, is reported as onPermissionDenied.
        activity.getActivityResultObservable().observe(activity, Observer { activityResultData ->
            if (activityResultData.requestCode == REQUEST_CHECK_SETTINGS) {
                if (activityResultData.resultCode == Activity.RESULT_OK) {
                    requestLastLocationImmediate(activity, callback)
                } else {
                    callback.onPermissionDenied()
                }
            }
        })
    }

    /**
     * The lint warning is suppressed because permission is checked at runtime with
     * haveLocationPermissions before any location call is made.
     */
    @SuppressLint("MissingPermission")
    fun requestLastLocationImmediate(baseActivity: BaseActivity, onLocationResultCallback: OnLocationResultCallback) {
        // Either fine or coarse will do, as only fine is requested and coarse may not come with it.
        if (haveLocationPermissions(baseActivity)) {
            try {
                // Built up front so the update fallback inside the success listener can use it.
                val locationRequest = getLocationRequest(INTERVAL, FASTEST_INTERVAL, PRIORITY)
                // Makes sure the client exists even when this method is reached from the settings
                // callbacks rather than from getLastLocation.
                initializeFusedLocationProvider(baseActivity)
                fusedLocationClient?.lastLocation
                        ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, { location: Location? ->
                            if (location != null) {
                                onLocationResultCallback.onLocationReceived(location)
                            } else {
                                // When no cached fix exists, updates are requested and the first
                                // result is forwarded, after which the callback is removed.
                                fusedLocationClient?.requestLocationUpdates(locationRequest, object : LocationCallback() {
                                    override fun onLocationResult(result: LocationResult?) {
                                        // Removing the callback on its first result makes this a
                                        // one-time request instead of a continuing stream.
                                        fusedLocationClient?.removeLocationUpdates(this)
                                        result?.lastLocation?.let {
                                            onLocationResultCallback.onLocationReceived(it)
                                        } ?: kotlin.run {
                                            // Reached when the result, or its last location, is
                                            // null.
                                            onLocationResultCallback.onError(NULL_LOCATION)
                                        }
                                    }
                                }, Looper.myLooper())
                            }
                        })?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception: Exception ->
                            exception.message?.let { onLocationResultCallback.onError(it) }
                        }
            } catch (e: SecurityException) {
                // Thrown if the permission is withdrawn between the check above and the location
                // call.
                Timber.e("Location permission needs to be granted: %s", e.message)
                onLocationResultCallback.onPermissionDenied()
            }
        } else {
            // Neither fine nor coarse permission is held, so no location call is attempted.
            onLocationResultCallback.onPermissionDenied()
        }
    }

    /**
     * Requests only fine location. If granted, it either checks settings first or reads the
     * location, depending on showLocationSettingsDialog. A refusal where a rationale may be shown
     * is reported as ordinary denial; any other refusal is reported as permanent denial.
     */
    @SuppressLint("UseRequestPermissionRationale")
    private fun requestPermissions(activity: BaseActivity, showLocationSettingsDialog: Boolean, callback: OnLocationResultCallback) {
        val permissionsManager = PermissionsManager()
        permissionsManager.requestEach(activity, { permission ->
            when{
                permission.granted -> if (showLocationSettingsDialog) {
                    checkSettings(activity, callback)
                } else {
                    requestLastLocationImmediate(activity, callback)
                }
                permission.shouldShowRequestPermissionRationale -> callback.onPermissionDenied()
                else -> callback.onPermissionDeniedForever()
            }

        }, ACCESS_FINE_LOCATION)
    }

    /**
     * This is the entry point. The client is created here first, but no location is read until the
     * permission result comes back.
     */
    @RequiresPermission(ACCESS_FINE_LOCATION)
    fun getLastLocation(activity: BaseActivity, showLocationSettingsDialog: Boolean, onLocationResultCallback: OnLocationResultCallback) {
        initializeFusedLocationProvider(activity)
        requestPermissions(activity, showLocationSettingsDialog, onLocationResultCallback)

    }

    /**
     * Uses the application context, so the client does not keep the activity alive after it is
     * destroyed.
     */
    private fun initializeFusedLocationProvider(activity: BaseActivity) {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity.applicationContext)
        }
    }
}
