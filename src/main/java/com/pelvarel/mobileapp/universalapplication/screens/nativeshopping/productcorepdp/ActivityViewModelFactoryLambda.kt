/*
 * Returns the host activity's default ViewModel factory each time it is invoked, so view models
 * resolve in activity scope.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
