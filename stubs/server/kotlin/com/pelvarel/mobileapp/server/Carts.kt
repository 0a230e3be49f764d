package com.pelvarel.mobileapp.server

import com.pelvarel.mobileapp.webservice.models.AddressWS
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * The shop server's cart side: both carts, checkout, orders. One cart per signed-in account or per
 * guest (told apart by the session id or guest token the request carries), shown in two shapes:
 * the classic `api/users/carts/{guid}` (CartWS) and Cart Core's `/zgw/carts/...` (CCoreCartWS).
 * Every answer prices the cart afresh from the catalogue's products and data/promotions.json,
 * giftcards.json, delivery-modes.json and tax.json. Placing an order empties the cart and keeps the
 * order for its account and e-mail; PayPal, Google Pay, Klarna and Adyen's 3-D Secure step can't be
 * had here and are refused as not available.
 */
class Carts(private val server: ShopServer) {

    private val orders = mutableListOf<Order>()

    /** [account]'s orders, newest first. */
    fun ordersOf(account: Account): List<Order> = orders.filter { it.account === account }.sortedByDescending { it.placed }

    /** What My Orders lists for [account]: its orders and the guest orders placed with its e-mail, newest first. */
    fun historyOf(account: Account): List<Order> = orders.filter {
        it.account === account || (it.account == null && it.email.equals(account.email, true))
    }.sortedWith(compareByDescending<Order> { it.placed }.thenByDescending { it.number })

    /** Open carts by owner: "account:id" or the guest's session. */
    private val carts = mutableMapOf<String, ShopCart>()
    private var lastOrderNumber = 70000000L

    @Suppress("UNCHECKED_CAST")
    private val promotions = (server.data("promotions.json") as List<Map<String, Any?>>).map {
        Promotion(it["code"] as String, it["description"] as String, (it["percent"] as Number?)?.toDouble(),
            (it["amount"] as Number?)?.toDouble(), it["expires"] as String)
    }

    @Suppress("UNCHECKED_CAST")
    private val giftCards = (server.data("giftcards.json") as List<Map<String, Any?>>).map {
        GiftCard(it["number"] as String, it["pin"] as String, (it["balance"] as Number).toDouble())
    }

    @Suppress("UNCHECKED_CAST")
    private val deliveryModes = (server.data("delivery-modes.json") as List<Map<String, Any?>>).map {
        DeliveryMode(it["code"] as String, it["name"] as String, it["description"] as String, (it["cost"] as Number).toDouble())
    }

    @Suppress("UNCHECKED_CAST")
    private val tax = server.data("tax.json") as Map<String, Any?>
    private val taxRate = (tax["rate"] as Number).toDouble()
    private val currency = tax["currency"] as String

    // region carts

    private fun owner(call: Call): String = call.account?.let { "account:${it.id}" }
        ?: call.request.getHeader("X-FLAPI-SESSION-ID")?.let { "session:$it" }
        ?: call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { "token:$it" }
        ?: "guest"

    /** The caller's cart ([guid] "current" or its own guid), made when [create] and there is none. */
    private fun cartOf(call: Call, guid: String = "current", create: Boolean = true): ShopCart? {
        if (guid != "current") carts.values.firstOrNull { it.guid == guid }?.let { return it }
        val owner = owner(call)
        return carts[owner] ?: if (create) ShopCart(UUID.randomUUID().toString()).also { carts[owner] = it } else null
    }

    private fun cart(call: Call) = cartOf(call, call.params["guid"] ?: "current")!!

    /** At sign-in: the guest's entries go into [account]'s open cart (same product and size: quantities added); whether any went. */
    fun merge(call: Call, account: Account): Boolean {
        val guest = carts[owner(call)]?.takeIf { call.account == null && it.entries.isNotEmpty() } ?: return false
        val cart = carts.getOrPut("account:${account.id}") { ShopCart(UUID.randomUUID().toString()) }
        guest.entries.forEach { entry ->
            cart.entries.firstOrNull { it.product.sku == entry.product.sku && it.size == entry.size && it.store == entry.store }?.let { it.quantity += entry.quantity }
                ?: cart.entries.add(entry)
        }
        carts.remove(owner(call))
        return true
    }

    /** The stock of [product] in [size]: the warehouse's, or that of the [store] it is picked up at. */
    private fun stock(product: Product, size: String?, store: Store?): Int =
        (if (store == null) product.sizes else product.storeStock[store.number].orEmpty())[size] ?: 0

    /** The pick-up store a request names (number, "03" + number or name); none or blank ships. */
    private fun pickupStore(id: String?): Store? =
        id?.takeIf { it.isNotBlank() }?.let { server.catalogue.store(it) ?: refuse(400, "There is no store $it.") }

    /** Adds [quantity] of [product] in [size] (one entry per product, size and pick-up store), within its stock. */
    private fun add(cart: ShopCart, product: Product, size: String?, quantity: Int, store: Store? = null): CartEntry {
        val chosen = size ?: product.sizes.keys.singleOrNull() ?: refuse(400, "Please choose a size of ${product.name}.")
        if (chosen !in product.sizes) refuse(400, "${product.name} has no size $chosen.")
        val stock = stock(product, chosen, store)
        if (stock <= 0) refuse(531, "${product.name} in size $chosen is out of stock.", 531)
        val entry = cart.entries.firstOrNull { it.product.sku == product.sku && it.size == chosen && it.store == store }
        val total = (entry?.quantity ?: 0) + quantity
        if (total > stock) refuse(400, "Only $stock left of ${product.name} in size $chosen.")
        if (entry != null) entry.quantity = total
        return entry ?: CartEntry(product, chosen, quantity, store).also { cart.entries += it }
    }

