/*
 * Asks for runtime permissions and hands each answer to one callback. requestPermissions keeps the
 * callback and either asks at once, when the fragment is attached, or keeps the list until
 * onCreate asks for it. The result handler reports the permissions one by one, each with its grant
 * and rationale flags.
 */
package com.pelvarel.mobileapp.core.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Headless fragment that asks for runtime permissions and reports each answer. A request made
 * before the fragment is attached waits until it is created.
 */
class PermissionsFragment : Fragment() {

    private var callback: PermissionsCallback? = null
    private var pending: Array<String>? = null

    fun requestPermissions(permissions: Array<String>, callback: PermissionsCallback) {
        // A second call replaces the callback and any pending list, so answers to the earlier
        // request reach the newest callback.
        this.callback = callback
        if (isAdded) {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        } else {
            pending = permissions
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pending?.let {
            // Cleared before asking so a second onCreate does not ask again.
            pending = null
            @Suppress("DEPRECATION")
            requestPermissions(it, REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes belong to someone else and are ignored.
        if (requestCode != REQUEST_CODE) return
        // getOrNull makes a permission without a matching grant result count as not granted.
        permissions.forEachIndexed { i, name ->
            callback?.onReceivedPermissionResponse(Permission(name,
                grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED,
                shouldShowRequestPermissionRationale(name)))
        }
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}
