/*
 * Declares the presenter and view interfaces, both built on BaseContract, for the address book
 * screens. The presenter loads, adds or edits, updates and deletes addresses and receives request
 * and result codes. The view shows the form, the list or an empty state, saved, edited and limit
 * messages, responses and a loading indicator.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS

class AddressBookContract {
    interface Presenter : BaseContract.Presenter {
        fun addEditNewAddressBook(addressBookList: List<AddressWS>)
        fun loadAllAddressData()
        /**
         * Callers pass only an address that has an id; it is passed on as given.
         */
        fun updateAddress(updateAddressWS: UpdateAddressWS, addressId: String)
        fun deleteAddress(addressId: String)
        fun result(requestCode: Int, resultCode: Int)
    }

    interface View : BaseContract.View {
        fun showAddEditAddressBookForm(addressWS: AddressWS?)
        fun showAddressBookList(addressBookList: ArrayList<AddressWS>)
        fun showEmptyAddressBook()
        fun showSuccessfullySavedMessage()
        fun showSuccessfullyEditedMessage()
        fun showMaximumWarningAddressBook()
        fun updateAddressResponse(addressWS: AddressWS?)
        fun setAddressData(addressWS: AddressListWS?)
        /**
         * The delete response is Unit, so it carries no address data back to the view.
         */
        fun deleteAddressResponse(response: Unit)
        fun setLoadingIndicator(showLoader: Boolean)
    }
}
