/*
 * Presenter for entry submission. Its secondary constructor attaches the given view through
 * setView straight after the base presenter is built with the application.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

class EntrySubmissionPresenter(application: Application) : BasePresenter<EntrySubmissionContract.EntrySubmissionView>(application), EntrySubmissionContract.EntrySubmissionPresenter {
    constructor(application: Application, reservationEntryView: EntrySubmissionContract.EntrySubmissionView) : this(application) {
        setView(reservationEntryView, this)
    }
}