    /** Changes entry [number] to [quantity] and [size] (null keeps them) and its pick-up [store] (null ships it), within stock. */
    private fun edit(cart: ShopCart, number: Int, quantity: Int?, size: String?, store: Store?) {
        val entry = cart.entries.getOrNull(number) ?: refuse(400, "The cart has no entry $number.")
        val chosen = size?.takeIf { it.isNotBlank() } ?: entry.size
        val newQuantity = quantity ?: entry.quantity
        if (newQuantity <= 0) {
            cart.entries.remove(entry)
            return
        }
        if (chosen !in entry.product.sizes) refuse(400, "${entry.product.name} has no size $chosen.")
        val stock = stock(entry.product, chosen, store)
        if (newQuantity > stock) refuse(400, "Only $stock left of ${entry.product.name} in size $chosen.")
        entry.size = chosen
        entry.quantity = newQuantity
        entry.store = store
    }

    /**
     * The product and size that an add names by the catalogue's unit code (the legacy page's size
     * code, Product Core's productWebKey), as every add of the app sends it.
     */
    private fun unit(productId: String): Pair<Product, String> =
        server.catalogue.unit(productId) ?: refuse(400, "This product can't be bought in the app.", 11506)

    private fun unitCode(product: Product, size: String?) = if (size == null) product.sku else "${product.sku}-$size"

