/*
 * Declares the view and presenter types for the preferences screen; the presenter adds
 * deletePreferredStore to the preferred-store presenter it extends, and PreferencesFragment and
 * PreferencesPresenter implement them.
 */
package com.pelvarel.mobileapp.universalapplication.screens.preferences

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStoreBaseContract
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStorePresenter

class PreferencesContract {
    interface View : BaseContract.View, PreferredStoreBaseContract.PreferredStoreBaseView

    interface Presenter : BaseContract.Presenter, PreferredStorePresenter {
        fun deletePreferredStore()
    }
}
