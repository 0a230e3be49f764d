/*
 * Keeps the shopper's cart for the whole app as a single shared instance. Each cart change goes to
 * the web service. Calls whose service returns a cart pass it through cartCallback, which stores
 * it and publishes the item count and total. Calls whose service returns nothing go through
 * thenGetCart, which fetches the cart again. Placing an order goes through orderPlaced, which
 * drops the cart and publishes an empty state marked as checkout complete. The manager also
 * remembers SKUs the service refused and holds the reservation countdown data.
 */
package com.pelvarel.mobileapp.cart

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.ReservationTTLSecondsData
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CartPricesWS
import com.pelvarel.mobileapp.webservice.models.CartWS
import com.pelvarel.mobileapp.webservice.models.CheckoutWS
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.OrderWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS
import com.pelvarel.mobileapp.webservice.models.ShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateShippingAddressWS
import com.pelvarel.mobileapp.webservice.services.CCoreCartWebService
import com.pelvarel.mobileapp.webservice.services.CartWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

/**
 * The cart as the screens see it. It keeps the last cart the web service returned, tells its
 * subscribers the item count and total whenever that cart changes, and turns each cart change
 * (add, edit, delete, promo codes, gift cards, addresses, delivery modes, PayPal) into the
 * service call followed by a fresh copy of the cart.
 */
class CartManager private constructor() {

    /**
     * Replaced by every cart that passes through cartCallback and set to null by clearCartData or
     * a placed order; copyOfCart and the payment eligibility checks read it.
     */
    private var currentCart: Cart? = null
    /**
     * postValue lets callbacks on any thread publish; LiveData keeps only the latest value, so a
     * subscriber that starts observing later still gets the current count and total.
     */
    private val cartData = MutableLiveData<CartObservableData>()
    /**
     * SKUs whose add failed because the product is not available; entries are only ever added
     * here, so they last as long as the process.
     */
    private val blacklist = mutableSetOf<String>()

