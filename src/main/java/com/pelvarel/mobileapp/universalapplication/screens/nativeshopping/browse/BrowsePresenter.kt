/*
 * Browse-screen presenter that registers itself with its view on construction and answers
 * cart-count requests through the base class's getSlimCartCount.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

class BrowsePresenter(application: Application, view: BrowseContract.View) :
    BasePresenter<BrowseContract.View>(application), BrowseContract.Presenter {

    init {
        setView(view, this)
    }

    override fun getCartCount() {
        getSlimCartCount()
    }
}
