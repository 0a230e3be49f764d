/*
 * Drives the address book screen by turning each action the view forwards into an
 * AddressWebService call or a view update, with every web callback reporting back to the inherited
 * view. Loading the list, a successful update and a RESULT_OK return from the add or edit screens
 * all end in loadAllAddressData. The view's list is therefore refreshed from the server rather
 * than patched locally. Unauthenticated failures are dropped without any message to the user.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.app.Activity
import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class AddressBookPresenter(application: Application, addressBookView: AddressBookContract.View) : BasePresenter<AddressBookContract.View>(application), AddressBookContract.Presenter {

    init {
        // Hands the view and this presenter to BasePresenter's setView; every method below reaches
        // the view only through the inherited view property.
        setView(addressBookView, this)
    }

    override fun loadAllAddressData() {
        view.setLoadingIndicator(true)
        AddressWebService.getAddressAddress(applicationContext, object : CallFinishedCallback<AddressListWS> {
            override fun onFailure(error: WebServiceError) {
                view.setLoadingIndicator(false)

                // An unauthenticated failure returns after the indicator is hidden and shows no
                // error card.
                if (isUnauthenticatedFailure(error)) {
                    return
                }

                val displayMessage = error.displayMessage()

                // When the error has no display message nothing is shown; the second argument
                // tells the card whether the error includes the "unexpected_error" type.
                if (displayMessage != null)  {
                    view.showErrorCard(displayMessage, error.containsType("unexpected_error"))
                }
            }

            override fun onSuccess(result: AddressListWS) {
                view.setLoadingIndicator(false)

                view.setAddressData(result)
            }
        })
    }

    override fun addEditNewAddressBook(list: List<AddressWS>) {
        // Ten is the cap: with 10 saved addresses the warning appears, while with 9 the add page
        // view is tracked and the form opens.
        if (list.size >= 10) {
            view.showMaximumWarningAddressBook()
        } else {
            val appAnalytics = AppAnalytics.getInstance(applicationContext)

            appAnalytics.trackPageView("address_book_add")

            view.showAddEditAddressBookForm(null)
        }
    }

    override fun updateAddress(updateAddress: UpdateAddressWS, addressId: String) {
        view.setLoadingIndicator(true)
        AddressWebService.updateAddress(applicationContext, updateAddress, addressId, object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                view.setLoadingIndicator(false)

                if (isUnauthenticatedFailure(error)) {
                    return
                }

                // A failed update reports null to the view, whereas a successful one reloads the
                // whole list instead.
                view.updateAddressResponse(null)
            }

            override fun onSuccess(result: Unit) {
                // The loading indicator is left on here; loadAllAddressData sets it again and
                // clears it when the reload finishes.
                loadAllAddressData()
            }
        })
    }

    override fun deleteAddress(id: String) {
        // No loading indicator is shown for deletes, and both outcomes call deleteAddressResponse
        // with Unit.
        AddressWebService.deleteAddress(applicationContext, id, object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                view.deleteAddressResponse(Unit)
            }

            override fun onSuccess(result: Unit) {
                view.deleteAddressResponse(result)
            }
        })
    }

    // Handles the result delivered by the add and edit address screens
    override fun result(requestCode: Int, resultCode: Int) {
        // Any result code other than RESULT_OK leaves the screen untouched.
        if (Activity.RESULT_OK == resultCode) {

            // both add and edit return back to the address book page with the address list
            loadAllAddressData()

            // message on request code
            when (requestCode) {
                // Request code 1 shows the saved message and 2 the edited message; any other code
                // only reloads the list.
                1 -> view.showSuccessfullySavedMessage()
                2 -> view.showSuccessfullyEditedMessage()
            }
        }
    }
}
