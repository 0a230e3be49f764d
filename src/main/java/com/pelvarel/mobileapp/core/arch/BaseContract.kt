package com.pelvarel.mobileapp.core.arch

import androidx.lifecycle.LifecycleOwner

/**
 * The shared part of every screen contract: a view gets its presenter and shows progress and
 * errors; the presenter follows the view's lifecycle.
 */
interface BaseContract {

    interface View {
        val lifecycleOwner: LifecycleOwner

        fun setPresenter(presenter: Presenter)

        fun showProgressDialogWithMessage(messageResId: Int)

        fun dismissProgressDialog()

        fun showErrorCard(message: String, unexpected: Boolean)

        fun showErrorDialog(message: String)

        fun showSignInView()
    }

    interface Presenter
}
