/*
 * Declares the cart screen's two sides: the View calls the presenter makes after each cart fetch
 * or change, covering shimmer, empty cart, list, total and review navigation, and the Presenter
 * calls the screen makes to load, edit or remove items.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cartcore

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.webservice.models.CCoreCartItemsWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartMiscellaneousPriceWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS

class CartCoreContract: BaseContract {

    interface View: BaseContract.View {
        fun setupRecyclerView(cCoreCartWS: CCoreCartWS)
        fun setupTotalPriceButton(totalPrice: CCoreCartMiscellaneousPriceWS?)
        fun navigateToReviewForm(googlePay: GooglePayPayment? = null)
        fun showShimmerLoadingCard()
        fun hideShimmerLoadingCard()
        fun setupEmptyCartView()
        fun hideEmptyCardView()
        fun getLoyaltyStatus()
        fun setUpTermsAndConditions()
    }

    interface Presenter: BaseContract.Presenter {
        /**
         * Both arguments only steer what happens after the cart loads; when forPayPal is true it
         * wins over googlePay.
         */
        fun getCurrentCart(forPayPal: Boolean = false, googlePay: GooglePayPayment? = null)
        fun getCurrencyCode(): String?
        fun getSubTotal(): String
        fun editCartItem(item: CCoreCartItemsWS, quantity: Int)
        fun removeCartItem(item: CCoreCartItemsWS)
    }

}
