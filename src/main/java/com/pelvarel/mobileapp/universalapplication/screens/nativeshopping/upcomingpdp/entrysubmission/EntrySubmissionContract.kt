/*
 * Ties the entry submission view and presenter to the base view and presenter contracts without
 * adding members.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission

import com.pelvarel.mobileapp.core.arch.BaseContract

interface EntrySubmissionContract {
    interface EntrySubmissionView : BaseContract.View
    interface EntrySubmissionPresenter : BaseContract.Presenter
}
