/*
 * Saves a new payment card: the card fields are encrypted by the tokenizer, the encrypted card is
 * posted to the payment service, and the user's addresses are then fetched to choose the view's
 * next screen. If the add response carries an action, the view is told to redirect instead, and
 * completeAddCard later resumes the same address check once that step returns. Tokenizing or
 * posting failures dismiss the progress dialog and go through the base presenter's handleWebError.
 * When the user has no saved payments, subscribe asks the view to check billing defaults.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditpayment

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.WebServiceUtils
import com.pelvarel.mobileapp.core.utils.formatCreditCardExpiryYear
import com.pelvarel.mobileapp.creditcardtokenizer.CreditCardEncrypterCallback
import com.pelvarel.mobileapp.creditcardtokenizer.CreditCardTokenizer
import com.pelvarel.mobileapp.creditcardtokenizer.models.EncryptedCard
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.BrowserInfoWS
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.PaymentWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * numberPaymentTotal is the count of payments the user already has; only its zero case changes
 * behaviour.
 */
class AddEditPaymentPresenter(application: Application,
                              addEditPaymentView: AddEditPaymentContract.View,
                              private val numberPaymentTotal: Int) :
        BasePresenter<AddEditPaymentContract.View>(application),
    AddEditPaymentContract.Presenter {

    init {
        // Registers the view with the base presenter during construction, so the view property
        // used by every callback below refers to it.
        this.setView(addEditPaymentView, this)
    }

    override fun subscribe() {
        super.subscribe()
        // A total of zero means this save will be the user's first payment method.
        if(numberPaymentTotal == 0){
            view.checkBillingDefaultsIfFirstSaving()
        }
    }

    override fun onViewDestroyed() {
    }

    override fun savePayment(paymentObj: PaymentWS, creditCardError: String?) {
        AppAnalytics.getInstance(applicationContext).trackEvent("event-save-new-payment-method")
        saveAPayment(paymentObj, creditCardError)
    }


    private fun saveAPayment(paymentObj : PaymentWS, creditCardError: String? ) {

        // The expiry year is normalised on paymentObj itself before it is read, so the tokenizer
        // receives the formatted value.
        paymentObj.expiryYear = paymentObj.expiryYear.formatCreditCardExpiryYear()
        val cardNumber = paymentObj.cardNumber
        val expMonth = paymentObj.expiryMonth
        val expYear = paymentObj.expiryYear
        val cvv = creditCardError
        // If any of the four values is null, the method returns without tokenizing and without
        // notifying the view.
        if (cardNumber != null && expMonth != null && expYear != null && cvv != null) {
            CreditCardTokenizer.getEncryptedCard(
                applicationContext,
                cardNumber,
                expMonth,
                expYear,
                cvv,
                object : CreditCardEncrypterCallback {
                    override fun onSuccess(encryptedCard: EncryptedCard) {
                        // The tokenized object is built from the encrypted card, so the default
                        // flag is carried over from the original payment explicitly.
                        val tokenizedPayment = encryptedCard.toPaymentWS(paymentObj.defaultPayment)
                        // The fleu flavor sends a return URL and browser details with the card
                        if(BuildConfig.FLAVOR == "fleu" ){
                            tokenizedPayment.returnUrl = "adyenpayment://"+applicationContext.packageName
                            val browserInfo = BrowserInfoWS()
                            browserInfo.acceptHeader = WebServiceUtils.acceptHeader()
                            browserInfo.userAgent = WebServiceUtils.userAgent()
                            // The locale string uses underscores, so en_US becomes the hyphenated
                            // tag en-US.
                            browserInfo.language = LocaleUtils.getLocaleEncode(applicationContext).toString().replace("_","-")

                            tokenizedPayment.browserInfo = browserInfo
                        }
                        addAUserPayment(tokenizedPayment)
                    }

                    override fun onFailure(webServiceError: WebServiceError) {
                        view.dismissProgressDialog()
                        // Only a fixed breadcrumb is logged; the error itself goes to
                        // handleWebError.
                        FirebaseCrashlytics.getInstance().log("Credit card tokenizer failed")
                        handleWebError(webServiceError, false)
                    }
                }
            )
        }
    }

    /**
     * Finishes an add that needed the extra step started by adyenRedirectPayment; on success it
     * joins the same address check as a direct add.
     */
    override fun completeAddCard(payload: CompleteAddCardWS) {
        PaymentWebService.completeAddCard(
            applicationContext,
            payload,
            object : CallFinishedCallback<PaymentWS> {
                override fun onFailure(webServiceError: WebServiceError) {
                    view.dismissProgressDialog()
                    FirebaseCrashlytics.getInstance().log("3DS credit card add failed")
                    handleWebError(webServiceError, false)
                }

                override fun onSuccess(data: PaymentWS) {
                    // The id may be null and is passed on unchanged to the view.
                    loadAllAddressData(data.id)

                }
            }
        )
    }

    fun addAUserPayment(paymentObj: PaymentWS) {
       PaymentWebService.addAUserPayment(
            applicationContext,
            paymentObj,
            object : CallFinishedCallback<PaymentWS> {
                override fun onFailure(webServiceError: WebServiceError) {
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }

                override fun onSuccess(data: PaymentWS) {
                   // A non-null action means the card needs a further step, so the view redirects
                   // and the address lookup is skipped until completeAddCard succeeds.
                   data.action?.run {
                        view.adyenRedirectPayment(this)
                    } ?: kotlin.run {
                        loadAllAddressData(data.id)
                    }
                }
            }
        )
    }



    /**
     * Picks the screen shown after a successful save, passing the new payment's id along in every
     * case.
     */
    private fun loadAllAddressData(newPaymentId: String?) {
        AddressWebService.getAddressAddress(applicationContext, object : CallFinishedCallback<AddressListWS> {
            override fun onFailure(webServiceError: WebServiceError) {
                // A failed address lookup still shows the payment list, since the payment itself
                // was already saved.
                view.showPaymentList(newPaymentId)
            }

            override fun onSuccess(data: AddressListWS) {
                // The reminder appears only when both lists are null or empty; one address in
                // either list shows the payment list.
                if(data.additionalAddress.isNullOrEmpty() && data.addresses.isNullOrEmpty()){
                    view.showAddressReminderMessage(newPaymentId)
                } else {
                    view.showPaymentList(newPaymentId)
                }
            }
        })
    }
}
