package com.pelvarel.mobileapp.core.permissions

/**
 * The answer for one runtime permission.
 */
class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean
)
