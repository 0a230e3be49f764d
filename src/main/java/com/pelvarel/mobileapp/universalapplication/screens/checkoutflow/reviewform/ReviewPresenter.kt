/*
 * Drives the checkout review screen. It reads the cart copy that CartManager holds and pushes
 * cart, payment, shipping and order-summary data to the view. It edits gift cards, promo codes and
 * the delivery mode through asynchronous CartManager calls whose callbacks refresh the view.
 * Submitting runs checkCartBeforeSubmit, then submitCart, then prepareCheckout, then
 * completeCheckout: the server cart is compared with the local copy, a CheckoutWS request is built
 * for the chosen payment method, card data is encrypted when needed, and the order result either
 * opens the summary or hands a redirect action to the view. Most server calls are logged through
 * RiskifiedUtils first and report errors through handleFailure.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform

import android.app.Application

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatCreditCardExpiryYear
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.WebServiceUtils
import com.pelvarel.mobileapp.creditcardtokenizer.CreditCardEncrypterCallback
import com.pelvarel.mobileapp.creditcardtokenizer.CreditCardSecurityCodeCallback
import com.pelvarel.mobileapp.creditcardtokenizer.CreditCardTokenizer
import com.pelvarel.mobileapp.creditcardtokenizer.models.EncryptedCard
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.SaleTrackingUtils
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.BrowserInfoWS
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CheckoutWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.OrderWS
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS
import com.pelvarel.mobileapp.webservice.services.PaymentWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.iovation.mobile.android.FraudForceManager

import io.realm.Realm

import java.util.ArrayList

import timber.log.Timber

/**
 * Presenter for the review step; the init block binds shippingFormFragment as the view, so every
 * callback below reports to that fragment.
 */
