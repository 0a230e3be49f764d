package com.pelvarel.mobileapp.core.permissions

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PermissionsManager {
    /**
     * Created on first access; every call to requestEach shares this one LiveData, so only the
     * newest observer per activity receives results.
     */
    val status: MutableLiveData<Permission> by lazy {
        MutableLiveData<Permission>()
    }

    /**
     * Request permissions from given activity. Add [observer] to listen for permission request responses.
     * Responses will be sent for each permission in list, even if the permission is already granted.
     */
    fun requestEach(
        activity: AppCompatActivity,
        observer: Observer<Permission>,
        vararg permissions: String
    ) {
        // Cancel any previous observers on same activity
        status.removeObservers(activity)
        // Add new observer; the value held from an earlier request is not passed on
        val stale = status.value
        status.observe(activity, Observer<Permission> { if (it !== stale) observer.onChanged(it) })
        val needsRequest = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needsRequest.add(permission)
            } else {
                // Already-granted permissions are reported immediately to the observer;
                // this must be called on the main thread.
                observer.onChanged(Permission(permission, true, false))
            }
        }
        // When every permission is already granted, no fragment is added and no dialog is shown.
        if (needsRequest.isNotEmpty()) {
            val fragmentManager = activity.supportFragmentManager
            // Add fragment to start request dialog
            var fragment =
                fragmentManager.findFragmentByTag("PermissionsFragment") as PermissionsFragment?
            if (fragment == null) {
                // The fragment is reused by tag so repeated calls on one activity do not stack
                // several headless fragments.
                fragment = PermissionsFragment()
                fragmentManager.beginTransaction()
                    .add(fragment, "PermissionsFragment")
                    .commit()
            }
            // The commit is asynchronous, so a newly created fragment may not be attached yet when
            // this call runs.
            fragment.requestPermissions(
                needsRequest.toTypedArray(),
                object : PermissionsCallback {
                    override fun onReceivedPermissionResponse(permission: Permission) {
                        status.value = permission
                    }
                }
            )
        }
    }
}
