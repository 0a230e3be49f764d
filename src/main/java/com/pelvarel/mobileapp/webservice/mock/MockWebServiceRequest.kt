/*
 * Implements WebServiceRequest without a network: each endpoint answers through a Retrofit-mock
 * BehaviorDelegate, so callers get the same Call types the real service would give. Methods take
 * one of three routes. Some give the delegate a null body. Some give it an object built in code or
 * by MockUserResponse. The rest read a named JSON asset, parse it with a Moshi adapter built on
 * the spot, and pass the parsed object on. The file-backed methods mostly catch IOException, log
 * it through Timber and return null instead of a Call, so their nullable return types are real
 * outcomes that callers must check. A few pick their file from an argument such as a reservation
 * id, page number, city name or site id, and some return null outright without touching the
 * delegate.
 */
package com.pelvarel.mobileapp.webservice.mock

import android.content.Context

import com.pelvarel.mobileapp.core.utils.FileUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.ActivationResendWS
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS
import com.pelvarel.mobileapp.webservice.models.ActivationWS
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginStatusWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginWS
import com.pelvarel.mobileapp.webservice.models.CCoreAddPayPalWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddressWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartEditItemWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartOrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartOrderWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartPromoWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CCoreDeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.CCoreEditDeliveryModeWS
import com.pelvarel.mobileapp.webservice.models.CTLoginWS
import com.pelvarel.mobileapp.webservice.models.CardTypeWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CartPricesWS
import com.pelvarel.mobileapp.webservice.models.CartWS
import com.pelvarel.mobileapp.webservice.models.ChangeBirthdayWS
import com.pelvarel.mobileapp.webservice.models.ChangeLoginWS
import com.pelvarel.mobileapp.webservice.models.ChangeNameWS
import com.pelvarel.mobileapp.webservice.models.ChangePasswordWS
import com.pelvarel.mobileapp.webservice.models.ChangePhoneNumberWS
import com.pelvarel.mobileapp.webservice.models.ChangePostalCodeWS
import com.pelvarel.mobileapp.webservice.models.CheckoutWS
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.CreditCardFormWS
import com.pelvarel.mobileapp.webservice.models.CreditCardTokenWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ForgotPasswordWS
import com.pelvarel.mobileapp.webservice.models.HeadStartRedeemBodyWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.LoginWS
import com.pelvarel.mobileapp.webservice.models.LogoutWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.MergeAccountWS
import com.pelvarel.mobileapp.webservice.models.MyOrderPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS
import com.pelvarel.mobileapp.webservice.models.OrderHistoryWS
import com.pelvarel.mobileapp.webservice.models.OrderStatusWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.OrderWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.models.PaymentKeyWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodWS
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.ProductDetailWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS
import com.pelvarel.mobileapp.webservice.models.PromoWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.RegisterLoyaltyWS
import com.pelvarel.mobileapp.webservice.models.RegisterVipWS
import com.pelvarel.mobileapp.webservice.models.RegisterWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.SessionWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.ShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.StatusActionWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationWS
import com.pelvarel.mobileapp.webservice.models.TwilioAccessTokenWS
import com.pelvarel.mobileapp.webservice.models.TwilioChallengeWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.UserCatalog
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.models.VipOfferResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.interfaces.WebServiceRequest
import com.pelvarel.mobileapp.webservice.utils.convertToAddressWS
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.mock.BehaviorDelegate

import timber.log.Timber

/**
 * delegate.returningResponse(x) returns a proxy of WebServiceRequest. Calling a method on that
 * proxy yields a Call whose body is x, with the delay, variance and failure settings of the
 * delegate's NetworkBehavior applied. The arguments passed to the proxy method choose the method
 * but never shape the body. mContext serves two jobs: asset access and the ManifestUtils checks
 * for the site id and the unit-test mode.
 */
class MockWebServiceRequest(private val delegate : BehaviorDelegate<WebServiceRequest>, private val mContext: Context, ) : WebServiceRequest {

    /**
     * Null-body route: the Call succeeds, unless the delegate's NetworkBehavior injects a failure,
     * with a null DeliveryModesWS. Code above must treat a successful response with no body as
     * normal. Every method below that passes null to returningResponse behaves the same way.
     */
    override fun getDeliveryModes(guid: String): Call<DeliveryModesWS> {
        return delegate.returningResponse(null).getDeliveryModes(guid)
    }

    /**
     * The body is null, not an empty list, so callers that iterate the payment methods must guard
     * against null before looping.
     */
    override fun getPaymentMethods(): Call<List<PaymentMethodWS>> {
        return delegate.returningResponse(null).getPaymentMethods()
    }

