/*
 * Returns the host activity's ViewModelStore when invoked, letting fragment code share view models
 * held by the activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
 */
class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
