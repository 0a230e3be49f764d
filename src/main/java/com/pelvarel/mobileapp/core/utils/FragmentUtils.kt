/*
 * Walks a fragment manager and every nested child manager depth-first, dismissing each
 * DialogFragment tagged "progressDialog"; dismissAllowingStateLoss lets this run even after state
 * has been saved.
 */
package com.pelvarel.mobileapp.core.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    fun dismissAllProgressDialogs(manager: FragmentManager) {
        manager.fragments.forEach { frag ->
            if (frag is DialogFragment && frag.tag == "progressDialog")
                frag.dismissAllowingStateLoss()
            frag.childFragmentManager?.let {
                dismissAllProgressDialogs(it)
            }
        }
    }
}
