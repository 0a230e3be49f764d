/*
 * Declares the two sides of the review step: the presenter loads payment, shipping, order summary
 * and delivery data, applies promo codes, gift cards and delivery modes, and submits the cart,
 * while the view receives each result through its own callback and carries out navigation. Each
 * payment method that leaves the app gets a view callback taking an Adyen RedirectAction, and
 * Klarna and ClearPay each pair a threshold check on the presenter with a threshold error on the
 * view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform

import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS

class ReviewContract {
    interface View : BaseContract.View {
        fun getPaymentDataResponse(cart: Cart)
        fun getShippingDataResponse(cart: Cart)
        /**
         * Unlike the payment and shipping callbacks, this one accepts a null cart, so an
         * implementation has to handle its absence.
         */
        fun getOrderSummaryDataResponse(cart: Cart?)
        fun navigateToShippingForm()
        fun navigateToPaymentForm()
        fun navigateToPaymentEdit(savedPaymentId: String)
        /**
         * Takes the same three values ReviewActivity reads from its intent for the shipping edit:
         * saved address id, boss-product flag and entry list.
         */
        fun navigateToShippingEdit(
            savedShippingId: String,
            hasBossProduct: Boolean,
            entryItems: ArrayList<Entry>
        )

        fun navigateToOrderSummary(orderSummary: OrderSummaryWS)
        fun onSubmitFailure(message: String?)
        fun onPaymentProcessingSubmitFailure(message: String?)
        fun updateUserDB(user: UserDB?)
        fun showNoPaymentCards()
        fun resetCartItemViews()
        fun showCartChangedDialog()
        fun updateCartResponseUI()
        fun displayDeliveryModes(deliveryMode: DeliveryModesWS)
        fun showPromoCodeSuccessMessage(message: String?)
        fun showGiftCardSuccessMessage(cart: Cart)
        fun provideCurrentCart(cart: Cart)
        fun shouldShowKlarnaDialog()
        /**
         * Gets both the outcome and the cart threshold as a Float; the ClearPay callback below has
         * the same shape.
         */
        fun showKlarnaThresholdError(withinThreshold: Boolean, cartThreshold: Float)
        fun klarnaRedirectReview(redirectAction: RedirectAction)
        fun sofortRedirectReview(redirectAction: RedirectAction)
        fun iDealPayRedirectReview(redirectAction: RedirectAction)
        fun shouldShowClearPayDialog()
        fun showClearPayThresholdError(withinThreshold: Boolean, cartThreshold: Float)
        fun clearPayRedirectReview(redirectAction: RedirectAction)
        fun creditCardRedirectReview(redirectAction: RedirectAction)
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * Both parameters have defaults, so a call with no arguments passes false and an empty
         * list.
         */
        fun navigateToShippingEditOrShippingForm(
            hasBossProduct: Boolean = false,
            entries: ArrayList<Entry> = arrayListOf()
        )

        fun navigateToShippingEditOrPaymentForm()
        fun getOrderSummaryData()
        fun getShippingData()
        fun getPaymentData()
        fun getFormData()
        fun getCurrentCart()
        /**
         * The nullable payment flags default to false and iDealPayIssuer defaults to null, so
         * callers only pass the method they are using. showProgress is set explicitly here,
         * unlike in checkCartBeforeSubmit.
         */
        fun submitCart(
            securityCode: String,
            showProgress: Boolean,
            isPayPal: Boolean,
            payment: GooglePayPayment?,
            isKlarna: Boolean? = false,
            isClearPay: Boolean? = false,
            isSofort: Boolean? = false,
            isIDeal: Boolean? = false,
            iDealPayIssuer: String? = null
        )

        fun getDeliveryModes()
        /**
         * The selected mode is nullable, so a call may carry no selection at all.
         */
        fun updateCartWhenDeliveryModeSelected(deliveryModeSelected: DeliveryModeUpdateWS?)
        fun addPromoCode(promoCodeWS: PromoCodeWS)
        /**
         * Removal takes only the code string while adding takes the whole PromoCodeWS; gift cards
         * use CartGiftCardWS for both.
         */
        fun removePromoCode(promoCode: String)
        fun addGiftCard(giftCard: CartGiftCardWS)
        fun removeGiftCard(giftCard: CartGiftCardWS)
        /**
         * These return the result that the view's showKlarnaThresholdError and
         * showClearPayThresholdError receive as withinThreshold.
         */
        fun withinKlarnaThreshold(): Boolean
        fun withinClearPayThreshold(): Boolean
        /**
         * Takes the same arguments as submitCart except showProgress. showCartChangedDialog
         * exists for when the cart has changed before the order is sent.
         */
        fun checkCartBeforeSubmit(
            securityCode: String,
            isPayPal: Boolean,
            payment: GooglePayPayment?,
            isKlarna: Boolean? = false,
            isClearPay: Boolean? = false,
            isSofort: Boolean? = false,
            isIDeal: Boolean? = false,
            iDealPayIssuer: String? = null
        )
    }
}
