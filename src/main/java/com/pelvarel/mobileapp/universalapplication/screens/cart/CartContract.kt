/*
 * Defines the two-way contract for the cart screen. The View interface lists the rendering and
 * navigation calls a presenter can make, from list, subtotal and empty states to sign-in,
 * shipping, review and product pages. The Presenter interface lists the actions the screen can
 * request: loading, editing and deleting entries, starting checkout, opening a product and
 * applying a PayPal result.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.models.PriceWS

class CartContract : BaseContract {

    interface View : BaseContract.View {
        fun setupEmptyCartView()
        fun setupRecyclerView(cart: Cart)
        fun setupTotalPriceButton(subTotal: PriceWS?)
        fun startSignInActivity()
        fun resetCartItemViews()
        fun showShimmerLoadingCard()
        fun hideShimmerLoadingCard()
        fun hideEmptyCardView()
        fun navigateToShippingFormActivity()
        /**
         * CartPresenter calls this without a payment after a PayPal update, and with a Google Pay
         * payment when one was passed into the cart load.
         */
        fun navigateToReviewForm(payment: GooglePayPayment? = null)
        fun openPDP(models: PDPModel, stock: PCoreOutOfStock)
        fun getLoyaltyStatus()
        fun updateLoyaltyCallout(isApplied: Boolean)
        fun setUpTermsAndConditions()
        fun showAlert(title: String?, message: String?, positiveLabel: String?)
    }

    interface Presenter : BaseContract.Presenter {
        fun deleteItemFromCart(entry: Entry)
        fun editCartEntry(body: CartEditWS)
        /**
         * Both arguments have defaults, so a plain call reloads and shows the cart list. The flags
         * instead send a non-empty cart to the review form.
         */
        fun getCurrentCart(isFromPayPal: Boolean = false, payment: GooglePayPayment? = null)
        fun onClickCheckout()
        fun verifyCanOpenPDP(entry: Entry)
        fun getSubTotal(): String
        fun getCurrencyCode(): String?
        fun updateCartToPaypal(paypalResponseWS: PaypalResponseWS)
    }
}
