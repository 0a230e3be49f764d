/*
 * Fetches the shared message-center inbox and then asks the detail view to load its fragment.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.detail

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.urbanairship.messagecenter.MessageCenter

class MessageCenterDetailPresenter(application: Application, view: MessageCenterDetailContract.View) : BasePresenter<MessageCenterDetailContract.View>(application), MessageCenterDetailContract.Presenter {

    init {
        setView(view, this)
    }

    override fun getMessages() {
        // The success flag is not read, so the view loads whether or not the fetch succeeded.
        MessageCenter.shared().inbox.fetchMessages(null, { success -> view.loadFragment() })
    }
}