    private fun applyPromotion(cart: ShopCart, code: String?) {
        val promotion = promotions.firstOrNull { it.code.equals(code?.trim(), true) }
            ?: refuse(400, "The promo code ${code.orEmpty()} is not valid.", type = "VoucherOperationError")
        if (promotion.expires < SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())) {
            refuse(400, "The promo code ${promotion.code} has expired.", type = "VoucherOperationError")
        }
        if (promotion !in cart.promotions) cart.promotions += promotion
    }

    private fun removePromotion(cart: ShopCart, code: String?) {
        if (!cart.promotions.removeAll { it.code.equals(code, true) }) {
            refuse(400, "The promo code ${code.orEmpty()} is not applied to this cart.", type = "VoucherOperationError")
        }
    }

    private fun digits(number: String?) = number.orEmpty().filter { it.isDigit() }

    private fun applyGiftCard(cart: ShopCart, number: String?, pin: String?) {
        val card = giftCards.firstOrNull { digits(it.number) == digits(number) && digits(it.pin) == digits(pin) }
            ?: refuse(400, "The gift card number or PIN is not correct.", type = "GiftCardError")
        if (card.balance <= 0.0) refuse(400, "The gift card ending in ${card.number.takeLast(4)} has no balance left.", type = "GiftCardError")
        if (card !in cart.giftCards) cart.giftCards += card
    }

    private fun removeGiftCard(cart: ShopCart, number: String?) {
        if (!cart.giftCards.removeAll { digits(it.number) == digits(number) }) {
            refuse(400, "That gift card is not applied to this cart.", type = "GiftCardError")
        }
    }

    private fun chooseDeliveryMode(cart: ShopCart, code: String?) {
        cart.deliveryMode = deliveryModes.firstOrNull { it.code == code } ?: refuse(400, "There is no delivery mode ${code.orEmpty()}.")
    }

    /** Sets where the cart ships; the first delivery mode is chosen until the shopper picks another. */
    private fun shipTo(cart: ShopCart, address: Map<String, Any?>) {
        if (cart.ships && listOf("line1", "town", "postalCode").any { address[it]?.toString().isNullOrBlank() } || address["country"] == null) {
            refuse(400, "Please complete the shipping address.")
        }
        cart.deliveryAddress = address + ("id" to (address["id"] ?: UUID.randomUUID().toString()))
        if (cart.deliveryMode == null && cart.ships) cart.deliveryMode = deliveryModes.first()
    }

    private fun setEmail(cart: ShopCart, email: String?) {
        if (email == null || !email.contains('@')) refuse(400, "Please enter a valid email address.")
        cart.email = email.trim()
    }

    // endregion

    // region prices

    private fun price(value: Double) = mapOf("currencyIso" to currency, "formattedValue" to money(value), "value" to round(value), "priceType" to "BUY")

    /** Cart Core's prices: the same, in CCoreCartMiscellaneousPriceWS's shape. */
    private fun corePrice(value: Double) = mapOf("currencyIso" to currency, "formattedValue" to money(value), "value" to round(value))

    // endregion

    // region classic cart answers (CartWS, OrderSummaryWS)

    private fun option(fields: Map<String, Any?>) = mapOf("backOrderable" to false, "displayCountDownTimer" to false,
        "launchProduct" to false, "mapEnable" to false, "preOrder" to false, "recaptchaOn" to false, "riskified" to false,
        "shipToAndFromStore" to false, "shippingRestrictionExists" to false, "sizeAvailableInStores" to false) + fields

    private fun stock(level: Int) = mapOf("stockLevel" to level,
        "stockLevelStatus" to if (level <= 0) "outOfStock" else if (level <= 3) "lowStock" else "inStock")

    private fun title(product: Product) =
        "${product.name} - ${product.gender}${if (product.gender.endsWith("s")) "'" else "'s"} ${product.category}"

    private fun productPrice(product: Product) = mapOf("currencyIso" to currency, "value" to product.currentPrice,
        "formattedValue" to money(product.currentPrice), "originalPrice" to product.price, "formattedOriginalPrice" to money(product.price))

    /** The mode of an entry picked up at a store. */
    private val pickupToday = DeliveryMode("store-pickup-today", "Pick up today", "Ready today at the store", 0.0)

    /** An entry's mode: pick-up today at its store, else the cart's [mode]. */
    private fun modeOf(entry: CartEntry, mode: DeliveryMode?) = if (entry.store != null) pickupToday else mode

    /** A store's address as the order models (order details, Cart Core's summary) read it. */
    private fun storeAddress(store: Store) = mapOf("companyName" to store.name, "phoneNumber" to store.phone,
        "addressLine1" to store.line1, "city" to store.town, "state" to store.region, "postalCode" to store.postalCode)

    private fun deliveryModeJson(mode: DeliveryMode) =
        mapOf("code" to mode.code, "name" to mode.name, "description" to mode.description, "deliveryCost" to price(mode.cost))

    private fun entryJson(number: Int, entry: CartEntry, mode: DeliveryMode?): Map<String, Any?> {
        val product = entry.product
        val sizes = product.sizes.map { (size, level) -> option(mapOf("code" to unitCode(product, size), "size" to size, "stock" to stock(level))) }
        return mapOf("entryNumber" to number, "quantity" to entry.quantity, "productPriceVariation" to false,
            "shippingRestricted" to false, "totalPrice" to price(entry.total),
            "deliveryMode" to modeOf(entry, mode)?.let { deliveryModeJson(it) },
            "deliveryPointOfService" to entry.store?.let { mapOf("address" to it.address) },
            "product" to mapOf("code" to unitCode(product, entry.size), "baseProduct" to product.sku, "availableForPickup" to false,
                "displayCountdownTimer" to false, "freeShipping" to false, "newProduct" to product.isNew,
                "saleProduct" to (product.salePrice != null), "launchProduct" to false, "purchasable" to true,
                "recaptchaONValue" to false, "riskified" to false, "shipToAndFromStore" to false, "skuExclusions" to false,
                "price" to price(product.currentPrice), "stock" to stock(product.sizes[entry.size] ?: 0),
                "baseOptions" to listOf(
                    mapOf("variantType" to "StyleVariantProduct",
                        "selected" to option(mapOf("code" to product.sku, "sku" to product.sku, "style" to product.model, "variantOptions" to sizes))),
                    mapOf("variantType" to "SizeVariantProduct",
                        "selected" to option(mapOf("code" to unitCode(product, entry.size), "name" to title(product),
                            "size" to entry.size, "style" to product.model, "priceData" to productPrice(product)))))))
    }

    private fun giftCardsJson(prices: CartPrices) = prices.giftCards.map { (card, amount) ->
        mapOf("svcNumber" to card.number, "balanceAmount" to round(card.balance), "formattedBalanceAmount" to money(card.balance),
            "deducedAmount" to amount, "formattedDeducedAmount" to money(-amount))
    }

    private fun userJson(cart: ShopCart, account: Account?) =
        mapOf("uid" to (account?.email ?: cart.email ?: "anonymous"),
            "name" to (account?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") } ?: "Anonymous"))

    /** The cart in CartWS's shape. */
    private fun cartJson(cart: ShopCart, account: Account?): Map<String, Any?> {
        val prices = CartPrices(cart, taxRate)
        val mode = cart.deliveryMode
        val (picked, shipped) = cart.entries.indices.partition { cart.entries[it].store != null }
        fun group(mode: DeliveryMode, entries: List<Int>) = mapOf("code" to mode.code, "name" to mode.name,
            "description" to mode.description, "formattedValue" to money(mode.cost), "entries" to entries)
        return mapOf("guid" to cart.guid, "type" to "cartWsDTO",
            "entries" to cart.entries.mapIndexed { n, entry -> entryJson(n, entry, mode) },
            "totalItems" to cart.entries.size, "totalUnitCount" to cart.entries.sumOf { it.quantity },
            "deliveryItemsQuantity" to shipped.sumOf { cart.entries[it].quantity },
            "pickupItemsQuantity" to picked.sumOf { cart.entries[it].quantity },
            "deliveryModeGroups" to if (cart.entries.isEmpty()) null else mapOf(
                "shipToHomeDeliveryMode" to shipped.takeIf { it.isNotEmpty() }?.let { group(mode ?: deliveryModes.first(), it) },
                "shipToStoreDeliveryMode" to picked.takeIf { it.isNotEmpty() }?.let { listOf(group(pickupToday, it)) }),
            "deliveryMode" to mode?.let { deliveryModeJson(it) }, "deliveryAddress" to cart.deliveryAddress,
            "paymentAddress" to cart.paymentAddress,
            "appliedCoupons" to cart.promotions.map { mapOf("code" to it.code, "description" to it.description) },
            "gfPaymentInfo" to giftCardsJson(prices), "remainingBalanceForCC" to prices.toPay,
            "subTotal" to price(prices.subTotal),
            "totalDiscounts" to if (prices.discount > 0) price(-prices.discount) else null,
            "orderDiscounts" to if (prices.discount > 0) price(-prices.discount) else null,
            "totalTax" to price(prices.tax), "totalPrice" to price(prices.total), "totalPriceWithTax" to price(prices.totalWithTax),
            "user" to userJson(cart, account))
    }

    private fun cardJson(card: Card?) = card?.let {
        mapOf("cardNumber" to "************${it.lastFour}", "cardType" to mapOf("code" to it.type, "name" to it.type.replaceFirstChar { c -> c.uppercase() }),
            "expiryMonth" to it.expiryMonth, "expiryYear" to it.expiryYear, "paymentMethod" to "CREDITCARD")
    }

    /** A placed order in OrderSummaryWS's shape. */
    private fun summaryJson(order: Order): Map<String, Any?> {
        val cart = order.cart!!
        val prices = order.prices!!
        return cartJson(cart, order.account) - "remainingBalanceForCC" + mapOf("code" to order.number,
            "gfPaymentInfo" to order.giftCards.map { (number, amount) ->
                mapOf("svcNumber" to number, "deducedAmount" to amount, "formattedDeducedAmount" to money(-amount)) },
            "deliveryCost" to price(prices.delivery), "paymentInfo" to cardJson(order.card),
            "user" to mapOf("uid" to order.email, "name" to userJson(cart, order.account)["name"]),
            "guestCustomer" to (order.account == null), "calculated" to true, "net" to false, "site" to "pelvarel",
            "orderCreationDate" to iso(order.placed), "statusDisplay" to "Submitted")
    }

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date)

    // endregion

    // region orders

    /**
     * A card typed at checkout: one the card form's tokenizer kept under [token], or the fields the
     * app encrypted with api/payment/key. A number that can't be read (encrypted with another key)
     * is taken as it comes, without its last four digits.
     */
    private fun typedCard(token: String, month: String?, year: String?): Card {
        server.accounts.typedCards[token]?.let { return it }
        val number = server.accounts.decrypt(token, "number")?.filter { it.isDigit() } ?: return Card("typed", "card", "", "", "")
        if (number.length !in 12..19) refuse(400, "The card number is not valid.", 12001)
        val type = when (number.first()) { '4' -> "visa"; '5', '2' -> "master"; '3' -> "amex"; '6' -> "discover"; else -> "card" }
        return Card("typed", type, number.takeLast(4), server.accounts.decrypt(month, "expiryMonth").orEmpty(), server.accounts.decrypt(year, "expiryYear").orEmpty())
    }

    private fun savedCard(account: Account?, paymentId: String): Card {
        account ?: refuse(400, "Please sign in to pay with a saved card.", 12001)
        val card = account.cards.firstOrNull { it.id == paymentId } ?: refuse(400, "That saved card can't be found.", 12001)
        return Card(card.id, card.type, card.lastFour, card.expiryMonth, card.expiryYear)
    }

    private fun notAvailable(method: String?): Nothing = refuse(400, when (method?.lowercase(Locale.ROOT)) {
        "paypal" -> "PayPal"
        "klarna_account", "klarna" -> "Klarna"
        "paywithgoogle", "googlepay" -> "Google Pay"
        "clearpay" -> "Clearpay"
        "directebanking" -> "Sofort"
        "ideal" -> "iDEAL"
        else -> method ?: "This payment method"
    } + " is not available.", 12001)

    /**
     * Turns [cart] into an order paid by [card] (not needed when gift cards cover it all): it needs
     * entries in stock, a shipping address, a delivery mode and an e-mail. The gift cards' balances
     * go down, the cart is emptied.
     */
    private fun placeOrder(call: Call, cart: ShopCart?, card: Card?, email: String?): Order {
        if (cart == null || cart.entries.isEmpty()) refuse(400, "Your cart is empty.", type = "CartError")
        cart.deliveryAddress ?: refuse(400, "Please add a shipping address before placing the order.")
        if (cart.ships) cart.deliveryMode ?: refuse(400, "Please choose a delivery method before placing the order.")
        cart.entries.forEach { entry ->
            val stock = stock(entry.product, entry.size, entry.store)
            if (entry.quantity > stock) refuse(400, "Only $stock left of ${entry.product.name} in size ${entry.size}.")
        }
        val prices = CartPrices(cart, taxRate)
        if (prices.toPay > 0 && card == null) refuse(400, "Please add a payment method before placing the order.", 12001)
        val account = call.account
        val orderEmail = account?.email ?: cart.email ?: email?.takeIf { it.contains('@') }
            ?: refuse(400, "Please enter your email address.")
        prices.giftCards.forEach { (giftCard, amount) -> giftCard.balance = round(giftCard.balance - amount) }
        val order = Order((++lastOrderNumber).toString(), account, orderEmail, prices.totalWithTax, Date(), cart, prices,
            card.takeIf { prices.toPay > 0 }, prices.giftCards.map { (giftCard, amount) -> giftCard.number to amount })
        orders += order
        carts.values.remove(cart)
        server.log("order ${order.number} placed for $orderEmail: ${money(order.total)}")
        return order
    }

    /** Checkout's body (CheckoutWS): a saved card by paymentId, or a typed one's encrypted fields. */
    private fun checkout(call: Call): Order {
        val method = call.string("paymentMethod") ?: "CREDITCARD"
        if (!method.equals("CREDITCARD", true)) notAvailable(method)
        val cart = cartOf(call, call.string("cartId") ?: "current", create = false)
        val paymentId = call.string("paymentId")
        val card = when {
            paymentId != null -> {
                call.string("encryptedSecurityCode") ?: call.string("securityCode")
                    ?: refuse(400, "Please enter the card's security code.", 12001)
                savedCard(call.account, paymentId)
            }
            call.string("encryptedCardNumber") != null ->
                typedCard(call.string("encryptedCardNumber")!!, call.string("encryptedExpiryMonth"), call.string("encryptedExpiryYear"))
            else -> null
        }
        return placeOrder(call, cart, card, call.string("email"))
    }

    private fun contact(address: Map<String, Any?>?) = address?.let {
        val region = it["region"] as? Map<*, *>
        val country = it["country"] as? Map<*, *>
        mapOf("firstName" to it["firstName"], "lastName" to it["lastName"], "street1" to it["line1"], "street2" to it["line2"],
            "city" to it["town"], "state" to region?.get("isocodeShort"), "zip" to it["postalCode"], "countryName" to country?.get("name"),
            "countryCode" to country?.get("isocode"), "phone" to it["phone"], "index" to 0)
    }

    /** A placed order in OrderDetailsWS's shape (My Orders' details and the lookup by number and e-mail). */
    private fun detailsJson(order: Order): Map<String, Any?> {
        val cart = order.cart!!
        val prices = order.prices!!
        val authorizations = listOfNotNull(order.card?.let {
            mapOf("paymentType" to "CREDITCARD", "attributes" to mapOf("cardLast4" to it.lastFour, "cardType" to it.type))
        }) + order.giftCards.map { (number, _) -> mapOf("paymentType" to "GIFTCARD", "attributes" to mapOf("cardLast4" to number.takeLast(4))) }
        return mapOf("orderNumber" to order.number, "customerNumber" to order.account?.id,
            "orderDate" to SimpleDateFormat("MM/dd/yyyy", Locale.US).format(order.placed), "orderStatus" to "CREATED",
            "shipAddresses" to listOfNotNull(contact(cart.deliveryAddress)), "billContact" to contact(cart.paymentAddress ?: cart.deliveryAddress),
            "lineItems" to cart.entries.mapIndexed { n, entry ->
                mapOf("productNumber" to entry.product.sku, "productDescription" to entry.product.name, "sku" to entry.product.sku,
                    "size" to entry.size, "unitPrice" to "%.2f".format(Locale.US, entry.product.currentPrice),
                    "unitPriceFormatted" to money(entry.product.currentPrice), "orderQuantity" to entry.quantity.toString(),
                    "shipQuantity" to "0", "itemStatus" to "CREATED", "fullfillmentType" to entry.fulfillmentMode,
                    "storeFulfillment" to entry.store?.let {
                        mapOf("storeName" to it.name, "storeNumber" to it.number, "pickupPersonEmail" to order.email, "storeAddress" to mapOf(
                            "firstName" to cart.deliveryAddress?.get("firstName"), "lastName" to cart.deliveryAddress?.get("lastName")) + storeAddress(it))
                    }, "lineItemIndex" to n, "shipToIndex" to 0)
            },
            "shipments" to emptyList<Any>(), "paymentType" to if (order.card != null) "CREDITCARD" else "GIFTCARD",
            "netAmount" to "%.2f".format(Locale.US, prices.subTotal), "netAmountFormatted" to money(prices.subTotal),
            "discountAmount" to "%.2f".format(Locale.US, prices.discount), "discountAmountFormatted" to money(prices.discount),
            "shipAmount" to "%.2f".format(Locale.US, prices.delivery), "shipAmountFormatted" to money(prices.delivery),
            "taxAmountFormatted" to money(prices.tax), "giftCardAmount" to "%.2f".format(Locale.US, order.giftCards.sumOf { it.second }),
            "giftCardAmountFormatted" to money(order.giftCards.sumOf { it.second }),
            "orderTotal" to "%.2f".format(Locale.US, order.total), "orderTotalFormatted" to money(order.total),
            "payment" to mapOf("authorizations" to authorizations),
            "currencyInfo" to mapOf("currencyIso" to currency, "symbol" to "$", "country" to "US", "language" to "en"))
    }

    /** A placed order as a row of My Orders (OrderActivityItemWS). */
    private fun activityJson(order: Order) = mapOf("type" to "ORDER", "number" to order.number, "date" to iso(order.placed),
        "dateFormatted" to SimpleDateFormat("MMM d, yyyy", Locale.US).format(order.placed), "currentStatus" to "CREATED",
        "orderTotal" to "%.2f".format(Locale.US, order.total), "orderTotalFormatted" to money(order.total),
        "lineItems" to detailsJson(order)["lineItems"])

    private fun signedIn(call: Call) = call.account ?: refuse(401, "Please sign in again to see your orders.", 43003, "InvalidTokenError")

    private fun orderNotFound(): Nothing = refuse(404, "We could not find an order with that number and email address.", 14001)

    // endregion

    // region Cart Core answers (CCoreCartWS, CCoreCartOrderSummaryWS)

    /** Cart Core's address (CCoreCartAddressWS) in the classic AddressWS shape the cart keeps. */
    private fun addressOfCore(body: Map<*, *>): Map<String, Any?> = mapOf("firstName" to body["firstName"], "lastName" to body["lastName"],
        "line1" to body["line1"], "line2" to body["line2"], "town" to body["city"], "postalCode" to body["postalCode"],
        "phone" to body["phone"], "email" to body["email"], "country" to body["country"]?.let { mapOf("isocode" to it) },
        "region" to body["state"]?.let { mapOf("isocodeShort" to it, "isocode" to "${body["country"]}-$it", "countryIso" to body["country"]) })

    private fun coreAddress(address: Map<String, Any?>?) = address?.let {
        val region = it["region"] as? Map<*, *>
        val country = it["country"] as? Map<*, *>
        mapOf("firstName" to it["firstName"], "lastName" to it["lastName"], "line1" to it["line1"], "line2" to it["line2"],
            "city" to it["town"], "state" to region?.get("isocodeShort"), "postalCode" to it["postalCode"],
            "country" to country?.get("isocode"), "phone" to it["phone"], "email" to it["email"])
    }

    private fun coreUser(cart: ShopCart, account: Account?) = mapOf("id" to (account?.id ?: "anonymous"),
        "email" to (account?.email ?: cart.email), "firstName" to account?.firstName, "lastName" to account?.lastName,
        "type" to if (account == null) "GUEST" else "REGISTERED")

    private fun corePriceData(product: Product) = mapOf("currencyIso" to currency, "value" to product.currentPrice.toString(),
        "formattedValue" to money(product.currentPrice), "originalPrice" to product.price.toString(), "formattedOriginalPrice" to money(product.price))

    private fun coreMode(mode: DeliveryMode, selected: Boolean) = mapOf("deliveryModeCode" to mode.code, "name" to mode.name,
        "description" to mode.description, "deliveryCost" to mode.cost, "freeShipping" to (mode.cost == 0.0), "rush" to (mode.cost > 0),
        "selected" to selected, "shipMethod" to mode.code)

    /** The cart in Cart Core's shape; a cart item's id is its entry number. */
    private fun coreCartJson(cart: ShopCart, account: Account?): Map<String, Any?> {
        val prices = CartPrices(cart, taxRate)
        return mapOf("cartId" to cart.guid,
            "cartItems" to cart.entries.mapIndexed { n, entry ->
                mapOf("cartItemId" to n.toString(), "sku" to entry.product.sku, "size" to entry.size, "name" to entry.product.name,
                    "quantity" to entry.quantity, "priceData" to corePriceData(entry.product), "fulfillmentType" to entry.fulfillmentMode,
                    "itemType" to "REGULAR", "freeShipping" to false, "launchProduct" to false, "productPriceVariation" to false,
                    "shippingRestricted" to false, "skuExclusions" to false,
                    "deliveryModes" to deliveryModes.map { coreMode(it, it == cart.deliveryMode) },
                    "deliveryPointOfService" to entry.store?.let { mapOf("address" to coreAddress(it.address), "displayName" to it.name, "name" to it.number) })
            },
            "totalUnitCount" to cart.entries.sumOf { it.quantity }, "selectedDeliveryModeCode" to cart.deliveryMode?.code,
            "shippingAddress" to coreAddress(cart.deliveryAddress), "billingAddress" to coreAddress(cart.paymentAddress),
            "appliedCoupons" to cart.promotions.map { mapOf("code" to it.code) },
            "gfPaymentInfo" to prices.giftCards.map { (card, amount) ->
                mapOf("giftCardNumber" to card.number, "balanceAmount" to round(card.balance), "deducedAmount" to amount) },
            "subTotal" to corePrice(prices.subTotal), "totalDiscounts" to corePrice(-prices.discount),
            "deliveryCost" to corePrice(prices.delivery), "totalTax" to corePrice(prices.tax), "totalPrice" to corePrice(prices.total),
            "totalPriceWithTax" to corePrice(prices.totalWithTax), "remainingBalanceForCC" to corePrice(prices.toPay),
            "eligiblePaymentTypesForCart" to listOf("CREDITCARD", "GIFTCARD"), "isGiftCardEligible" to true,
            "isPaypalEligible" to false, "isPaypalPresent" to false, "user" to coreUser(cart, account))
    }

    /** Cart Core's items are named by cart item id (the entry number), or by sku and size. */
    private fun coreEntry(cart: ShopCart, id: String?, sku: String?, size: String?): Int =
        id?.toIntOrNull()?.takeIf { it in cart.entries.indices }
            ?: cart.entries.indexOfFirst { it.product.sku == sku && it.size == size }.takeIf { it >= 0 }
            ?: cart.entries.indexOfFirst { it.product.sku == sku }.takeIf { it >= 0 }
            ?: refuse(400, "The cart has no item ${id ?: sku.orEmpty()}.")

    private fun coreSummaryJson(order: Order): Map<String, Any?> {
        val cart = order.cart!!
        val prices = order.prices!!
        return mapOf("orderNumber" to order.number, "orderCreationDate" to iso(order.placed), "site" to "pelvarel",
            "totalItems" to cart.entries.sumOf { it.quantity }, "shipItemsQuantity" to cart.entries.filter { it.store == null }.sumOf { it.quantity },
            "pickupItemsQuantity" to cart.entries.filter { it.store != null }.sumOf { it.quantity }, "shippingAddress" to coreAddress(cart.deliveryAddress),
            "billingAddress" to coreAddress(cart.paymentAddress ?: cart.deliveryAddress),
            "promotions" to mapOf("appliedPromotions" to cart.promotions.map { mapOf("code" to it.code, "description" to it.description) }),
            "payment" to mapOf("capturedPayment" to mapOf("cardNumber" to order.card?.let { "************${it.lastFour}" },
                "cardType" to order.card?.let { mapOf("code" to it.type, "name" to it.type) }, "expiryMonth" to order.card?.expiryMonth,
                "expiryYear" to order.card?.expiryYear, "amountCaptured" to corePrice(prices.toPay),
                "gfPaymentInfo" to order.giftCards.map { (number, amount) -> mapOf("svcNumber" to number, "deducedAmount" to corePrice(amount)) })),
            "fulfillmentGroupings" to cart.entries.withIndex().groupBy { it.value.fulfillmentMode }.map { (type, entries) ->
                mapOf("fulfillmentType" to type, "orderEntries" to entries.map { (n, entry) ->
                    mapOf("cartItemID" to n.toString(), "quantity" to entry.quantity, "priceData" to corePriceData(entry.product),
                        "productDetails" to mapOf("name" to entry.product.name, "sku" to entry.product.sku, "size" to entry.size),
                        "deliveryMode" to modeOf(entry, cart.deliveryMode)?.let { mapOf("modeCode" to it.code,
                            "name" to it.name, "description" to it.description, "deliveryCost" to corePrice(it.cost), "selected" to true) },
                        "fulfillment" to mapOf("fulfillmentType" to type, "fulfillmentMode" to type,
                            "fulfillmentLocationId" to entry.store?.let { "03" + it.number }, "availableForPickup" to (entry.store != null)),
                        "storeAddress" to entry.store?.let { storeAddress(it) + mapOf("stateCode" to it.region, "countryCode" to "US") })
                })
            },
            "user" to coreUser(cart, order.account) + ("email" to order.email),
            "orderPricing" to mapOf("subTotal" to corePrice(prices.subTotal), "totalDiscounts" to corePrice(-prices.discount),
                "deliveryCost" to corePrice(prices.delivery), "totalTax" to corePrice(prices.tax), "totalPrice" to corePrice(prices.total),
                "totalPriceWithTax" to corePrice(prices.totalWithTax)))
    }

    // endregion

    init {
        val classic = "/api/users/carts/{guid}"
        with(server) {
            // The classic cart: changes answer nothing (the app fetches the cart again), adds and pricing the cart.
            route("GET", classic) { call -> ok(cartOf(call, call.param("guid"), create = false)?.let { cartJson(it, call.account) } ?: emptyMap<String, Any>()) }
            route("POST", "$classic/entries") { call ->
                val cart = cart(call)
                val number = (call.body["entryNumber"] as Number?)?.toInt()
                if (number != null) {
                    edit(cart, number, (call.body["quantity"] as Number?)?.toInt(), call.string("size"), pickupStore(call.request.getHeader("x-fl-pickupstore")))
                    ok(null)
                } else {
                    val (product, size) = unit(call.string("productId") ?: refuse(400, "Please choose a product."))
                    add(cart, product, size, (call.body["productQuantity"] as Number?)?.toInt() ?: 1, pickupStore(call.request.getHeader("x-fl-pickupstore")))
                    ok(cartJson(cart, call.account))
                }
            }
            route("DELETE", "$classic/entries/{entryNumber}") { call ->
                val cart = cart(call)
                val number = call.param("entryNumber").toIntOrNull()?.takeIf { it in cart.entries.indices }
                    ?: refuse(400, "The cart has no entry ${call.param("entryNumber")}.")
                cart.entries.removeAt(number)
                ok(null)
            }
            route("POST", "$classic/vouchers") { call -> applyPromotion(cart(call), call.string("voucherId")); ok(null) }
            route("DELETE", "$classic/vouchers/{code}") { call -> removePromotion(cart(call), call.param("code")); ok(null) }
            route("POST", "$classic/add-giftcard") { call -> applyGiftCard(cart(call), call.string("giftCardNumber"), call.string("giftCardPin")); ok(null) }
            route("DELETE", "$classic/remove-giftcard") { call -> removeGiftCard(cart(call), call.string("giftCardNumber")); ok(null) }
            route("GET", "$classic/deliverymodes") { _ -> ok(mapOf("deliveryModes" to deliveryModes.map { deliveryModeJson(it) })) }
            route("PUT", "$classic/deliverymode") { call -> chooseDeliveryMode(cart(call), call.string("deliveryModeId")); ok(null) }
            route("POST", "$classic/addresses/shipping") { call ->
                @Suppress("UNCHECKED_CAST")
                shipTo(cart(call), call.body["shippingAddress"] as? Map<String, Any?> ?: refuse(400, "Please complete the shipping address."))
                ok(null)
            }
            route("PUT", "$classic/addresses/shipping") { call ->
                // A saved address is named by its id in the account's address book.
                val cart = cart(call)
                val id = call.string("addressId") ?: refuse(400, "Please choose an address.")
                val address = call.account?.addresses?.firstOrNull { it.id == id } ?: refuse(400, "That saved address can't be found.")
                @Suppress("UNCHECKED_CAST")
                cart.deliveryAddress = server.moshi.adapter(AddressWS::class.java).toJsonValue(address) as Map<String, Any?>
                if (cart.deliveryMode == null && cart.ships) cart.deliveryMode = deliveryModes.first()
                ok(null)
            }
            route("POST", "$classic/set-billing") { call -> cart(call).paymentAddress = call.body; ok(null) }
            route("PUT", "$classic/email/{email}") { call -> setEmail(cart(call), call.param("email")); ok(null) }
            route("POST", "$classic/pricing") { call ->
                val cart = cart(call)
                if (cart.deliveryMode == null && cart.ships) cart.deliveryMode = deliveryModes.first()
                ok(cartJson(cart, call.account))
            }
            route("POST", "$classic/paypal") { _ -> notAvailable("PAYPAL") }
            route("DELETE", "$classic/paypal") { _ -> ok(null) }


            // Orders: v1 answers the order itself (checkoutEU), v2 and adyen wrap it as OrderWS.
            route("POST", "/api/users/orders") { call ->
                val summary = summaryJson(checkout(call))
                ok(if (call.request.path.orEmpty().startsWith("/api/users/orders")) summary else mapOf("order" to summary))
            }
            route("POST", "/api/users/orders/adyen") { call -> ok(mapOf("order" to summaryJson(checkout(call)))) }
            route("POST", "/api/users/orders/completePayment") { _ ->
                refuse(400, "Adyen's 3-D Secure step is not available, so there is no payment to complete.", 12001)
            }
            route("POST", "/api/users/orders/history") { call ->
                val account = signedIn(call)
                val size = (call.body["pageSize"] as Number?)?.toInt() ?: call.query("pageSize")?.toIntOrNull() ?: 20
                val page = (call.body["currentPage"] as Number?)?.toInt() ?: call.query("currentPage")?.toIntOrNull() ?: 0
                ok(mapOf("customerInfo" to mapOf("customerNumber" to account.id, "email" to account.email,
                    "name" to listOfNotNull(account.firstName, account.lastName).joinToString(" ")),
                    "activities" to historyOf(account).drop(page * size).take(size).map { activityJson(it) }))
            }
            route("GET", "/api/users/modelType/{page}/{size}") { call ->
                val account = signedIn(call)
                val size = call.param("size").toIntOrNull()?.coerceAtLeast(1) ?: 20
                val page = call.param("page").toIntOrNull() ?: 0
                val all = historyOf(account)
                ok(mapOf("pagination" to mapOf("currentPage" to page, "pageSize" to size, "totalResults" to all.size,
                    "totalPages" to (all.size + size - 1) / size, "sort" to "byDate"),
                    "orders" to all.drop(page * size).take(size).map { detailsJson(it) }))
            }
            route("POST", "/api/users/orders/status") { call ->
                val number = call.string("orderNumber")?.trim()
                val email = call.string("email")?.trim()
                ok(detailsJson(orders.firstOrNull { it.number == number && it.email.equals(email, true) } ?: orderNotFound()))
            }
            route("GET", "/api/users/orders/{orderNumber}") { call ->
                ok(detailsJson(historyOf(signedIn(call)).firstOrNull { it.number == call.param("orderNumber") } ?: orderNotFound()))
            }

            // Cart Core: the same cart under its own paths, answering the whole cart after each change.
            val core = "/zgw/carts/co-cart-aggregation-service/site/{site}"
            fun coreOk(call: Call) = ok(coreCartJson(cart(call), call.account))
            route("GET", "$core/cart/getCart") { call -> coreOk(call) }
            route("GET", "$core/cart/getUpdatedCart") { call -> coreOk(call) }
            route("POST", "$core/cart/cartItems/addCartItem") { call ->
                val product = server.catalogue.product(call.string("sku").orEmpty())
                    ?: refuse(400, "This product can't be bought in the app.", 11506)
                add(cart(call), product, call.string("size"), call.string("productQuantity")?.toIntOrNull() ?: 1,
                    pickupStore(call.string("locationId")?.takeIf { call.string("fulfillmentMode") == "PICK" }))
                coreOk(call)
            }
            route("PUT", "$core/cart/cartItems/editCartItem") { call ->
                val cart = cart(call)
                val number = coreEntry(cart, null, call.string("sku"), call.string("size"))
                edit(cart, number, call.string("productQuantity")?.toIntOrNull(), call.string("size"), cart.entries.getOrNull(number)?.store)
                coreOk(call)
            }
            route("DELETE", "$core/cart/cartItems/removeCartItem/{cartItemId}") { call ->
                val cart = cart(call)
                cart.entries.removeAt(coreEntry(cart, call.param("cartItemId"), null, null))
                coreOk(call)
            }
            route("POST", "$core/cart/addPromoCode") { call -> applyPromotion(cart(call), call.string("promoCode")); coreOk(call) }
            route("DELETE", "$core/cart/removePromoCode") { call -> removePromotion(cart(call), call.string("promoCode")); coreOk(call) }
            route("POST", "$core/cart/addGiftCard") { call -> applyGiftCard(cart(call), call.string("giftCardNumber"), call.string("giftCardPin")); coreOk(call) }
            route("DELETE", "$core/cart/removeGiftCard") { call -> removeGiftCard(cart(call), call.query("number")); coreOk(call) }
            route("POST", "$core/cart/paypal") { _ -> notAvailable("PAYPAL") }
            route("GET", "$core/regionIsocodeShort/{region}/cart/getDeliveryModes") { call ->
                val selected = cartOf(call, create = false)?.deliveryMode
                ok(mapOf("SHIP_TO_STORE" to emptyList<Any>(), "DC" to deliveryModes.map {
                    mapOf("code" to it.code, "name" to it.name, "description" to it.description, "shipMethod" to it.code,
                        "standardAmount" to it.cost.toInt(), "freeShipping" to (it.cost == 0.0), "rush" to (it.cost > 0), "selected" to (it == selected))
                }))
            }
            route("PUT", "$core/cart/deliveryMode") { call -> chooseDeliveryMode(cart(call), call.string("selectedDeliveryMode")); coreOk(call) }
            route("PUT", "$core/cart/updateShipMethod") { call ->
                val cart = cart(call)
                edit(cart, coreEntry(cart, call.string("cartItemId"), call.string("sku"), call.string("size")), null, null,
                    pickupStore(call.string("locationId")?.takeIf { call.string("fulfillmentMode") == "PICK" }))
                coreOk(call)
            }
            route("POST", "$core/cart/address") { call ->
                val cart = cart(call)
                val address = addressOfCore(call.body)
                shipTo(cart, address)
                cart.paymentAddress = address
                call.string("email")?.let { if (call.account == null) setEmail(cart, it) }
                ok(null)
            }
            route("POST", "$core/cart/placeOrder") { call ->
                val cart = cartOf(call, create = false)
                (call.body["shippingAddress"] as? Map<*, *>)?.let { if (cart != null) shipTo(cart, addressOfCore(it)) }
                (call.body["billingAddress"] as? Map<*, *>)?.let { cart?.paymentAddress = addressOfCore(it) }
                val payment = call.body["payment"] as? Map<*, *>
                (payment?.get("thirdPartyPayment") as? Map<*, *>)?.get("paymentMethod")?.let { notAvailable(it.toString()) }
                val card = (payment?.get("ccPaymentInfoWS") as? Map<*, *>)?.let { info ->
                    val paymentId = info["paymentId"]?.toString()?.takeIf { it.isNotBlank() }
                    val token = (info["creditCardToken"] ?: info["encryptedCardNumber"])?.toString()?.takeIf { it.isNotBlank() }
                    when {
                        paymentId != null -> savedCard(call.account, paymentId)
                        token != null -> typedCard(token, info["encryptedExpiryMonth"]?.toString(), info["encryptedExpiryYear"]?.toString())
                        else -> null
                    }
                }
                ok(coreSummaryJson(placeOrder(call, cart, card, call.string("email"))))
            }
        }
    }
}