class ReviewPresenter(application: Application, shippingFormFragment: ReviewContract.View) : BasePresenter<ReviewContract.View>(application), ReviewContract.Presenter {
    /**
     * Sends the finished request and ends the flow; isPayPal defaults to false, so the card paths
     * call it with only the request.
     */
    private fun completeCheckout(checkoutWS: CheckoutWS, isPayPal: Boolean = false) {
        if ("footaction" == "fleu") {
            if (isPayPal) {
                RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/orders")
            } else {
                RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/orders/adyen")
            }
        } else {
            RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/v2/users/orders")
        }
        if (isPayPal && "footaction" == "fleu") {
            CartManager.getInstance().checkoutEU(applicationContext, checkoutWS, object : CallFinishedCallback<OrderSummaryWS> {
                override fun onSuccess(result: OrderSummaryWS) {
                    view.navigateToOrderSummary(result)

                    val countDownTimerManager = CountDownTimerManager.getInstance(0, 0, null)
                    countDownTimerManager?.start()

                    // Checkout state is cleared only on success, so a failed order keeps the
                    // entered payment details, guid and sale-tracking sid for another attempt.
                    CartManager.getInstance().clearReservationTTLSecondsData()
                    WebService.deleteGuid(applicationContext)
                    SaleTrackingUtils.clearSidFromPreferences(applicationContext)
                    PaymentDetail.clear()
                    view.dismissProgressDialog()
                    // The purchase is reported only when the total, its value and the Double
                    // conversion are all non-null; otherwise the order still completes without it.
                    result.totalPriceWithTax?.value?.toDouble()?.let { UrbanAirshipAutoPilot.onPurchase(it) }
                }
                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    handleFailure(error)
                }
            })
        } else {
            CartManager.getInstance().checkout(applicationContext, checkoutWS, object : CallFinishedCallback<OrderWS> {
                override fun onSuccess(result: OrderWS) {
                    // A present order opens the summary and resets checkout state, exactly as the
                    // EU path does with its OrderSummaryWS.
                    result.order?.let {
                        view.navigateToOrderSummary(it)

                        val countDownTimerManager = CountDownTimerManager.getInstance(0, 0, null)
                        countDownTimerManager?.start()

                        CartManager.getInstance().clearReservationTTLSecondsData()
                        WebService.deleteGuid(applicationContext)
                        SaleTrackingUtils.clearSidFromPreferences(applicationContext)
                        PaymentDetail.clear()
                        view.dismissProgressDialog()
                        result.order?.totalPriceWithTax?.value?.toDouble()?.let { total -> UrbanAirshipAutoPilot.onPurchase(total) }
                    }
                    // A present action is routed by the request's paymentMethod; for example
                    // "ideal" calls iDealPayRedirectReview, while "PAYPAL" or a Google Pay method
                    // matches no case and the action is ignored.
                    result.action?.let {
                        when (checkoutWS.paymentMethod) {
                            "klarna_account" -> view.klarnaRedirectReview(it)
                            "directEbanking" -> view.sofortRedirectReview(it)
                            "CREDITCARD" -> view.creditCardRedirectReview(it)
                            "ideal" -> view.iDealPayRedirectReview(it)
                            "clearpay" -> view.clearPayRedirectReview(it)
                        }
                    }
                }

                // Dismisses the dialog before handleFailure, which dismisses it again; repeating
                // the dismissal here is harmless.
                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    handleFailure(error)
                }
            })
        }
    }

    /**
     * Every cart read in this presenter goes through this helper, and it can return null, so each
     * caller checks for null before using the result.
     */
    private fun getCopyOfCart(): Cart? {
        return CartManager.getInstance().copyOfCart()
    }

    /**
     * Returns "" when there is no cart; otherwise the guid passed through ifNull, which gives the
     * non-null String that CheckoutWS is built with.
     */
    private fun getGuid(): String {
        val cart = getCopyOfCart()
        return if (cart == null) "" else cart.guid.ifNull()
    }

    /**
     * Signed-in users with at least one saved payment go to the edit screen for
     * PaymentDetail.paymentId; an empty list, or a failed request, opens the blank payment form
     * instead.
     */
    private fun getPaymentList() {
        PaymentWebService.getUserPaymentList(applicationContext, object : CallFinishedCallback<PaymentResponseWS> {
            override fun onSuccess(result: PaymentResponseWS) {
                if (result.payments?.isNotEmpty().nullSafe()) {
                    view.navigateToPaymentEdit(PaymentDetail.paymentId)
                } else {
                    view.navigateToPaymentForm()
                }
            }

            override fun onFailure(error: WebServiceError) {
                view.navigateToPaymentForm()
            }
        })
    }

    /**
     * A cart without a delivery address opens the shipping form. With an address, the edit screen
     * opens only when the address has an id, and it is given the editable flag and entries.
     */
    private fun getShippingAddressList(isEditable: Boolean, entryList: ArrayList<Entry>) {
        val cart = getCopyOfCart()
        if (cart?.deliveryAddress == null) {
            view.navigateToShippingForm()
        } else {
            val deliveryAddress = cart.deliveryAddress
            deliveryAddress?.id?.let { view.navigateToShippingEdit(it, isEditable, entryList) }
        }
    }

    /**
     * Shared error path for cart edits and checkout. It always dismisses the progress dialog.
     * Errors that isUnauthenticatedFailure accepts get no message here. Code 12001 goes to the
     * payment-processing message and any other code to the generic submit message.
     */
    internal fun handleFailure(e: WebServiceError) {
        view.dismissProgressDialog()
        if (!isUnauthenticatedFailure(e)) {
            if (e.containsCode(12001)) {
                view.onPaymentProcessingSubmitFailure(e.displayMessage())
            } else {
                view.onSubmitFailure(e.displayMessage())
            }
        }
    }

    /**
     * Builds the CheckoutWS from the cart guid, the FraudForce blackbox and the stored
     * sale-tracking sid, then fills payment fields. The when takes the first true case in order:
     * PayPal, Klarna, ClearPay, Sofort, iDEAL, Google Pay, then credit card. If isPayPal and
     * isKlarna are both true, only PayPal is used.
     */
    private fun prepareCheckout(securityCode: String, isPayPal: Boolean, payment: GooglePayPayment?, isKlarna: Boolean, isClearPay: Boolean, isSofort: Boolean, isIDeal: Boolean, iDealPayIssuer: String?) {
        val riskifiedBlackBox = FraudForceManager.getInstance().getBlackbox(applicationContext)
        val riskifiedSid = SaleTrackingUtils.getSidFromPreferences(applicationContext)
        val checkoutWS = CheckoutWS(getGuid(), riskifiedBlackBox, riskifiedSid)
        if ("footaction" == "fleu") checkoutWS.termsAndCondition = true

        when {
            isPayPal -> {
                checkoutWS.paymentMethod = "PAYPAL"
            }
            isKlarna -> {
                checkoutWS.paymentMethod = "klarna_account"
                checkoutWS.returnUrl = ("adyencheckout://" + applicationContext.packageName)
            }
            isClearPay -> {
                checkoutWS.paymentMethod = "clearpay"
                checkoutWS.returnUrl = ("adyencheckout://" + applicationContext.packageName)
                // ClearPay, Sofort and iDEAL also send browser info built the same way: accept
                // header, user agent and locale.
                checkoutWS.browserInfo = BrowserInfoWS().apply {
                    acceptHeader = WebServiceUtils.acceptHeader()
                    userAgent = WebServiceUtils.userAgent()
                    // Underscores become hyphens, so a locale rendered as en_GB is sent as en-GB.
                    language = LocaleUtils.getLocaleEncode(applicationContext).toString().replace("_", "-")
                }
            }
            isSofort -> {
                checkoutWS.paymentMethod = "directEbanking"
                checkoutWS.returnUrl = ("adyencheckout://" + applicationContext.packageName)
                checkoutWS.browserInfo = BrowserInfoWS().apply {
                    acceptHeader = WebServiceUtils.acceptHeader()
                    userAgent = WebServiceUtils.userAgent()
                    language = LocaleUtils.getLocaleEncode(applicationContext).toString().replace("_", "-")
                }
            }
            isIDeal -> {
                checkoutWS.paymentMethod = "ideal"
                // The selected issuer goes in paymentPayLoad; a null issuer leaves that field
                // null.
                checkoutWS.paymentPayLoad = iDealPayIssuer
                checkoutWS.returnUrl = ("adyencheckout://" + applicationContext.packageName)
                checkoutWS.browserInfo = BrowserInfoWS().apply {
                    acceptHeader = WebServiceUtils.acceptHeader()
                    userAgent = WebServiceUtils.userAgent()
                    language = LocaleUtils.getLocaleEncode(applicationContext).toString().replace("_", "-")
                }
            }
            // Google Pay is used only when no boolean flag is set; its method name, payload and
            // email are copied from the payment object as given.
            payment != null -> {
                checkoutWS.paymentMethod = payment.paymentMethod
                checkoutWS.paymentPayLoad = payment.paymentPayLoad
                checkoutWS.email = payment.email
            }
            else -> {
                if ("footaction" == "fleu") {
                    checkoutWS.browserInfo = BrowserInfoWS().apply {
                        acceptHeader = WebServiceUtils.acceptHeader()
                        userAgent = WebServiceUtils.userAgent()
                        language = LocaleUtils.getLocaleEncode(applicationContext).toString().replace("_", "-")
                    }
                    checkoutWS.returnUrl = ("adyencheckout://" + applicationContext.packageName)
                }
                // With no flag and no Google Pay payment, the request falls through to a credit
                // card payment, which is encrypted below.
                checkoutWS.paymentMethod = "CREDITCARD"
            }
        }

        // Every method except credit card sends securityCode unencrypted and goes straight to
        // checkout; the credit card path must first encrypt, then continue in a callback.
        if (isPayPal || payment != null || isKlarna || isClearPay || isSofort || isIDeal) {
            checkoutWS.securityCode = securityCode
            completeCheckout(checkoutWS, isPayPal)
        } else {
            // A non-empty paymentId means a saved card, so only the security code is encrypted and
            // sent with that id. An empty id means a new card, whose number, month, formatted year
            // and code are all read from PaymentDetail.
            if (PaymentDetail.paymentId.isNotEmpty()) {
                CreditCardTokenizer.getEncryptedSecurityCode(applicationContext, securityCode, object : CreditCardSecurityCodeCallback {
                    override fun onSuccess(encryptedSecurityCode: String) {
                        checkoutWS.paymentId = PaymentDetail.paymentId
                        checkoutWS.encryptedSecurityCode = encryptedSecurityCode
                        completeCheckout(checkoutWS)
                    }

                    // An encryption failure goes to handleFailure and no order request is sent.
                    override fun onFailure(error: WebServiceError) {
                        handleFailure(error)
                    }
                })
            } else {
                CreditCardTokenizer.getEncryptedCard(applicationContext, PaymentDetail.ccNumber, PaymentDetail.expiryMonth, PaymentDetail.expiryYear.formatCreditCardExpiryYear().ifNull(), PaymentDetail.securityCode, object : CreditCardEncrypterCallback {
                    override fun onSuccess(card: EncryptedCard) {
                        checkoutWS.encryptedCardNumber = card.number
                        checkoutWS.encryptedExpiryMonth = card.expMonth
                        checkoutWS.encryptedExpiryYear = card.expYear
                        checkoutWS.encryptedSecurityCode = card.securityCode
                        completeCheckout(checkoutWS)
                    }

                    override fun onFailure(error: WebServiceError) {
                        handleFailure(error)
                    }
                })
            }
        }
    }

    /**
     * The guid placeholder in the logged path is replaced with the literal "current". On success
     * the dialog closes, the summary refreshes with the returned cart and the view re-checks the
     * Klarna and ClearPay dialogs, whose thresholds depend on the cart total.
     */
    override fun addGiftCard(giftCardWS: CartGiftCardWS) {
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/add-giftcard".replace("{guid}", "current"))
        CartManager.getInstance().addGiftCard(applicationContext, giftCardWS, object : CallFinishedCallback<Cart> {
            override fun onSuccess(cart: Cart) {
                view.dismissProgressDialog()
                view.getOrderSummaryDataResponse(cart)
                view.showGiftCardSuccessMessage(cart)
                view.shouldShowKlarnaDialog()
                view.shouldShowClearPayDialog()
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    /**
     * Same refresh sequence as addGiftCard, but the success message names the voucherId that was
     * sent.
     */
    override fun addPromoCode(promoCodeWS: PromoCodeWS) {
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/vouchers".getOriginalUrl())
        CartManager.getInstance().addPromoCode(applicationContext, promoCodeWS, object : CallFinishedCallback<Cart> {
            override fun onSuccess(cart: Cart) {
                view.dismissProgressDialog()
                view.getOrderSummaryDataResponse(cart)
                view.showPromoCodeSuccessMessage(promoCodeWS.voucherId)
                view.shouldShowKlarnaDialog()
                view.shouldShowClearPayDialog()
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    /**
     * Shows the progress dialog once, then submits with showProgress false so it is not shown
     * twice. Guests submit at once without comparing carts. Signed-in users fetch the server cart
     * and compare it with the local copy taken before the call.
     */
    override fun checkCartBeforeSubmit(securityCode: String, isPayPal: Boolean, payment: GooglePayPayment?, isKlarna: Boolean?, isClearPay: Boolean?, isSofort: Boolean?, isIDeal: Boolean?, iDealPayIssuer: String?) {
        view.showProgressDialogWithMessage(R.string.checkout_review_checking_out)
        val cart = getCopyOfCart()
        if (!WebService.isAuthenticated(applicationContext)) {
            submitCart(securityCode, false, isPayPal, payment, isKlarna, isClearPay, isSofort, isIDeal, iDealPayIssuer)
            return
        }
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())
        CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                // A server cart that differs from the local copy and has more than zero units
                // stops submission and shows the changed-cart dialog. A missing local copy, or
                // equal carts, lets submission go ahead.
                if (cart != null && cart != result) {
                    result.totalUnitCount?.let {
                        if (it.toLong() > 0L) {
                            view.dismissProgressDialog()
                            view.showCartChangedDialog()
                        }
                    }
                } else {
                    submitCart(securityCode, false, isPayPal, payment, isKlarna, isClearPay, isSofort, isIDeal, iDealPayIssuer)
                }
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    /**
     * With no cart, the view receives nothing.
     */
    override fun getCurrentCart() {
        val cart = getCopyOfCart()
        if (cart != null) {
            view.provideCurrentCart(cart)
        }
    }

    override fun getDeliveryModes() {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/deliverymodes".getOriginalUrl())
        CartManager.getInstance().getDeliveryModes(applicationContext, object : CallFinishedCallback<DeliveryModesWS> {
            override fun onSuccess(deliveryModesWS: DeliveryModesWS) {
                view.displayDeliveryModes(deliveryModesWS)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().log("Getting the delivery modes failed: $error")
                handleWebError(error, true)
            }
        })
    }

    /**
     * The user record is read from the default Realm instance and sent to the view even without a
     * cart; the four cart loaders run only when a cart exists.
     */
    override fun getFormData() {
        val cart = getCopyOfCart()
        val realm = Realm.getDefaultInstance()
        val userDB = UserTransactions.getUserDB(realm)
        view.updateUserDB(userDB)
        if (cart != null) {
            // Payment, shipping and summary are filled from the local cart; only getDeliveryModes
            // makes a network call.
            getPaymentData()
            getShippingData()
            getOrderSummaryData()
            getDeliveryModes()
        }
    }

    override fun getOrderSummaryData() {
        val cart = getCopyOfCart()
        if (cart != null) {
            view.getOrderSummaryDataResponse(cart)
        }
    }

    override fun getPaymentData() {
        val cart = getCopyOfCart()
        if (cart != null) {
            view.getPaymentDataResponse(cart)
        }
    }

    override fun getShippingData() {
        val cart = getCopyOfCart()
        if (cart != null) {
            view.getShippingDataResponse(cart)
        }
    }

    /**
     * Guests always get the blank payment form; signed-in users get the choice getPaymentList
     * makes from their saved payments.
     */
    override fun navigateToShippingEditOrPaymentForm() {
        if (WebService.isAuthenticated(applicationContext)) {
            getPaymentList()
        } else {
            view.navigateToPaymentForm()
        }
    }

    /**
     * Guests always get the blank shipping form; signed-in users are routed by the cart's delivery
     * address.
     */
    override fun navigateToShippingEditOrShippingForm(isEditable: Boolean, entryList: ArrayList<Entry>) {
        if (WebService.isAuthenticated(applicationContext)) {
            getShippingAddressList(isEditable, entryList)
        } else {
            view.navigateToShippingForm()
        }
    }

    /**
     * Same refresh as addGiftCard but without a success message.
     */
    override fun removeGiftCard(giftCardWS: CartGiftCardWS) {
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/remove-giftcard".getOriginalUrl())
        CartManager.getInstance().removeGiftCard(applicationContext, giftCardWS, object : CallFinishedCallback<Cart> {
            override fun onSuccess(cart: Cart) {
                view.dismissProgressDialog()
                view.getOrderSummaryDataResponse(cart)
                view.shouldShowKlarnaDialog()
                view.shouldShowClearPayDialog()
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    override fun removePromoCode(promoCode: String) {
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        // The voucher segment is removed from the template after getOriginalUrl, so the logged
        // path ends at "vouchers".
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/vouchers/{VoucherCode}".getOriginalUrl().replace("/{VoucherCode}", ""))
        CartManager.getInstance().removePromoCode(applicationContext, promoCode, object : CallFinishedCallback<Cart> {
            override fun onSuccess(cart: Cart) {
                view.dismissProgressDialog()
                view.getOrderSummaryDataResponse(cart)
                view.shouldShowKlarnaDialog()
                view.shouldShowClearPayDialog()
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    /**
     * Entry point for submission, also reached from checkCartBeforeSubmit. The nullable method
     * flags pass through nullSafe into plain Booleans for prepareCheckout.
     */
    override fun submitCart(securityCode: String, showProgress: Boolean, isPayPal: Boolean, payment: GooglePayPayment?, isKlarna: Boolean?, isClearPay: Boolean?, isSofort: Boolean?, isIDeal: Boolean?, iDealPayIssuer: String?) {
        if (showProgress) {
            view.showProgressDialogWithMessage(R.string.checkout_review_checking_out)
        }
        prepareCheckout(securityCode, isPayPal, payment, isKlarna.nullSafe(), isClearPay.nullSafe(), isSofort.nullSafe(), isIDeal.nullSafe(), iDealPayIssuer)
    }

    /**
     * A null request does nothing. On success the view refreshes and re-checks the Klarna and
     * ClearPay dialogs; on failure the dialog closes and the error is logged, sent to Crashlytics
     * and passed to handleWebError.
     */
    override fun updateCartWhenDeliveryModeSelected(deliveryModeUpdateWS: DeliveryModeUpdateWS?) {
        deliveryModeUpdateWS?.let {
            RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/deliverymode".replace("{guid}", "current"))
            CartManager.getInstance().updateDeliveryMode(applicationContext, it, object : CallFinishedCallback<Cart> {
                override fun onSuccess(cart: Cart) {
                    view.updateCartResponseUI()
                    view.shouldShowKlarnaDialog()
                    view.shouldShowClearPayDialog()
                }

                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    Timber.e(error.displayMessage())
                    FirebaseCrashlytics.getInstance().log("Getting the delivery modes failed: $error")
                    handleWebError(error, true)
                }
            })
        }
    }

    /**
     * Returns true only when the cart, its total and the stored "clearpay" limits all exist and
     * minAmount is at most the total, which is at most maxAmount, with both bounds inclusive. With
     * limits 10 and 100, a total of 5 shows the error with true and 10 and returns false. A total
     * of 100 returns true.
     */
    override fun withinClearPayThreshold(): Boolean {
        val cart = getCopyOfCart()
        var withinClearPayThreshold = false

        // Any missing piece (cart, total or stored limits) returns false without showing an error.
        cart?.let { currentCart ->
            currentCart.totalPriceWithTax?.value?.toDouble()?.let { orderTotal ->

                val realm = Realm.getDefaultInstance()
                val clearPayPaymentAmounts = PaymentMethodTransactions.getPaymentMethod(realm, "clearpay")

                clearPayPaymentAmounts?.let {
                    if (orderTotal < clearPayPaymentAmounts.minAmount) {
                        view.showClearPayThresholdError(true, clearPayPaymentAmounts.minAmount)
                    } else if (orderTotal > clearPayPaymentAmounts.maxAmount) {
                        view.showClearPayThresholdError(false, clearPayPaymentAmounts.maxAmount)
                    } else {
                        withinClearPayThreshold = true
                    }
                }
            }
        }
        return withinClearPayThreshold
    }

    /**
     * Same check against the stored "klarna_account" limits. A total above maxAmount shows the
     * error with false and maxAmount, and the method returns false.
     */
    override fun withinKlarnaThreshold(): Boolean {
        val cart = getCopyOfCart()
        var withinKlarnaThreshold = false

        cart?.let { currentCart ->
            currentCart.totalPriceWithTax?.value?.toDouble()?.let { orderTotal ->

                val realm = Realm.getDefaultInstance()
                val klarnaPaymentAmounts = PaymentMethodTransactions.getPaymentMethod(realm, "klarna_account")

                klarnaPaymentAmounts?.let {
                    if (orderTotal < klarnaPaymentAmounts.minAmount) {
                        view.showKlarnaThresholdError(true, klarnaPaymentAmounts.minAmount)
                    } else if (orderTotal > klarnaPaymentAmounts.maxAmount) {
                        view.showKlarnaThresholdError(false, klarnaPaymentAmounts.maxAmount)
                    } else {
                        withinKlarnaThreshold = true
                    }
                }
            }
        }
        return withinKlarnaThreshold
    }

    /**
     * Binds the view and this presenter through BasePresenter.setView before any method can call
     * the view.
     */
    init {
        setView(shippingFormFragment, this)
    }
}
