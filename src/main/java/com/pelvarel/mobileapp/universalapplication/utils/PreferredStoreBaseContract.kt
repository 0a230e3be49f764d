/*
 * Pairs a presenter, which supplies its view and context and loads the preferred store, with a
 * view told either the store record or that none exists.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB

class PreferredStoreBaseContract {
    interface PreferredStoreBasePresenter : BaseContract.Presenter {

        fun view(): PreferredStoreBaseView

        fun context(): Context

        fun getPreferredStore()
    }

    interface PreferredStoreBaseView : BaseContract.View {

        fun updateForPreferredStore(preferredStoreDB: PreferredStoreDB)

        fun updateForNoPreferredStore()
        
    }
}