private fun round(value: Double) = (value * 100).roundToLong() / 100.0

/** [cart]'s prices as they stand: entries, discounts, delivery, tax, gift cards and what is left for the card. */
class CartPrices(cart: ShopCart, taxRate: Double) {
    val subTotal = round(cart.entries.sumOf { it.total })
    val discount = round(min(subTotal, cart.promotions.sumOf { it.percent?.let { p -> subTotal * p / 100 } ?: it.amount ?: 0.0 }))
    val delivery = if (!cart.ships) 0.0 else cart.deliveryMode?.cost ?: 0.0
    val total = round(subTotal - discount + delivery)
    val tax = round((subTotal - discount) * taxRate)
    val totalWithTax = round(total + tax)
    val giftCards: List<Pair<GiftCard, Double>>
    val toPay: Double

    init {
        var left = totalWithTax
        giftCards = cart.giftCards.map { card -> card to round(min(card.balance, left)).also { left = round(left - it) } }
        toPay = left
    }
}

/** A line of a cart: a product in one size, shipped or picked up at [store]. */
class CartEntry(val product: Product, var size: String?, var quantity: Int, var store: Store? = null) {
    val fulfillmentMode get() = if (store == null) "SHIP" else "PICK"
    val total get() = product.currentPrice * quantity
}

