package com.pelvarel.mobileapp.universalapplication.screens.base

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * Base of every screen fragment: attachment checks, alerts and progress through the hosting
 * BaseActivity, fragment pushes and toolbar updates.
 */
open class BaseFragment : Fragment() {

    /**
     * False whenever the fragment is not fully attached, so late callbacks can skip UI work.
     */
    fun isAttached(): Boolean = context != null && isAdded && !isDetached && activity != null

    // Read as a property by some callers and as the function by others, like the members below.
    val isAttached: Boolean
        @JvmName("isAttachedProperty") get() = isAttached()

    fun getValidatedActivity(): FragmentActivity? = if (isAttached()) activity else null

    val validatedActivity: FragmentActivity?
        @JvmName("validatedActivityProperty") get() = getValidatedActivity()

    fun getBaseActivity(): BaseActivity? = activity as? BaseActivity

    val baseActivity: BaseActivity?
        @JvmName("baseActivityProperty") get() = getBaseActivity()

    fun getApplication(): Application? = activity?.application

    val application: Application?
        @JvmName("applicationProperty") get() = getApplication()

    val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The one-button form, so a trailing lambda is the positive click.
     */
    fun showAlert(title: String?, message: String?, positiveButtonTitle: String?, positiveCallback: DialogInterface.OnClickListener?) =
        showAlert(title, message, positiveButtonTitle, positiveCallback, null, null)

    fun showAlert(
        title: String? = null,
        message: String?,
        confirmText: String? = context?.getString(R.string.generic_ok),
        onConfirmClick: DialogInterface.OnClickListener? = null,
        cancelText: String? = null,
        onCancelClick: DialogInterface.OnClickListener? = null,
        errorStyle: Int = R.style.AlertDialogTheme
    ) {
        baseActivity?.showAlertDialog(title, message, confirmText, onConfirmClick, cancelText, onCancelClick, errorStyle)
    }

    fun showWarningDialog(title: String?, message: String?, okText: String?, themeResId: Int) =
        showAlert(title, message, okText, errorStyle = themeResId)

    fun showErrorDialog(message: String) {
        baseActivity?.showErrorDialog(message)
    }

    /**
     * Screens without an error card show the message in a dialog; an empty message shows nothing.
     */
    open fun showErrorCard(message: String, unexpected: Boolean) {
        if (message.isNotBlank()) {
            showErrorDialog(message)
        }
    }

    open fun showProgressDialogWithMessage(message: String?) {
        baseActivity?.showProgressDialogWithMessage(message)
    }

    fun showProgressDialogWithMessage(messageResId: Int) = showProgressDialogWithMessage(getString(messageResId))

    open fun dismissProgressDialog() {
        baseActivity?.dismissProgressDialog()
    }

    fun showSignInView() = showSignInView(null)

    fun showSignInView(extras: Bundle?) {
        baseActivity?.showSignInView(extras)
    }

    /**
     * Answers whether a user is signed in.
     */
    fun checkAuthentication(callback: (Boolean) -> Unit) {
        callback(WebService.isAuthenticated(requireContext()))
    }

    /**
     * Replaces the content of the hosting activity's container with the given fragment.
     */
    fun pushFragment(fragment: BaseFragment, containerId: Int, addToBackStack: Boolean, animate: Boolean) {
        val enter = if (animate) R.anim.fade_in else 0
        baseActivity?.replaceFragment(fragment, containerId, addToBackStack, enter, 0, enter, 0)
    }

    fun popFragment() {
        baseActivity?.popFragment()
    }

    /**
     * Replaces the content of a container inside this fragment's own layout.
     */
    fun replaceFragment(fragment: BaseFragment, containerId: Int, addToBackStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Retitles the hosting activity's toolbar, and changes its navigation icon when one is given.
     */
    fun updateToolbar(titleResId: Int, navIconConfig: NavIconConfig? = null) {
        baseActivity?.let { activity ->
            activity.supportActionBar?.setTitle(titleResId)
            navIconConfig?.let { activity.setNavIcon(it) }
        }
    }

    fun toolbarEnableTitle(titleResId: Int) = toolbarEnableTitle(getString(titleResId))

    fun toolbarEnableTitle(title: String?) {
        baseActivity?.supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            this.title = title
        }
    }

    fun toolbarEnableLogo() {
        baseActivity?.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayUseLogoEnabled(true)
            setLogo(R.drawable.banner_logo)
        }
    }

    /**
     * Removes the navigation icon, so the screen can only be left forward.
     */
    fun disableHome() {
        baseActivity?.let { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.navigationIcon = null
        }
    }
}
