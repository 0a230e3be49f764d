/*
 * Declares a presenter that builds one level's (id, label) rows and handles taps, plus the view
 * actions it can trigger: web page, call, licenses or sub-list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import com.pelvarel.mobileapp.core.arch.BaseContract

class HelpContract {

    interface Presenter : BaseContract.Presenter {
        fun buildItemList(itemId: Int?): ArrayList<Pair<Int, String>>

        fun OnItemClick(item: Pair<Int, String>)
    }

    interface View : BaseContract.View {
        fun loadWebView(title: String, url: String)
        fun callCustomerService()
        fun showOpenSourceLicenses()
        fun displaySubheadings(item: Pair<Int, String>)
    }
}
