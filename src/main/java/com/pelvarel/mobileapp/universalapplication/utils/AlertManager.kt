package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.appcompat.app.AlertDialog

import com.pelvarel.mobileapp.core.extensions.nullSafe

/**
 * True only when accessibility is on and touch exploration is enabled; a null context or service
 * gives false.
 */
fun isEnableTalkBack(context: Context?): Boolean {
    val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    return am?.isEnabled.nullSafe() && am?.isTouchExplorationEnabled.nullSafe()
}

/**
 * Holds the alert dialog on screen, if any; whoever shows one clears it again when it is dismissed.
 */
object AlertManager {
    var alertDialog: AlertDialog? = null
}
