/*
 * Declares both sides of the checkout flow's view and presenter pair. The view exposes navigation
 * targets and failure alerts, and the presenter exposes cart loading, PayPal switching, payment
 * completion, address lookup and purchase analytics.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.EntryWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS

class CheckoutFlowContract {
    interface View : BaseContract.View {
        fun updateCheckOutFlowNavigation(cart: Cart?)
        fun navigateToShippingEditFragment(addressId: String?, hasBOSSProduct: Boolean, bossProductList: ArrayList<Entry>?, isNewAddress: Boolean)
        fun navigateToShipping()
        fun navigateToOrderSummary(orderSummary: OrderSummaryWS)
        fun onSubmitFailure(message: String?)
        /**
         * CheckoutFlowPresenter sends error code 12001 here and every other non-authentication
         * failure to onSubmitFailure.
         */
        fun onPaymentProcessingSubmitFailure(message: String?)
        fun showEmptyCardAlert()
    }

    interface Presenter : BaseContract.Presenter {
        val paymentFormFragmentListener: PaymentFormFragment.PaymentFormFragmentListener
        fun getCartResponse()
        /**
         * With these defaults, a bare getCurrentCart() call loads the cart as a non-PayPal
         * checkout with no Google Pay payment.
         */
        fun getCurrentCart(isPayPal: Boolean? = false, payment: GooglePayPayment? = null)
        fun subscribeToCartData()
        fun unSubscribeCart()
        fun updateCartToPaypal(paypalResponseWS: PaypalResponseWS)
        fun deletePaypalFromCart()
        fun completePayment(completePaymentWS: CompletePaymentWS)
        /**
         * The result is a navigation call on the view, not a return value.
         */
        fun getAddresses(addressId: String, hasBOSSProduct: Boolean, bossProductList: ArrayList<Entry>)
        /**
         * isGiftCard defaults to false, so callers can leave it out for ordinary orders.
         */
        fun sendShippingMethodOrderIDAttributeToAnalytic(
                shippingModeList: String,
                list: List<EntryWS>?,
                purchaseId: String?,
                userId: String?,
                orderId: String?,
                isGiftCard: Boolean? = false
        )
    }
}
