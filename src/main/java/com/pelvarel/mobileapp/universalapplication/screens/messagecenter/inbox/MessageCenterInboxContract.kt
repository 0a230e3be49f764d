/*
 * Declares the inbox screen's view and presenter types, which add nothing to the base contract.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox

import com.pelvarel.mobileapp.core.arch.BaseContract

interface MessageCenterInboxContract {
    interface MessageCenterInboxView : BaseContract.View

    interface MessageCenterInboxPresenter : BaseContract.Presenter
}