    /**
     * The setter is private so only clearReservationTTLSecondsData swaps the object; updates
     * change the existing object in place.
     */
    var reservationTTLSecondsData = ReservationTTLSecondsData()
        private set

    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, observer: Observer<CartObservableData>) {
        // The observer only receives values while the owner is at least started and is removed
        // when the owner is destroyed; the context is not used.
        cartData.observe(lifecycleOwner, observer)
    }

    fun unsubscribe(lifecycleOwner: LifecycleOwner) {
        // Removes every observer registered with this owner, not just one.
        cartData.removeObservers(lifecycleOwner)
    }

    /**
     * A new Cart over the same CartWS: a data class copy is shallow, so only the parsed entries
     * are built again.
     */
    fun copyOfCart(): Cart? = currentCart?.let { it.copy(it.cartWS) }

    fun setCurrentCart(cart: Cart?) {
        currentCart = cart
        publish(cart, false)
    }

    fun clearCartData() = setCurrentCart(null)

    /**
     * Example: a cart with totalUnitCount 3 posts (3, its formatted total, false); a null cart, or
     * one without a total, falls back to 0 and the default total of CartObservableData.
     */
    private fun publish(cart: Cart?, checkoutComplete: Boolean) {
        cartData.postValue(CartObservableData(
            cart?.totalUnitCount ?: 0L,
            cart?.totalPrice?.formattedValue ?: CartObservableData().total,
            checkoutComplete))
    }

    fun getCart(context: Context, callback: CallFinishedCallback<Cart>) {
        CartWebService.getCurrentCart(context, cartCallback(callback))
    }

    /** The cart behind the toolbar count; the same cart as getCart. */
    fun getSlimCart(context: Context, callback: CallFinishedCallback<Cart>) = getCart(context, callback)

    /**
     * Wraps a caller's callback so a fetched cart becomes the current cart before the caller hears
     * of it.
     */
    private fun cartCallback(callback: CallFinishedCallback<Cart>) = object : CallFinishedCallback<CartWS> {
        override fun onSuccess(result: CartWS) {
            val cart = Cart(result)
            // Stored first so that code in the caller's onSuccess already sees the new cart
            // through copyOfCart and the eligibility checks; a failure leaves the current cart as
            // it was.
            setCurrentCart(cart)
            callback.onSuccess(cart)
        }

        override fun onFailure(error: WebServiceError) = callback.onFailure(error)
    }

    /** A change the service answers without a cart: the cart is fetched again afterwards. */
    private fun thenGetCart(context: Context, callback: CallFinishedCallback<Cart>) = object : CallFinishedCallback<Unit> {
        // The caller never gets the change's own result, only the cart fetched afterwards; a
        // failed change skips the fetch and the caller gets that error.
        override fun onSuccess(result: Unit) = getCart(context, callback)

        override fun onFailure(error: WebServiceError) = callback.onFailure(error)
    }

    fun addCartEntry(context: Context, cartAddWS: CartAddWS, productSku: String, callback: CallFinishedCallback<Cart>) {
        // The cart result reaches the caller through cartCallback; the second callback only acts
        // on failure.
        val cartCallback = cartCallback(callback)
        CartWebService.addCurrentCartEntry(context, cartAddWS, productSku, cartCallback, object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {}

            override fun onFailure(error: WebServiceError) {
                // A product the shop does not sell in the app is remembered, so its page is not
                // offered again.
                if (error.isProductPDPNotAvailable()) blacklist.add(productSku)
                callback.onFailure(error)
            }
        })
    }

    fun addCCoreCartEntry(context: Context, cCoreCartAddWS: CCoreCartAddWS, productSku: String, callback: CallFinishedCallback<CCoreCartWS>) {
        // Does not touch currentCart: only the published count and total follow this cart.
        CCoreCartWebService.addCCoreCurrentCartEntry(context, cCoreCartAddWS, object : CallFinishedCallback<CCoreCartWS> {
            override fun onSuccess(result: CCoreCartWS) {
                // The toolbar counts the Cart Core cart's items as it counts the classic cart's.
                cartData.postValue(CartObservableData(result.totalUnitCount?.toLong() ?: 0L,
                    result.totalPrice?.formattedValue ?: CartObservableData().total, false))
                callback.onSuccess(result)
            }

            override fun onFailure(error: WebServiceError) {
                // The same refusal rule as the classic cart, so both paths fill one blacklist.
                if (error.isProductPDPNotAvailable()) blacklist.add(productSku)
                callback.onFailure(error)
            }
        })
    }

    fun editCartEntry(context: Context, cartEditWS: CartEditWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.editCurrentCartEntry(context, cartEditWS, thenGetCart(context, callback))

    fun deleteCartEntry(context: Context, entryNumber: Int, callback: CallFinishedCallback<Cart>) =
        CartWebService.deleteCurrentCartEntry(context, entryNumber, thenGetCart(context, callback))

    fun addPromoCode(context: Context, promoCodeWS: PromoCodeWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.addPromoCode(context, promoCodeWS, thenGetCart(context, callback))

    fun removePromoCode(context: Context, promoCode: String, callback: CallFinishedCallback<Cart>) =
        CartWebService.removePromoCode(context, promoCode, thenGetCart(context, callback))

    fun addGiftCard(context: Context, giftCardWS: CartGiftCardWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.addGiftCard(context, giftCardWS, thenGetCart(context, callback))

    fun removeGiftCard(context: Context, giftCardWS: CartGiftCardWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.removeGiftCard(context, giftCardWS, thenGetCart(context, callback))

    fun getDeliveryModes(context: Context, callback: CallFinishedCallback<DeliveryModesWS>) =
        CartWebService.getDeliveryModes(context, callback)

    fun updateDeliveryMode(context: Context, deliveryModeUpdateWS: DeliveryModeUpdateWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.updateDeliveryMode(context, deliveryModeUpdateWS, thenGetCart(context, callback))

    fun updateShippingAddress(context: Context, updateShippingAddressWS: UpdateShippingAddressWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.updateShippingAddress(context, updateShippingAddressWS, thenGetCart(context, callback))

    fun setGuestEmail(context: Context, email: String, callback: CallFinishedCallback<Cart>) =
        CartWebService.setGuestEmail(context, email, thenGetCart(context, callback))

    fun addShippingAddress(context: Context, shippingAddress: ShippingAddressWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.addShippingAddress(context, shippingAddress, thenGetCart(context, callback))

    fun updatePriceDeliveryMode(context: Context, cartPricesWS: CartPricesWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.updatePriceDeliveryModes(context, cartPricesWS, cartCallback(callback), object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {}

            override fun onFailure(error: WebServiceError) = callback.onFailure(error)
        })

    fun updatePaymentAddress(context: Context, paymentAddress: AddressWS, callback: CallFinishedCallback<Cart>) =
        CartWebService.updatePaymentAddress(context, paymentAddress, thenGetCart(context, callback))

    fun updateCartToPaypal(context: Context, paypalResponseWS: PaypalResponseWS, callback: CallFinishedCallback<Unit>) =
        CartWebService.updateCartToPaypal(context, paypalResponseWS, callback)

    fun checkout(context: Context, checkoutWS: CheckoutWS, callback: CallFinishedCallback<OrderWS>) =
        CartWebService.checkout(context, checkoutWS, orderPlaced(callback))

    fun checkoutEU(context: Context, checkoutWS: CheckoutWS, callback: CallFinishedCallback<OrderSummaryWS>) =
        CartWebService.checkoutEU(context, checkoutWS, orderPlaced(callback))

    fun completePayment(context: Context, completePaymentWS: CompletePaymentWS, callback: CallFinishedCallback<OrderWS>) =
        CartWebService.completePayment(context, completePaymentWS, orderPlaced(callback))

    /** A placed order empties the cart; subscribers learn that it ended by checkout. */
    private fun <T> orderPlaced(callback: CallFinishedCallback<T>) = object : CallFinishedCallback<T> {
        override fun onSuccess(result: T) {
            // Cleared and published before the caller runs, so a screen opened from the caller's
            // onSuccess already sees an empty cart and checkoutComplete true.
            currentCart = null
            publish(null, true)
            callback.onSuccess(result)
        }

        override fun onFailure(error: WebServiceError) = callback.onFailure(error)
    }

    /**
     * A null SKU is never on the list.
     */
    fun isOnBlacklist(sku: String?): Boolean = sku != null && sku in blacklist

    /** Pick-up and ship-to-store entries can only be paid for up front. */
    fun isPayPalEligibleBasedOnFulfillment(): Boolean = currentCart?.let { cart ->
        cart.shippingModes.none { it.type == DeliveryModeGroupEnum.PICKUP_TODAY || it.type == DeliveryModeGroupEnum.SHIP_TO_STORE }
    } ?: true

    /** Instalment plans need a cart without gift cards that is shipped, not picked up. */
    fun isKlarnaEligibleBasedOnSkuOrFulfillment(): Boolean =
        isPayPalEligibleBasedOnFulfillment() && currentCart?.cartWS?.isCartContainGiftCard != true

    /**
     * Uses exactly the same rules as the instalment check above.
     */
    fun isClearPayEligibleBasedOnSkuOrFulfillment(): Boolean = isKlarnaEligibleBasedOnSkuOrFulfillment()

    /** Sets the values given; null leaves a value as it is. */
    fun updateReservationTTLSecondsData(
        reservationTTLSeconds: Long? = null,
        reservationTTLSecondsLeft: Long? = null,
        inMemorySku: String? = null,
        inMemoryProductName: String? = null,
        isReservationTTLSecondsUpdated: Boolean? = null
    ) {
        // Changes the existing object, so any code holding reservationTTLSecondsData sees the new
        // values. Example: passing only reservationTTLSecondsLeft = 30 sets that field and keeps
        // the other four.
        reservationTTLSecondsData.apply {
            reservationTTLSeconds?.let { this.reservationTTLSeconds = it }
            reservationTTLSecondsLeft?.let { this.reservationTTLSecondsLeft = it }
            inMemorySku?.let { this.inMemorySku = it }
            inMemoryProductName?.let { this.inMemoryProductName = it }
            isReservationTTLSecondsUpdated?.let { this.isReservationTTLSecondsUpdated = it }
        }
    }

    fun clearReservationTTLSecondsData() {
        // A new object rather than a reset in place: references taken before keep their old
        // values.
        reservationTTLSecondsData = ReservationTTLSecondsData()
    }

    companion object {
        /**
         * Created eagerly when the companion is first used; every caller shares this one cart.
         */
        private val instance = CartManager()

        /**
         * Lets Java code call CartManager.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