/** An open cart; [guid] is the id the app keeps for it. */
class ShopCart(val guid: String) {
    val entries = mutableListOf<CartEntry>()
    /** Whether any entry ships (is not picked up). */
    val ships get() = entries.any { it.store == null }
    val promotions = mutableListOf<Promotion>()
    val giftCards = mutableListOf<GiftCard>()
    var deliveryMode: DeliveryMode? = null
    var deliveryAddress: Map<String, Any?>? = null
    var paymentAddress: Map<String, Any?>? = null
    var email: String? = null
}

/** A promo code of data/promotions.json: [percent] or [amount] off, until [expires] (yyyy-MM-dd). */
class Promotion(val code: String, val description: String, val percent: Double?, val amount: Double?, val expires: String)

/** A gift card of data/giftcards.json; its balance goes down as orders spend it. */
class GiftCard(val number: String, val pin: String, var balance: Double)

/** A delivery mode of data/delivery-modes.json. */
class DeliveryMode(val code: String, val name: String, val description: String, val cost: Double)

/**
 * A placed order. [cart] is what was bought and where it ships, [card] the card charged (none when
 * gift cards paid it all), [giftCards] each gift card number with the amount it paid.
 */
class Order(
    val number: String,
    val account: Account?,
    val email: String,
    val total: Double,
    val placed: Date = Date(),
    val cart: ShopCart? = null,
    val prices: CartPrices? = null,
    val card: Card? = null,
    val giftCards: List<Pair<String, Double>> = emptyList(),
)
