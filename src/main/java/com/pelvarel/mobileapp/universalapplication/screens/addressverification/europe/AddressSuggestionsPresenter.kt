/*
 * Fetches address suggestions for a partly entered European address, then the full record for the
 * one the user picks, and hands each result to the view. Both requests follow the same pattern.
 * They show a progress dialog, call AddressWebService, and then dismiss the dialog in both the
 * success and failure callbacks. The result then goes to the view, or the error goes to the
 * inherited handleWebError. No request state is kept between the two calls: the second one needs
 * only the id string.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class AddressSuggestionsPresenter(application: Application, view: AddressSuggestionsContract.View) :
    BasePresenter<AddressSuggestionsContract.View>(application),
    AddressSuggestionsContract.Presenter {

    init {
        // Registers the view with the base presenter, which is where the inherited view property
        // used in every callback below comes from.
        setView(view, this)
    }

    override fun getSuggestedAddresses(ws: ValidateEuropeAddressWS?) {
        // A null request does nothing at all: no progress dialog is shown and no web call is made.
        ws?.let {
            view.showProgressDialogWithMessage(R.string.generic_loading_a11y)

            AddressWebService.validateEuropeAddress(applicationContext, it, object : CallFinishedCallback<List<ValidateEuropeAddressWS>> {
                override fun onSuccess(result: List<ValidateEuropeAddressWS>) {
                    view.dismissProgressDialog()
                    view.displayAddressSuggestions(result)
                }

                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    handleWebError(error, false)
                }
            })
        }
    }

    override fun getSelectedAddress(id: String) {
        view.showProgressDialogWithMessage(R.string.generic_loading_a11y)

        // The request is a new ValidateEuropeAddressWS built from the id alone, so no other field
        // of the earlier suggestion is sent.
        AddressWebService.retrieveEuropeAddresses(applicationContext, ValidateEuropeAddressWS(id), object : CallFinishedCallback<ValidateEuropeAddressWS> {
            override fun onSuccess(result: ValidateEuropeAddressWS) {
                view.dismissProgressDialog()
                view.fillInAddressData(result)
            }

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                handleWebError(error, false)
            }
        })
    }
}
