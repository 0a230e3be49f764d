package com.pelvarel.mobileapp.webservice.models

/**
 * Carries only an id and a session flag.
 */
data class LogoutWS(val id: String, val sessionDirty : Boolean)
