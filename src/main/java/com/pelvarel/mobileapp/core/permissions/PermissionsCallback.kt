/*
 * Receives the answer for one runtime permission at a time.
 */
package com.pelvarel.mobileapp.core.permissions

interface PermissionsCallback {
    fun onReceivedPermissionResponse(permission: Permission)
}