    /**
     * File-backed route: payment_list.json is read through FileUtils and parsed, and the result
     * becomes the Call body. An IOException from the read or the parse is logged and makes the
     * method return null rather than a failed Call. That includes Moshi's JsonEncodingException
     * for malformed JSON. A JsonDataException, thrown when the JSON shape does not fit
     * PaymentResponseWS, is a RuntimeException and escapes this method.
     */
    override fun getUserPaymentList(): Call<PaymentResponseWS>? {
        val typeOfObjectsList = PaymentResponseWS::class.java
        // A new Moshi instance and a new adapter are built on every call, and nothing is cached
        // between calls. Each file-backed method below repeats this setup for its own type.
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("payment_list.json")
            // fromJson already returns PaymentResponseWS?. The as? cast only keeps the body null
            // when the file holds the JSON literal null.
            val paymentResponse = moshi.fromJson(jsonFileContents) as? PaymentResponseWS
            delegate.returningResponse(paymentResponse).getUserPaymentList()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun deletePaypalFromCart(guid: String): Call<Unit> {
        return delegate.returningResponse(null).deletePaypalFromCart(guid)
    }

    /**
     * Every call returns the same fixed key object, whatever the caller's state, so a flow that
     * compares keys across calls sees them match.
     */
    override fun fetchPaymentKey(): Call<PaymentKeyWS> {
        return delegate.returningResponse(PaymentKeyWS("1234")).fetchPaymentKey()
    }

    /**
     * Checkout returns a null OrderWS body. A flow that reads an order number from the response
     * must handle its absence under this mock.
     */
    override fun checkoutV2(checkoutWS: CheckoutWS): Call<OrderWS> {
        return delegate.returningResponse(null).checkoutV2(checkoutWS)
    }

    /**
     * The cart prices are not applied anywhere. The response carries a null CartWS, so a caller
     * expecting updated totals gets nothing back.
     */
    override fun updatePriceDeliveryModes(guid: String, cartPricesWS: CartPricesWS): Call<CartWS>{
        return delegate.returningResponse(null).updatePriceDeliveryModes(guid, cartPricesWS)
    }

    override fun updateDeliveryMode(guid: String, deliveryModeUpdateWS: DeliveryModeUpdateWS): Call<Unit>{
        return delegate.returningResponse(null).updateDeliveryMode(guid, deliveryModeUpdateWS)
    }

    override fun updateCartToPaypal(guid: String, paypalResponseWS: PaypalResponseWS): Call<Unit>{
        return delegate.returningResponse(null).updateCartToPaypal(guid, paypalResponseWS)
    }

    /**
     * guid, cashRegister and partialClear are passed on only to reach the matching proxy method.
     * Every combination, including nulls for both flags, returns the same cart parsed from
     * users_carts_current.json.
     */
    override fun getCurrentCart(guid: String, cashRegister: Boolean?, partialClear: Boolean?): Call<CartWS>? {
            val typeOfObject = CartWS::class.java
            val moshi = Moshi.Builder().build().adapter(typeOfObject)
            return try {
                val jsonFileContents =
                    FileUtils.readJSONFromAssetsFolder("users_carts_current.json")
                // The parsed cart becomes the body unchanged, so any totals or entries a test
                // checks come straight from the asset file.
                val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? CartWS
                delegate.returningResponse(cartWebserviceResponse).getCurrentCart(
                    guid,
                    cashRegister,
                    partialClear
                )
            } catch (e: IOException) {
                Timber.e(e)
                null
            }

    }

    override fun addPromoCode(guid: String, promoCodeWS: PromoCodeWS): Call<Unit> {
        return delegate.returningResponse(null).addPromoCode(guid, promoCodeWS)
    }

    override fun removePromoCode(guid: String, voucherCode: String): Call<Unit> {
        return delegate.returningResponse(null).removePromoCode(guid, voucherCode)
    }

    override fun addGiftCard(guid: String, giftCardWS: CartGiftCardWS): Call<Unit> {
        return delegate.returningResponse(null).addGiftCard(guid, giftCardWS)
    }

    override fun removeGiftCard(guid: String, giftCardWS: CartGiftCardWS): Call<Unit> {
        return delegate.returningResponse(null).removeGiftCard(guid, giftCardWS)
    }

    /**
     * Whatever product, sku or entry number is added, the cart from add_product_to_cart.json comes
     * back. Repeated adds therefore show the same cart rather than one that grows.
     */
    override fun addCurrentCartEntry(
        guid: String,
        cartAddWS: CartAddWS,
        productId: String, productSku: String, entryNumber: String?
    ): Call<CartWS>? {
        val typeOfObject = CartWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("add_product_to_cart.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? CartWS
            // All five arguments, including a null entryNumber, are passed to the proxy only to
            // select addCurrentCartEntry. They do not alter the parsed cart.
            delegate.returningResponse(cartWebserviceResponse).addCurrentCartEntry(guid, cartAddWS, productId, productSku, entryNumber )

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * entryNumber may be null. The body is null either way, so no entry is actually removed and a
     * later getCurrentCart still returns the file-backed cart.
     */
    override fun deleteCurrentCartEntry(
        guid: String,
        entryNumber: Int?
    ): Call<Unit> {
        return delegate.returningResponse(null).deleteCurrentCartEntry(guid, entryNumber)
    }

    /**
     * The edit is not recorded: the Call carries no body, and a later cart fetch still reads the
     * unchanged asset.
     */
    override fun editCurrentCartEntry(
        guid: String,
        cartEditWS: CartEditWS,
        productId: String,
        productSku: String,
        entryNumber: String?
    ): Call<Unit> {
        return delegate.returningResponse(null).editCurrentCartEntry(guid, cartEditWS, productId, productSku, entryNumber )
    }

    /**
     * Shares submit_reservation_successfully.json with submitReservation, so an update and a fresh
     * submit give identical reservation info whatever the reservationId.
     */
    override fun updateReservation(
        reservationId: String,
        submitReservationWS: SubmitReservationWS
    ): Call<EventReservationInfoWS>? {

        val typeOfObject = EventReservationInfoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents =  FileUtils.readJSONFromAssetsFolder("submit_reservation_successfully.json")
            val eventReservationInfo = moshi.fromJson(jsonFileContents) as? EventReservationInfoWS
            delegate.returningResponse(eventReservationInfo).updateReservation(reservationId, submitReservationWS)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Declining gives a null body and does not affect what getReservationById later returns for
     * the same id.
     */
    override fun declineReservation(reservationId: String): Call<Unit> {
        return delegate.returningResponse(null).declineReservation(reservationId)
    }

    /**
     * Reads redeem_head_start_successfully.json for every reservation id and redeem body. A read
     * or parse IOException is logged and yields null.
     */
    override fun redeemHeadStart(
        reservationId: String,
        headStartRedeemBodyWS: HeadStartRedeemBodyWS
    ): Call<EventReservationInfoWS>? {
        val typeOfObject = EventReservationInfoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents =  FileUtils.readJSONFromAssetsFolder("redeem_head_start_successfully.json")
            val eventReservationInfo = moshi.fromJson(jsonFileContents) as? EventReservationInfoWS
            delegate.returningResponse(eventReservationInfo).redeemHeadStart(reservationId, headStartRedeemBodyWS)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Builds the same reservation response as updateReservation, from the same asset. Only the
     * proxied method differs, so the delegate's behavior is applied under the submitReservation
     * signature.
     */
    override fun submitReservation(submitReservationWS: SubmitReservationWS): Call<EventReservationInfoWS>? {
        val typeOfObject = EventReservationInfoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents =  FileUtils.readJSONFromAssetsFolder("submit_reservation_successfully.json")
            val eventReservationInfo = moshi.fromJson(jsonFileContents) as? EventReservationInfoWS
            delegate.returningResponse(eventReservationInfo).submitReservation(submitReservationWS)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * The reservation state comes from the id. For example, "5c2fa931bb5ac41654cc6436" selects
     * get_reservation_confirmed_successfully.json. In unit-test mode that file is read by name
     * through FileUtils. Otherwise a file of the same name is opened relative to the process
     * working directory. Ids that are not listed fall through to a lost-state file in both
     * branches. Matching is exact and case-sensitive.
     */
    override fun getReservationById(reservationId: String): Call<EventReservationInfoWS>? {
        val typeOfObject = EventReservationInfoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents =
                if(ManifestUtils.isUnitTest(mContext)) FileUtils.readJSONFromAssetsFolder(when (reservationId) {
                    "5c2fa931bb5ac41654cc6434" -> "get_reservation_expired_successfully.json"
                    "5c2fa931bb5ac41654cc6435" -> "get_reservation_declined_successfully.json"
                    "5c2fa931bb5ac41654cc6436" -> "get_reservation_confirmed_successfully.json"
                    "5c2fa931bb5ac41654cc6437" -> "get_reservation_purchased_successfully.json"
                    "5c2fa931bb5ac41654cc6438" -> "get_reservation_missed_successfully.json"
                    "5c545ab6bc5d8d18cc8d7186" -> "get_reservation_waitlisted_successfully.json"
                    "5c6dd13bd86de421782aa5c0" -> "get_reservation_awarded_successfully.json"
                    else -> "assets/get_reservation_lost_successfully.json"
                })
                else {
                    // Known reservation ids read their own file, everything else falls back to the "lost" asset
                    var stream: InputStream = mContext.assets.open("get_reservation_lost_successfully.json")
                    // The default asset stream is opened before this when, so an id that is not
                    // listed keeps it. A listed id swaps in a FileInputStream. If that file does
                    // not exist, the FileInputStream throws FileNotFoundException, an IOException
                    // that the handler below logs before returning null.
                    when (reservationId) {
                        "5c2fa931bb5ac41654cc6434" -> stream = FileInputStream(File("get_reservation_expired_successfully.json"))
                        "5c2fa931bb5ac41654cc6435" -> stream = FileInputStream(File("get_reservation_declined_successfully.json"))
                        "5c2fa931bb5ac41654cc6436" -> stream = FileInputStream(File("get_reservation_confirmed_successfully.json"))
                        "5c2fa931bb5ac41654cc6437" -> stream = FileInputStream(File("get_reservation_purchased_successfully.json"))
                        "5c2fa931bb5ac41654cc6438" -> stream = FileInputStream(File("get_reservation_missed_successfully.json"))
                        "5c545ab6bc5d8d18cc8d7186" -> stream = FileInputStream(File("get_reservation_waitlisted_successfully.json"))
                        "5c6dd13bd86de421782aa5c0" -> stream = FileInputStream(File("get_reservation_awarded_successfully.json"))
                    }
                    FileUtils.readJSONFromRawFolder(stream)
                }
            // Both branches converge here: the chosen JSON is parsed once. The reservationId is
            // then passed only to select the proxy method, not to filter the parsed data.
            val eventReservationInfo = moshi.fromJson(jsonFileContents) as? EventReservationInfoWS
            delegate.returningResponse(eventReservationInfo).getReservationById(reservationId)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * In unit-test mode the confirmed-state asset is read. Otherwise
     * get_reservation_lost_successfully.json is opened from the working directory. The
     * reservationId plays no part in choosing the file.
     */
    override fun confirmReservation(reservationId: String): Call<EventReservationInfoWS>? {
        val typeOfObject = EventReservationInfoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents =
                if(ManifestUtils.isUnitTest(mContext)) FileUtils.readJSONFromAssetsFolder("get_reservation_confirmed_successfully.json")
                else FileUtils.readJSONFromRawFolder(FileInputStream(( File("get_reservation_lost_successfully.json"))))
            val eventReservationInfo = moshi.fromJson(jsonFileContents) as? EventReservationInfoWS
            delegate.returningResponse(eventReservationInfo).confirmReservation(reservationId)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * No preferred store is returned: the body is null, and savePreferredStore does not change
     * that for later calls.
     */
    override fun getPreferredStore(): Call<PreferredStoreWS> {
        return delegate.returningResponse(null).getPreferredStore()
    }


    override fun savePreferredStore(setPreferredStoreWS: SetPreferredStoreWS): Call<PreferredStoreWS>{
        return delegate.returningResponse(null).savePreferredStore(setPreferredStoreWS)
    }

    /**
     * Returns null without using the delegate, so no mock delay or failure applies and the caller
     * receives no Call to enqueue.
     */
    override fun deletePreferredStore(): Call<Unit>? {
        return null
    }

    /**
     * Returns a null body where a list is declared, so callers must not assume an empty list.
     */
    override fun validateEuropeAddress(validateEuropeAddressWS: ValidateEuropeAddressWS): Call<List<ValidateEuropeAddressWS>> {
        return delegate.returningResponse(null).validateEuropeAddress(validateEuropeAddressWS)
    }

    override fun getKlarnaLearnMore(klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS): Call<KlarnaLearnMoreResponseWS>{
        return delegate.returningResponse(null).getKlarnaLearnMore(klarnaLearnMoreRequestWS)
    }

    /**
     * currentPage doubles as an index into a two-entry array: 0 selects product_search_1.json and
     * 1 selects product_search_2.json. A null currentPage returns null. Any other value throws
     * ArrayIndexOutOfBoundsException, which the IOException handler does not catch. The proxy
     * receives a new empty HashMap instead of searchQueryParameters, which leaves the body
     * unchanged.
     */
    override fun getProductSearchNextPageResults(
        @Query("currentPage") currentPage: Int?, @Query("pageSize") pageSize: Int?, @Query("query") query: String?, @Query("sort") sort: String?,
        @QueryMap searchQueryParameters: HashMap<String, String>
    ): Call<ProductSearchPaginatedResponseWS>? {
        // Both page files are read on every call, before the try block, so the handler below
        // covers only the lookup and the parse.
        val productSearchResultsToChooseFrom = arrayOf(
            FileUtils.readJSONFromAssetsFolder("product_search_1.json"),
            FileUtils.readJSONFromAssetsFolder("product_search_2.json")
        )

        val typeOfObject = ProductSearchPaginatedResponseWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)
        return try {
            // toInt() on an Int returns the same value. The elvis return exits the whole method
            // with null, not just the try expression.
            val index = currentPage?.toInt() ?: return null
            val jsonFileContents = productSearchResultsToChooseFrom[index]
            val productSearchPage =
                moshi.fromJson(jsonFileContents) as? ProductSearchPaginatedResponseWS
            delegate.returningResponse(productSearchPage)
                .getProductSearchNextPageResults(
                    index,
                    pageSize,
                    query,
                    sort,
                    HashMap()
                )
        } catch (e: IOException) {
            // Logs the class name and the exception message through a format string, so the stack
            // trace is not recorded here, unlike the Timber.e(e) handlers elsewhere.
            Timber.e("%s %s", MockWebServiceRequest::class.java.name, e.message)
            null
        }
    }

    override fun getOrderStatus(@Body orderStatusWS: OrderStatusWS): Call<OrderDetailsWS> {
        TODO("Not yet implemented")
    }

    /**
     * page selects one of three files, and the file suffix equals the page number: page 2 reads
     * my_orders_2.json. Product search differs, since its page 0 reads suffix 1. A null page
     * returns null. A negative page or a page of 3 or more throws ArrayIndexOutOfBoundsException,
     * which the IOException handler does not catch.
     */
    override fun getOrderNextPageResults(page: Int?, pageSize: Int?): Call<MyOrderPaginatedResponseWS>? {
        // All three order pages are read before the try block on every call, even though only one
        // of them becomes the body.
        val orderResultsToChooseFrom = arrayOf(
            FileUtils.readJSONFromAssetsFolder("my_orders_0.json"),
            FileUtils.readJSONFromAssetsFolder("my_orders_1.json"),
            FileUtils.readJSONFromAssetsFolder("my_orders_2.json")
        )

        val typeOfObject = MyOrderPaginatedResponseWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)
        return try {
            val index = page?.toInt() ?: return null
            val jsonFileContents = orderResultsToChooseFrom[index]
            val productSearchPage =
                moshi.fromJson(jsonFileContents) as? MyOrderPaginatedResponseWS
            // pageSize is passed to the proxy but never trims the parsed page, so the number of
            // orders is whatever the chosen file holds.
            delegate.returningResponse(productSearchPage)
                .getOrderNextPageResults(
                    index,
                    pageSize
                )
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getOrderDetails(@Path("orderId") orderId: String): Call<OrderDetailsWS> {
        TODO("Not yet implemented")
    }

    /**
     * The three saveVIP versions each give a null body and differ only in which proxy method
     * carries the delegate's behavior.
     */
    override fun saveVIP(registerVipWS: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).saveVIP(registerVipWS)
    }

    override fun saveVIPV3(registerVipWS: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).saveVIPV3(registerVipWS)
    }

    override fun saveVIPV4(registerVipWS: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).saveVIPV4(registerVipWS)
    }

    /**
     * Types.newParameterizedType builds the List<HomeNavWS> type that a class literal cannot
     * express, so Moshi produces a list adapter instead of one for a single HomeNavWS.
     */
    override fun getHomeNavigation(): Call<List<HomeNavWS>> {
            val typeOfObjectsList = Types.newParameterizedType(List::class.java, HomeNavWS::class.java)
            val moshi = Moshi.Builder().build().adapter<List<HomeNavWS>>(typeOfObjectsList)
            val siteId = ManifestUtils.getSiteId(mContext)
            // A site id of "fleu" selects home_nav_eu.json. Any other value, including null or
            // blank, falls to home_nav.json.
            val mockData = when {
                siteId.isNotNullOrBlank() && siteId == "fleu" -> "home_nav_eu.json"
                else -> "home_nav.json"
            }

        // The site id lookup and the adapter setup run outside the try block. Only the file read
        // and the parse are guarded.
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder(mockData)
            val homeNavResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(homeNavResponse).getHomeNavigation()

        } catch (e: IOException) {
            // Unlike most file-backed methods, a failure still returns a Call, here with a null
            // body, which keeps the non-null return type.
            Timber.e(e)
            delegate.returningResponse(null).getHomeNavigation()
        }
    }

    /**
     * language is ignored. V2 calls getHomeNavigation, so it gets the same site-based file and the
     * delegate's behavior for the unversioned method.
     */
    override fun getHomeNavigationV2(language: String): Call<List<HomeNavWS>> {
        return getHomeNavigation()
    }

    /**
     * Returns null without a Call, so shop navigation never loads under this mock.
     */
    override fun getShopNavigation(language: String): Call<List<HomeNavWS>>? {return null}

    /**
     * Every query and coordinate pair gets the store page from where_to_buy.json. A read or parse
     * IOException is logged and yields null.
     */
    override fun getProductLaunchLocator(query: String?, lat: Double?, lon: Double?, pageSize: Int?): Call<StoreFinderSearchPageWS>? {
        val typeOfObject = StoreFinderSearchPageWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)
        return try {

            val jsonFileContents =  FileUtils.readJSONFromAssetsFolder("where_to_buy.json")
            val storeFinderSearchPageWSPage = moshi.fromJson(jsonFileContents) as? StoreFinderSearchPageWS
            delegate.returningResponse(storeFinderSearchPageWSPage).getProductLaunchLocator(query, lat, lon, pageSize)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Any non-null currentPage, including 0, reads launch_store_filter_procedure.json. Only a null
     * currentPage reads where_to_buy.json. cityName and size play no part in the choice.
     */
    override fun getProductLaunchLocator(cityName: String?, size: String?, currentPage: Int?): Call<StoreFinderSearchPageWS>? {
        val typeOfObject = StoreFinderSearchPageWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)
        return try {

            val jsonFileContents = if (currentPage != null) FileUtils.readJSONFromAssetsFolder("launch_store_filter_procedure.json") else FileUtils.readJSONFromAssetsFolder("where_to_buy.json")
            val storeFinderSearchPageWSPage = moshi.fromJson(jsonFileContents) as? StoreFinderSearchPageWS
            delegate.returningResponse(storeFinderSearchPageWSPage).getProductLaunchLocator(cityName, size, currentPage )

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Rearranges the arguments into the city-based overload with cityName null, so this overload
     * always reaches the default store_locator.json branch. For example, lat 40.7 with lon -74.0
     * still reads store_locator.json because no city is given.
     */
    override fun getStores(
        @Query("lat") lat: Double?, @Query("lon") lon: Double?, @Query("size") size: String?,
        @Query("sku") sku: String?, @Query("qty") qty: Int?,
        @Query("currentPage") currentPage: Int?, @Query("pageSize") pageSize: Int?
    ): Call<StoreFinderSearchPageWS>? {
        // Eight arguments match only the city-based overload, so this is not a recursive call to
        // itself.
        return getStores(null, size, sku, qty, lat, lon, currentPage, pageSize)
    }

    override fun getStores(
        @Query("cityName") cityName: String?, @Query("size") size: String?, @Query("sku") sku: String?,
        @Query("qty") qty: Int?, @Query("lat") lat: Double?, @Query("lon") lon: Double?,
        @Query("currentPage") currentPage: Int?, @Query("pageSize") pageSize: Int?
    ): Call<StoreFinderSearchPageWS>? {
        val typeOfObject = StoreFinderSearchPageWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)
        return try {

            // String?.equals with ignoreCase returns false for a null receiver, so a null city
            // falls to the default file. "NEWYORK" matches the New York file, but "New York" with
            // a space does not.
            val jsonFileContents = when {
                cityName.equals("newyork", ignoreCase = true) -> FileUtils.readJSONFromAssetsFolder("store_locator_newyork.json")
                cityName.equals("texas", ignoreCase = true) -> FileUtils.readJSONFromAssetsFolder("store_locator_texas.json")
                else -> FileUtils.readJSONFromAssetsFolder("store_locator.json")
            }
            val storeFinderSearchPageWSPage = moshi.fromJson(jsonFileContents) as? StoreFinderSearchPageWS
            // The original argument order is passed back to the proxy, so the mock behavior is
            // applied to the city-based getStores signature.
            delegate.returningResponse(storeFinderSearchPageWSPage).getStores(cityName, size, sku, qty, lat, lon, currentPage, pageSize )

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * With a userId the body comes from MockUserResponse for that user; otherwise it comes from
     * the overload that takes only the Context. The possibly null userId is also passed to the
     * proxy unchanged.
     */
    override fun getReleaseCalendar(userId: String?): Call<ReleaseListWS> {

        return delegate.returningResponse(
            if (userId != null) MockUserResponse.generateReleaseCalendarResponseBasedOnUser(mContext, userId)
            else MockUserResponse.generateReleaseCalendarResponseBasedOnUser(mContext)
        ).getReleaseCalendar(userId)
    }

    /**
     * Every store id gets the same one-element list, built here on each call. storeID only selects
     * the proxied method.
     */
    override fun getReleasesForStore(@Path("storeID") storeID: String): Call<List<ReleaseCalendarProductWS>> {
        val releaseData = arrayListOf(
            ReleaseCalendarProductWS("Boy",

            "Oct 31 2017 16:06:34 GMT+0000",
            "Timberland",
            "/product/timberland----premium-waterproof-boots--boys-preschool/12709.html",
            "Nov 02 2017 21:00:30 GMT+0000",
            "12709",
            "Timberland 6\" Premium Waterproof Boots",
            "https://images.shopexample.example/pi/12709/large/12709.jpeg",
            "https://images.shopexample.example/is/image/EBFL2/LOGO-JORDANB?wid=400&hei=400&fmt=png-alpha",
            "$84.99",
            "1 - 13.5",
            "Wheat",
            "Pre-School",
            "Nov 02 2017 16:00:30",
            null,
            false,
            false,
            0L,
            0)
        )
        // The inline list becomes the body directly, with no asset file or Moshi parse involved,
        // so this method has no IOException route.
        return delegate.returningResponse(releaseData).getReleasesForStore(storeID)
    }

    /**
     * All five account-info versions answer with a UserWS from
     * MockUserResponse.generateGetUserResponse. They differ only in which proxy method carries the
     * delegate's behavior.
     */
    override fun getUserAccountInfo(): Call<UserWS> {
        return delegate.returningResponse(MockUserResponse.generateGetUserResponse()).getUserAccountInfo()
    }

    override fun getUserAccountInfoV2(): Call<UserWS> {
        return delegate.returningResponse(MockUserResponse.generateGetUserResponse()).getUserAccountInfoV2()
    }

    override fun getUserAccountInfoV3(): Call<UserWS> {
        return delegate.returningResponse(MockUserResponse.generateGetUserResponse()).getUserAccountInfoV3()
    }

    override fun getUserAccountInfoV4(): Call<UserWS> {
        return delegate.returningResponse(MockUserResponse.generateGetUserResponse()).getUserAccountInfoV4()
    }

    override fun getUserAccountInfoV5(): Call<UserWS> {
        return delegate.returningResponse(MockUserResponse.generateGetUserResponse()).getUserAccountInfoV5()
    }

    /**
     * The body depends on login.uid, which is passed with the Context to
     * MockUserResponse.generateAuthResponse. All five login versions share that rule.
     */
    override fun login(@Body login: LoginWS): Call<AuthWS> {
        return delegate.returningResponse(MockUserResponse.generateAuthResponse(login.uid, mContext)).login(login)
    }

    override fun loginV2(@Body login: LoginWS): Call<AuthWS> {
        return delegate.returningResponse(MockUserResponse.generateAuthResponse(login.uid, mContext)).loginV2(login)
    }

    override fun loginV3(login: LoginWS): Call<AuthWS> {
        return delegate.returningResponse(MockUserResponse.generateAuthResponse(login.uid, mContext)).loginV3(login)
    }

    override fun loginV4(login: LoginWS): Call<AuthWS> {
        return delegate.returningResponse(MockUserResponse.generateAuthResponse(login.uid, mContext)).loginV4(login)
    }

    override fun loginV5(login: LoginWS): Call<AuthWS> {
        return delegate.returningResponse(MockUserResponse.generateAuthResponse(login.uid, mContext)).loginV5(login)
    }

    /**
     * All four CT login URL versions give a null CTLoginWS body, so no login URL is available
     * under this mock.
     */
    override fun ctLoginUrlV2(): Call<CTLoginWS> {
        return delegate.returningResponse(null).ctLoginUrlV2()
    }

    override fun ctLoginUrlV3(): Call<CTLoginWS> {
        return delegate.returningResponse(null).ctLoginUrlV3()
    }

    override fun ctLoginUrlV4(): Call<CTLoginWS> {
        return delegate.returningResponse(null).ctLoginUrlV4()
    }

    override fun ctLoginUrlV5(): Call<CTLoginWS> {
        return delegate.returningResponse(null).ctLoginUrlV5()
    }

    /**
     * logout.json is shared by all five logout versions. No as? cast is needed here because
     * fromJson already yields LogoutWS?.
     */
    override fun logout(): Call<LogoutWS>? {
        val typeOfObjectsList = LogoutWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("logout.json")
            val logoutResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(logoutResponse).logout()

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Same asset and parse as logout; only the proxied method is logoutV2.
     */
    override fun logoutV2(): Call<LogoutWS>? {
        val typeOfObjectsList = LogoutWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("logout.json")
            val logoutResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(logoutResponse).logoutV2()

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun logoutV3(): Call<LogoutWS>? {
        val typeOfObjectsList = LogoutWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("logout.json")
            val logoutResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(logoutResponse).logoutV3()

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun logoutV4(): Call<LogoutWS>? {
        val typeOfObjectsList = LogoutWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("logout.json")
            val logoutResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(logoutResponse).logoutV4()


        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun logoutV5(): Call<LogoutWS>? {
        val typeOfObjectsList = LogoutWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("logout.json")
            val logoutResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(logoutResponse).logoutV5()

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * The auto-login status comes from MockUserResponse.generateAutoLoginResponse, keyed on
     * autoLogin.userId. The V3 to V5 versions below apply the same rule.
     */
    override fun autoLogin(@Body autoLogin: AutoLoginWS): Call<AutoLoginStatusWS> {
        return delegate.returningResponse(
            MockUserResponse.generateAutoLoginResponse(autoLogin.userId)).autoLogin(autoLogin)
    }

    override fun autoLoginV3(@Body autoLogin: AutoLoginWS): Call<AutoLoginStatusWS> {
        return delegate.returningResponse(
            MockUserResponse.generateAutoLoginResponse(autoLogin.userId)).autoLoginV3(autoLogin)
    }

    override fun autoLoginV4(@Body autoLogin: AutoLoginWS): Call<AutoLoginStatusWS> {
        return delegate.returningResponse(
            MockUserResponse.generateAutoLoginResponse(autoLogin.userId)).autoLoginV4(autoLogin)
    }

    override fun autoLoginV5(@Body autoLogin: AutoLoginWS): Call<AutoLoginStatusWS> {
        return delegate.returningResponse(
            MockUserResponse.generateAutoLoginResponse(autoLogin.userId)).autoLoginV5(autoLogin)
    }

    /**
     * The Twilio endpoints stay unanswered here.
     */
    override fun getTwilioAccessToken(cCustomerId: String): Call<TwilioAccessTokenWS> {
        TODO("Not yet implemented")
    }

    override fun getTwilioChallenge(twilioChallenge: TwilioChallengeWS): Call<Unit> {
        TODO("Not yet implemented")
    }

    /**
     * VIP registration returns a null body in all three versions, and the RegisterVipWS content is
     * never read.
     */
    override fun registerVip(@Body registerVip: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).registerVip(registerVip)
    }

    override fun registerVipV3(@Body registerVip: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).registerVipV3(registerVip)
    }

    override fun registerVipV4(@Body registerVip: RegisterVipWS): Call<Unit> {
        return delegate.returningResponse(null).registerVipV4(registerVip)
    }

    /**
     * Changing the login returns a null body, and the new login is not reflected in later
     * account-info calls.
     */
    override fun changeLogin(@Body changeLogin: ChangeLoginWS): Call<Unit> {
        return delegate.returningResponse(null).changeLogin(changeLogin)
    }

    /**
     * ws may be null in the versioned variants. A null ws still produces a Call because the body
     * never depends on it.
     */
    override fun changeLoginV3(ws: ChangeLoginWS?): Call<Unit> {
        return delegate.returningResponse(null).changeLoginV3(ws)
    }

    override fun changeLoginV4(ws: ChangeLoginWS?): Call<Unit> {
        return delegate.returningResponse(null).changeLoginV4(ws)
    }

    override fun changeLoginV5(ws: ChangeLoginWS?): Call<Unit> {
        return delegate.returningResponse(null).changeLoginV5(ws)
    }
    /**
     * The name change is not stored, so getUserAccountInfo keeps returning the generated user
     * unchanged.
     */
    override fun changeName(@Body changeName: ChangeNameWS): Call<Unit> {
        return delegate.returningResponse(null).changeName(changeName)
    }

    override fun changeNameV2(ws: ChangeNameWS?): Call<Unit> {
        return delegate.returningResponse(null).changeNameV2(ws)
    }

    override fun changeNameV3(ws: ChangeNameWS?): Call<Unit> {
        return delegate.returningResponse(null).changeNameV3(ws)
    }

    override fun changeNameV4(ws: ChangeNameWS?): Call<Unit> {
        return delegate.returningResponse(null).changeNameV4(ws)
    }

    override fun changeNameV5(ws: ChangeNameWS?): Call<Unit> {
        return delegate.returningResponse(null).changeNameV5(ws)
    }

    /**
     * Every birthday-change version, including the unversioned one, accepts a nullable body and
     * answers with a null body.
     */
    override fun changeBirthday(ws: ChangeBirthdayWS?): Call<Unit> {
        return delegate.returningResponse(null).changeBirthday(ws)
    }

    override fun changeBirthdayV2(ws: ChangeBirthdayWS?): Call<Unit> {
        return delegate.returningResponse(null).changeBirthdayV2(ws)
    }

    override fun changeBirthdayV3(ws: ChangeBirthdayWS?): Call<Unit> {
        return delegate.returningResponse(null).changeBirthdayV3(ws)
    }

    override fun changeBirthdayV4(ws: ChangeBirthdayWS?): Call<Unit> {
        return delegate.returningResponse(null).changeBirthdayV4(ws)
    }

    override fun changeBirthdayV5(ws: ChangeBirthdayWS?): Call<Unit> {
        return delegate.returningResponse(null).changeBirthdayV5(ws)
    }

    /**
     * Postal-code changes exist only as V2 to V5 here. All four return a null body and accept a
     * null ws.
     */
    override fun changePostalCodeV2(ws: ChangePostalCodeWS?): Call<Unit> {
        return delegate.returningResponse(null).changePostalCodeV2(ws)
    }

    override fun changePostalCodeV3(ws: ChangePostalCodeWS?): Call<Unit> {
        return delegate.returningResponse(null).changePostalCodeV3(ws)
    }

    override fun changePostalCodeV4(ws: ChangePostalCodeWS?): Call<Unit> {
        return delegate.returningResponse(null).changePostalCodeV4(ws)
    }

    override fun changePostalCodeV5(ws: ChangePostalCodeWS?): Call<Unit> {
        return delegate.returningResponse(null).changePostalCodeV5(ws)
    }

    /**
     * Phone-number changes follow the same null-body rule as the postal-code variants above.
     */
    override fun changePhoneNumberV2(ws: ChangePhoneNumberWS?): Call<Unit> {
        return delegate.returningResponse(null).changePhoneNumberV2(ws)
    }

    override fun changePhoneNumberV3(ws: ChangePhoneNumberWS?): Call<Unit> {
        return delegate.returningResponse(null).changePhoneNumberV3(ws)
    }

    override fun changePhoneNumberV4(ws: ChangePhoneNumberWS?): Call<Unit> {
        return delegate.returningResponse(null).changePhoneNumberV4(ws)
    }

    override fun changePhoneNumberV5(ws: ChangePhoneNumberWS?): Call<Unit> {
        return delegate.returningResponse(null).changePhoneNumberV5(ws)
    }

    /**
     * language plays no part in the result: promo_offers.json is read for every language. A read
     * or parse IOException returns null.
     */
    override fun getPromoCode(language: String): Call<PromoWS>? {
        val typeOfObjectsList = PromoWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("promo_offers.json")
            val promoResponse = moshi.fromJson(jsonFileContents)
            delegate.returningResponse(promoResponse).getPromoCode(language)

        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * The VIP offers come from vip_offer.json. A missing or malformed file returns null rather
     * than an empty offer list.
     */
    override fun getVipOffers(): Call<VipOfferResponseWS>? {
        val typeOfObjectsList = VipOfferResponseWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("vip_offer.json")
            val vipResponse = moshi.fromJson(jsonFileContents) as? VipOfferResponseWS
            delegate.returningResponse(vipResponse).getVipOffers()


        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns null without a Call, as does each CCore cart method below, so callers of these
     * nullable signatures must treat null as no response.
     */
    override fun updatePaymentAddress(guid: String, paymentAddressWS: AddressWS): Call<Unit>? {
        return null
    }

    /**
     * The CCore cart endpoints all return null directly, so no CCore cart data is produced under
     * this mock.
     */
    override fun getCCoreUpdatedCart(site: String): Call<CCoreCartWS>? {
        return null
    }

    override fun getCCoreCurrentCart(site: String): Call<CCoreCartWS>? {
        return null
    }

    override fun deleteCCoreCurrentCartEntry(site: String, cartItemId: String): Call<CCoreCartWS>? {
        return null
    }

    override fun placeCCoreOrder(site: String, cCoreCartOrderWS: CCoreCartOrderWS): Call<CCoreCartOrderSummaryWS>? {
        return null
    }

    override fun editCCoreCartItem(site: String, cCoreCartEditItemWS: CCoreCartEditItemWS): Call<CCoreCartWS>? {
        return null
    }

    override fun getCCoreDeliveryModes(site: String, regionIsocodeShort: String): Call<CCoreDeliveryModesWS>? {
        return null
    }

    override fun updateCCoreDeliveryMode(
        site: String,
        cCoreEditDeliveryModeWS: CCoreEditDeliveryModeWS
    ): Call<CCoreCartWS>? {
        return null
    }

    override fun updateCCoreShipMethod(site: String, cCoreCartAddWS: CCoreCartAddWS): Call<CCoreCartWS>? {
        return null
    }

    override fun updateShippingAddress(guid: String, updateShippingAddressWS: UpdateShippingAddressWS): Call<Unit>? {
        return null
    }

    override fun setCCoreShippingBillingAddress(site: String, cCoreCartAddressWS: CCoreCartAddressWS): Call<Unit>? {
        return null
    }

    override fun addShippingAddress(guid: String, shippingAddressWS: ShippingAddressWS): Call<Unit>? {
        return null
    }

    override fun addCCoreCurrentCart(
        site: String,
        cCoreCartAddWS: CCoreCartAddWS,
        productId: String?,
        productSku: String?,
        entryNumber: String?
    ): Call<CCoreCartWS>? {
        return null
    }

    override fun addCCorePromo(site: String, promoCode: CCoreCartPromoWS): Call<CCoreCartWS>? {
        return null
    }

    override fun removeCCorePromo(site: String, promoCode: CCoreCartPromoWS): Call<CCoreCartWS>? {
        return null
    }

    override fun addCCoreGiftCard(
        site: String,
        cCoreCartAddGiftCardWS: CCoreCartAddGiftCardWS
    ): Call<CCoreCartWS>? {
        return null
    }

    override fun removeCCoreGiftCard(site: String, giftCardNumber: String): Call<CCoreCartWS>? {
        return null
    }

    override fun addCCorePayPal(site: String, cCoreAddPayPalWS: CCoreAddPayPalWS): Call<CCoreCartWS>? {
        return null
    }

    /**
     * Ignores the submitted address and answers with one fixed AddressWS built by
     * convertToAddressWS with id "0". A saved address therefore always comes back with the same id
     * and fields.
     */
    override fun saveAddress(@Body addressBookWS: AddressWS): Call<AddressWS> {
        val addressWS = convertToAddressWS("0", "Alex", "Sample", "100 Example Street", "Springfield", "TX", "00000", "United States", "555-010-0199", true, true)
        return delegate.returningResponse(addressWS).saveAddress(addressBookWS)
    }

    /**
     * Versions V3 to V5 build the same fixed address, so switching versions does not change the
     * returned data.
     */
    override fun saveAddressV3(@Body addressBookWS: AddressWS): Call<AddressWS> {
        val addressWS = convertToAddressWS("0", "Alex", "Sample", "100 Example Street", "Springfield", "TX", "00000", "United States", "555-010-0199", true, true)
        return delegate.returningResponse(addressWS).saveAddressV3(addressBookWS)
    }

    override fun saveAddressV4(@Body addressBookWS: AddressWS): Call<AddressWS> {
        val addressWS = convertToAddressWS("0", "Alex", "Sample", "100 Example Street", "Springfield", "TX", "00000", "United States", "555-010-0199", true, true)
        return delegate.returningResponse(addressWS).saveAddressV4(addressBookWS)
    }

    override fun saveAddressV5(@Body addressBookWS: AddressWS): Call<AddressWS> {
        val addressWS = convertToAddressWS("0", "Alex", "Sample", "100 Example Street", "Springfield", "TX", "00000", "United States", "555-010-0199", true, true)
        return delegate.returningResponse(addressWS).saveAddressV5(addressBookWS)
    }

    /**
     * Address updates return a null body. The V3 to V5 versions below differ only in the proxied
     * method.
     */
    override fun updateAddress(@Body updateAddress: UpdateAddressWS, addressId: String): Call<Unit> {
        return delegate.returningResponse(null).updateAddress(updateAddress, addressId)
    }

    override fun updateAddressV3(@Body updateAddress: UpdateAddressWS, addressId: String): Call<Unit> {
        return delegate.returningResponse(null).updateAddressV3(updateAddress, addressId)
    }

    override fun updateAddressV4(@Body updateAddress: UpdateAddressWS, addressId: String): Call<Unit> {
        return delegate.returningResponse(null).updateAddressV4(updateAddress, addressId)
    }

    override fun updateAddressV5(@Body updateAddress: UpdateAddressWS, addressId: String): Call<Unit> {
        return delegate.returningResponse(null).updateAddressV5(updateAddress, addressId)
    }

    /**
     * Deleting an address returns a null body and does not change what getUserAddressesList reads
     * from user_addresses.json.
     */
    override fun deleteAddress(id: String): Call<Unit> {
        return delegate.returningResponse(null).deleteAddress(id)
    }

    override fun deleteAddressV3(id: String): Call<Unit> {
        return delegate.returningResponse(null).deleteAddressV3(id)
    }

    override fun deleteAddressV4(id: String): Call<Unit> {
        return delegate.returningResponse(null).deleteAddressV4(id)
    }

    override fun deleteAddressV5(id: String): Call<Unit> {
        return delegate.returningResponse(null).deleteAddressV5(id)
    }

    override fun setGuestEmail(guid: String, email: String): Call<Unit> {
        return delegate.returningResponse(null).setGuestEmail("current", "test@test.com")
    }

    /**
     * Payment completion returns a null OrderWS body, both here and in V2.
     */
    override fun completePayment(completePaymentWS: CompletePaymentWS): Call<OrderWS> {
        return delegate.returningResponse(null).completePayment(completePaymentWS)
    }

    override fun completePaymentV2(completePaymentWS: CompletePaymentWS): Call<OrderWS> {
        return delegate.returningResponse(null).completePaymentV2(completePaymentWS)
    }

    /**
     * Returns a PaymentWS whose string fields are empty and whose nested CardTypeWS has empty
     * fields. Both addAUserPayment variants below return the same value.
     */
    override fun completeAddCard(completeAddCardWS: CompleteAddCardWS): Call<PaymentWS> {
        val addPaymentWSResponse = PaymentWS("", CardTypeWS("",""),"","","",false,"",null,"")
        return delegate.returningResponse(addPaymentWSResponse).completeAddCard(completeAddCardWS)
    }

    /**
     * The submitted paymentWS is not echoed back. The response is the fixed empty-field PaymentWS
     * built on the line below.
     */
    override fun addAUserPayment(paymentWS: PaymentWS): Call<PaymentWS> {
        val addPaymentWSResponse = PaymentWS("", CardTypeWS("",""),"","","",false,"",null,"")
        return delegate.returningResponse(addPaymentWSResponse).addAUserPayment(paymentWS)
    }

    override fun addAUserPayment3DS(paymentWS: PaymentWS): Call<PaymentWS> {
        val addPaymentWSResponse = PaymentWS("", CardTypeWS("",""),"","","",false,"",null,"")
        return delegate.returningResponse(addPaymentWSResponse).addAUserPayment3DS(paymentWS)
    }

    /**
     * Both EU checkout variants return a null body, with an OrderWS type here and an
     * OrderSummaryWS type in checkoutEU.
     */
    override fun checkoutEUAdyen(checkoutWS: CheckoutWS): Call<OrderWS> {
        return delegate.returningResponse(null).checkoutEUAdyen(checkoutWS)
    }

    override fun checkoutEU(checkoutWS: CheckoutWS): Call<OrderSummaryWS> {
        return delegate.returningResponse(null).checkoutEU(checkoutWS)
    }

    /**
     * The product detail lookup by banner and sku gives a null PCorePDPWS body.
     */
    override fun getPCorePDP(banner: String, sku: String): Call<PCorePDPWS> {
        return delegate.returningResponse(null).getPCorePDP(banner, sku)
    }

    /**
     * Potential loyalty points give a null body in every version from V2 to V5, whatever the
     * request holds.
     */
    override fun getPotentialLoyaltyPointsV2(potentialLoyaltyPointsWS: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS> {
        return delegate.returningResponse(null).getPotentialLoyaltyPointsV2(potentialLoyaltyPointsWS)
    }
    override fun getPotentialLoyaltyPointsV3(potentialLoyaltyPointsWS: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS> {
        return delegate.returningResponse(null).getPotentialLoyaltyPointsV3(potentialLoyaltyPointsWS)
    }

    override fun getPotentialLoyaltyPointsV4(potentialLoyaltyPointsWS: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS> {
        return delegate.returningResponse(null).getPotentialLoyaltyPointsV4(potentialLoyaltyPointsWS)
    }

    override fun getPotentialLoyaltyPointsV5(potentialLoyaltyPointsWS: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS> {
        return delegate.returningResponse(null).getPotentialLoyaltyPointsV5(potentialLoyaltyPointsWS)
    }

    /**
     * Loyalty registration returns a null body. The V3 to V5 variants below differ only in the
     * proxied method.
     */
    override fun saveLoyaltyV2(registerLoyaltyWS: RegisterLoyaltyWS): Call<Unit> {
        return delegate.returningResponse(null).saveLoyaltyV2(registerLoyaltyWS)
    }

    override fun saveLoyaltyV3(registerLoyaltyWS: RegisterLoyaltyWS): Call<Unit> {
        return delegate.returningResponse(null).saveLoyaltyV3(registerLoyaltyWS)
    }

    override fun saveLoyaltyV4(registerLoyaltyWS: RegisterLoyaltyWS): Call<Unit> {
        return delegate.returningResponse(null).saveLoyaltyV4(registerLoyaltyWS)
    }

    override fun saveLoyaltyV5(registerLoyaltyWS: RegisterLoyaltyWS): Call<Unit> {
        return delegate.returningResponse(null).saveLoyaltyV5(registerLoyaltyWS)
    }

    /**
     * pdp.json supplies the product detail for every basecode and sku. A read or parse IOException
     * is logged and yields null.
     */
    override fun getProductDetail(basecode: String, sku: String): Call<ProductDetailWS>? {
        val typeOfObjectsList = ProductDetailWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObjectsList)
        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("pdp.json")
            val productDetail = moshi.fromJson(jsonFileContents) as? ProductDetailWS
            delegate.returningResponse(productDetail).getProductDetail(sku, basecode)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * The store availability search returns a null body where an array is declared, so callers
     * must handle null before indexing.
     */
    override fun getStoresAvailability(
        sku: String?, size: String?, width: String?, color: String?,
        lat: Double?, lon: Double?, query: String?, pageSize: Int?, currentPage: Int?
    ): Call<Array<SCoreStoreWS>> {
        return delegate.returningResponse(null).getStoresAvailability(sku, size, width, color, lat, lon, query, pageSize, currentPage)
    }

    /**
     * The preferred-store availability lookup also returns a null array body, whatever the storeId
     * and filters.
     */
    override fun getStoresAvailabilityPreferredStore(
        storeId: String, sku: String?, size: String?, width: String?,
        color: String?, pageSize: Int?, currentPage: Int?
    ): Call<Array<SCoreStoreWS>> {
        return delegate.returningResponse(null).getStoresAvailabilityPreferredStore(storeId, sku, size, width, color, pageSize, currentPage)
    }

    /**
     * The store location search gives a null array body for any sku and coordinates.
     */
    override fun getStoresLocation(
        sku: String?, lat: Double?, lon: Double?, size: String?, pageSize: Int?,
        currentPage: Int?
    ): Call<Array<SCoreStoreWS>> {
        return delegate.returningResponse(null).getStoresLocation(sku, lat, lon, size, pageSize, currentPage)
    }

    override fun getStoresLocationPreferredStore(
        storeId: String, size: String?, pageSize: Int?,
        currentPage: Int?
    ): Call<Array<SCoreStoreWS>> {
        return delegate.returningResponse(null).getStoresLocationPreferredStore(storeId, size, pageSize, currentPage)
    }

    /**
     * Returns null without a Call, so a reservation cannot be found by release id under this mock.
     */
    override fun getReservationByReleaseId(releaseId: String): Call<EventReservationInfoWS>? {
        return null
    }

    /**
     * Deleting a payment always answers with a StatusActionWS whose status is "complete", whatever
     * the paymentId.
     */
    override fun deleteAUserPayment(paymentId: String): Call<StatusActionWS> {
        val typeOfObjectsList = StatusActionWS("complete")
        return delegate.returningResponse(typeOfObjectsList).deleteAUserPayment(
            paymentId
        )
    }

    /**
     * A paymentId of null is accepted and gives the same "complete" status as any other id.
     */
    override fun updateAUserPayment(paymentId: String?, paymentWS: PaymentWS): Call<StatusActionWS> {
        val typeOfObjectsList = StatusActionWS("complete")
        return delegate.returningResponse(typeOfObjectsList).updateAUserPayment(paymentId,paymentWS)
    }

    /**
     * Returns null without a Call, so no credit-card token is produced.
     */
    override fun tokenizeCreditCard(formWS: CreditCardFormWS): Call<CreditCardTokenWS>? {
        return null
    }

    override fun getProductCategorySearchResults(category: String): Call<ProductSearchPaginatedResponseWS>? {
        return null
    }

    /**
     * session_call_response.json supplies the session here and in getSessionV3, V4, V5 and
     * getIdentityCoreSession. All of them read and parse the same file on each call.
     */
    override fun getSession(): Call<SessionWS>? {
        val typeOfObject = SessionWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("session_call_response.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? SessionWS
            delegate.returningResponse(cartWebserviceResponse).getSession()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getSessionV3(): Call<SessionWS>? {
        val typeOfObject = SessionWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("session_call_response.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? SessionWS
            delegate.returningResponse(cartWebserviceResponse).getSessionV3()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getSessionV4(): Call<SessionWS>? {
        val typeOfObject = SessionWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("session_call_response.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? SessionWS
            delegate.returningResponse(cartWebserviceResponse).getSessionV4()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getSessionV5(): Call<SessionWS>? {
        val typeOfObject = SessionWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("session_call_response.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? SessionWS
            delegate.returningResponse(cartWebserviceResponse).getSessionV5()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * The identity-core session reuses the ordinary session asset, so both session kinds carry
     * identical data.
     */
    override fun getIdentityCoreSession(): Call<SessionWS>? {
        val typeOfObject = SessionWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("session_call_response.json")
            val cartWebserviceResponse = moshi.fromJson(jsonFileContents) as? SessionWS
            delegate.returningResponse(cartWebserviceResponse).getIdentityCoreSession()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Every country code yields a RegionsWS holding exactly one RegionWS whose four fields are
     * empty, never an empty list.
     */
    override fun getRegions(@Path("countryIso") countryCode: String): Call<RegionsWS> {
        val region = RegionWS("", "","","")
        val regionList = ArrayList<RegionWS>()
        regionList.add(region)
        val regions = RegionsWS(regionList)
        return delegate.returningResponse(regions).getRegions(countryCode)
    }

    /**
     * The country list always holds a single entry with code "US".
     */
    override fun getCountries(): Call<CountriesWS> {
        val country = CountryWS("US", "United States")
        val countryList = ArrayList<CountryWS>()
        countryList.add(country)
        val countries = CountriesWS(countryList)
        return delegate.returningResponse(countries).getCountries()
    }

    /**
     * Address verification answers with a default-constructed VerificationAddressResponseWS,
     * whatever verification was passed in.
     */
    override fun verificationAddress(verification: VerificationAddressWS): Call<VerificationAddressResponseWS> {
        val verificationAddress = VerificationAddressResponseWS()
        return delegate.returningResponse(verificationAddress).verificationAddress(verification)
    }

    /**
     * user_addresses.json supplies the address list here and in V3 to V5. A read or parse
     * IOException returns null rather than an empty list.
     */
    override fun getUserAddressesList(): Call<AddressListWS>? {
        val typeOfObject = AddressListWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("user_addresses.json")
            val addressListWebserviceResponse = moshi.fromJson(jsonFileContents) as? AddressListWS
            delegate.returningResponse(addressListWebserviceResponse).getUserAddressesList()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getUserAddressesListV3(): Call<AddressListWS>? {
        val typeOfObject = AddressListWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("user_addresses.json")
            val addressListWebserviceResponse = moshi.fromJson(jsonFileContents) as? AddressListWS
            delegate.returningResponse(addressListWebserviceResponse).getUserAddressesListV3()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getUserAddressesListV4(): Call<AddressListWS>? {
        val typeOfObject = AddressListWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("user_addresses.json")
            val addressListWebserviceResponse = moshi.fromJson(jsonFileContents) as? AddressListWS
            delegate.returningResponse(addressListWebserviceResponse).getUserAddressesListV4()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun getUserAddressesListV5(): Call<AddressListWS>? {
        val typeOfObject = AddressListWS::class.java
        val moshi = Moshi.Builder().build().adapter(typeOfObject)

        return try {
            val jsonFileContents = FileUtils.readJSONFromAssetsFolder("user_addresses.json")
            val addressListWebserviceResponse = moshi.fromJson(jsonFileContents) as? AddressListWS
            delegate.returningResponse(addressListWebserviceResponse).getUserAddressesListV5()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Loyalty info in every version comes from MockUserResponse.generateLoyaltyResponse, with no
     * user-specific input.
     */
    override fun getUserLoyaltyInfoV2(): Call<LoyaltyInfoWS> {
        return delegate.returningResponse(MockUserResponse.generateLoyaltyResponse()).getUserLoyaltyInfoV2()
    }

    override fun getUserLoyaltyInfoV3(): Call<LoyaltyInfoWS> {
        return delegate.returningResponse(MockUserResponse.generateLoyaltyResponse()).getUserLoyaltyInfoV3()
    }

    override fun getUserLoyaltyInfoV4(): Call<LoyaltyInfoWS> {
        return delegate.returningResponse(MockUserResponse.generateLoyaltyResponse()).getUserLoyaltyInfoV4()
    }

    override fun getUserLoyaltyInfoV5(): Call<LoyaltyInfoWS> {
        return delegate.returningResponse(MockUserResponse.generateLoyaltyResponse()).getUserLoyaltyInfoV5()
    }

    /**
     * The body is built by MockUserResponse.generateForgotPasswordResponse from
     * forgotPassword.uid. All four versions pass that value through returningResponse.
     */
    override fun forgotPassword(@Body forgotPassword: ForgotPasswordWS): Call<Unit> {
        return delegate.returningResponse(MockUserResponse.generateForgotPasswordResponse(forgotPassword.uid)).forgotPassword(forgotPassword)
    }

    override fun forgotPasswordV3(@Body forgotPassword: ForgotPasswordWS): Call<Unit> {
        return delegate.returningResponse(MockUserResponse.generateForgotPasswordResponse(forgotPassword.uid)).forgotPasswordV3(forgotPassword)
    }

    override fun forgotPasswordV4(@Body forgotPassword: ForgotPasswordWS): Call<Unit> {
        return delegate.returningResponse(MockUserResponse.generateForgotPasswordResponse(forgotPassword.uid)).forgotPasswordV4(forgotPassword)
    }

    override fun forgotPasswordV5(@Body forgotPassword: ForgotPasswordWS): Call<Unit> {
        return delegate.returningResponse(MockUserResponse.generateForgotPasswordResponse(forgotPassword.uid)).forgotPasswordV5(forgotPassword)
    }

    /**
     * Password changes in every version give a null body, and the ChangePasswordWS content is
     * never checked.
     */
    override fun changePassword(@Body changePassword: ChangePasswordWS): Call<Unit> {
        return delegate.returningResponse(null).changePassword(changePassword)
    }

    override fun changePasswordV3(@Body changePassword: ChangePasswordWS): Call<Unit> {
        return delegate.returningResponse(null).changePasswordV3(changePassword)
    }

    override fun changePasswordV4(@Body changePassword: ChangePasswordWS): Call<Unit> {
        return delegate.returningResponse(null).changePasswordV4(changePassword)
    }

    override fun changePasswordV5(@Body changePassword: ChangePasswordWS): Call<Unit> {
        return delegate.returningResponse(null).changePasswordV5(changePassword)
    }

    /**
     * Registration returns a null body in all five versions, so no created account data comes
     * back.
     */
    override fun register(@Body register: RegisterWS): Call<Unit> {
        return delegate.returningResponse(null).register(register)
    }

    override fun registerV2(register: RegisterWS): Call<Unit> {
        return delegate.returningResponse(null).registerV2(register)
    }

    override fun registerV3(register: RegisterWS): Call<Unit> {
        return delegate.returningResponse(null).registerV3(register)
    }

    override fun registerV4(register: RegisterWS): Call<Unit> {
        return delegate.returningResponse(null).registerV4(register)
    }

    override fun registerV5(register: RegisterWS): Call<Unit> {
        return delegate.returningResponse(null).registerV5(register)
    }

    /**
     * The activation status comes from MockUserResponse.generateActivationResponse, keyed on
     * activation.activationToken. The V2 to V5 versions below share that rule.
     */
    override fun activation(@Body activation: ActivationWS): Call<ActivationStatusWS> {
        return delegate.returningResponse(MockUserResponse.generateActivationResponse(activation.activationToken)).activation(activation)
    }

    override fun activationV2(activation: ActivationWS): Call<ActivationStatusWS> {
        return delegate.returningResponse(MockUserResponse.generateActivationResponse(activation.activationToken)).activationV2(activation)
    }

    override fun activationV3(activation: ActivationWS): Call<ActivationStatusWS> {
        return delegate.returningResponse(MockUserResponse.generateActivationResponse(activation.activationToken)).activationV3(activation)
    }

    override fun activationV4(activation: ActivationWS): Call<ActivationStatusWS> {
        return delegate.returningResponse(MockUserResponse.generateActivationResponse(activation.activationToken)).activationV4(activation)
    }

    override fun activationV5(activation: ActivationWS): Call<ActivationStatusWS> {
        return delegate.returningResponse(MockUserResponse.generateActivationResponse(activation.activationToken)).activationV5(activation)
    }

    /**
     * Resending activation returns a null body in every version.
     */
    override fun activationResend(activationResend: ActivationResendWS): Call<Unit> {
        return delegate.returningResponse(null).activationResend(activationResend)
    }

    override fun activationResendV2(activationResend: ActivationResendWS): Call<Unit> {
        return delegate.returningResponse(null).activationResendV2(activationResend)
    }

    override fun activationResendV3(activationResend: ActivationResendWS): Call<Unit> {
        return delegate.returningResponse(null).activationResendV3(activationResend)
    }

    override fun activationResendV4(activationResend: ActivationResendWS): Call<Unit> {
        return delegate.returningResponse(null).activationResendV4(activationResend)
    }

    override fun activationResendV5(activationResend: ActivationResendWS): Call<Unit> {
        return delegate.returningResponse(null).activationResendV5(activationResend)
    }

    /**
     * A null email gives a null body. A non-null email gives the body from
     * MockUserResponse.generateUserCatalogResponse for that email. In both cases the catalog entry
     * goes to the proxy unchanged.
     */
    override fun catalogSignUp(userCatalog: UserCatalog): Call<Unit> {
        return delegate.returningResponse(if(userCatalog.email != null) {
            MockUserResponse.generateUserCatalogResponse(userCatalog.email!!) } else { null }
        ).catalogSignUp(userCatalog)
    }

    /**
     * Retrieving European addresses gives a null body, the same as validateEuropeAddress above.
     */
    override fun retrieveEuropeAddresses(validateEuropeAddressWS: ValidateEuropeAddressWS): Call<ValidateEuropeAddressWS> {
        return delegate.returningResponse(null).retrieveEuropeAddresses(validateEuropeAddressWS)
    }

    /**
     * Every zip lookup answers with a ZipCodeResponseWS whose three fields are empty strings,
     * whatever ziplocation holds.
     */
    override fun zipLocation(ziplocation: ZipCodeWS): Call<ZipCodeResponseWS> {
        val zipcode = ZipCodeResponseWS("","","")
        return delegate.returningResponse(zipcode).zipLocation(ziplocation)
    }

    override fun postOrderHistory(any: Any): Call<OrderHistoryWS> {
        TODO("Not yet implemented")
    }

    /**
     * Account merges give a null body in each version from V3 to V5.
     */
    override fun loyaltyMergeAccountV3(mergeAccountInfo: MergeAccountWS): Call<Unit> {
        return delegate.returningResponse(null).loyaltyMergeAccountV3(mergeAccountInfo)
    }

    override fun loyaltyMergeAccountV4(mergeAccountInfo: MergeAccountWS): Call<Unit> {
        return delegate.returningResponse(null).loyaltyMergeAccountV4(mergeAccountInfo)
    }

    override fun loyaltyMergeAccountV5(mergeAccountInfo: MergeAccountWS): Call<Unit> {
        return delegate.returningResponse(null).loyaltyMergeAccountV5(mergeAccountInfo)
    }

    /**
     * Completing an account returns a null body in each version from V3 to V5, whatever
     * completeAccount holds.
     */
    override fun completeAccountV3(completeAccount: CompleteAccountWS): Call<Unit> {
        return delegate.returningResponse(null).completeAccountV3(completeAccount)
    }

    override fun completeAccountV4(completeAccount: CompleteAccountWS): Call<Unit> {
        return delegate.returningResponse(null).completeAccountV4(completeAccount)
    }

    override fun completeAccountV5(completeAccount: CompleteAccountWS): Call<Unit> {
        return delegate.returningResponse(null).completeAccountV5(completeAccount)
    }
}
