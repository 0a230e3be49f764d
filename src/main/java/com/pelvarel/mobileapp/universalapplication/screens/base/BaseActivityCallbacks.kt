/*
 * Declares what a base activity offers its fragments. Fragments can replace or add a BaseFragment
 * in a container, with an optional back stack and four animation resources. They can also show
 * two-button alerts, observe activity results as MutableLiveData, and set up a toolbar.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import android.content.DialogInterface

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.core.arch.ActivityResultData
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.widgets.CountDownTimerView

interface BaseActivityCallbacks {

    fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int)
    fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int, addToBackStack: Boolean)
    fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int, addToBackStack: Boolean, enter: Int, exit: Int, popEnter: Int, popExit: Int)
    fun <T : BaseFragment> addFragment(fragment: T, containerId: Int)
    fun <T : BaseFragment> addFragment(fragment: T, containerId: Int, addToBackStack: Boolean)
    fun <T : BaseFragment> addFragment(fragment: T, containerId: Int, addToBackStack: Boolean, enter: Int, exit: Int, popEnter: Int, popExit: Int)
    fun popFragment()
    fun showAlert(title: String?, message: String?, positiveLabel: String?, positiveClickListener: DialogInterface.OnClickListener?, negativeLabel: String?, negativeClickListener: DialogInterface.OnClickListener?)
    /**
     * Takes the same arguments as showAlert plus a theme resource, which defaults to
     * R.style.AlertDialogTheme. All labels and listeners may be null.
     */
    fun showAlertDialog(title: String?, message: String?, positiveLabel: String?, positiveClickListener: DialogInterface.OnClickListener?, negativeLabel: String?, negativeClickListener: DialogInterface.OnClickListener?, themeResId: Int = R.style.AlertDialogTheme)

    fun getActivityResultObservable(): MutableLiveData<ActivityResultData>

    /**
     * The longer overload also takes a CountDownTimerView. showTitle and showLogo default to false
     * when omitted.
     */
    fun setupToolbar(toolbar: Toolbar, queueMgrCountDownTimerView: CountDownTimerView, showBackButton: Boolean, showTitle: Boolean = false, showLogo: Boolean = false)
    fun setupToolbar(toolbar: Toolbar, showBackButton: Boolean)
}
