/*
 * Declares the app's HTTP API as a Retrofit service interface, covering sessions, sign-in and
 * registration, account edits, addresses, two kinds of cart, payments, store search, products,
 * orders, reservations, loyalty points and navigation content. Retrofit builds the implementation
 * at run time: each call to a method only builds a Call, and no request goes out until the caller
 * executes or enqueues that Call. Many operations come in several forms (unversioned and v2 to v5)
 * with the same body and response types, and the caller chooses which path prefix is hit. Paths
 * that start with "/" resolve against the host root, and those without one resolve against the
 * base URL's path, so the two styles can reach different URLs from the same base. Carts are
 * reached in two ways: the "api/users/carts/{guid}" methods take a cart guid, and the
 * "zgw/carts/co-cart-aggregation-service" methods take a site instead.
 */
package com.pelvarel.mobileapp.webservice.services.interfaces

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

import java.util.HashMap

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Holds no state; an instance exists only through Retrofit.create, which fixes the base URL and
 * converters for every method below. A returned Call can be executed once, so a retry needs
 * call.clone() or a fresh method call. Null checks on arguments run when the request is built,
 * which happens on execute or enqueue and not when the method is called, so a null path or body
 * value surfaces there as an IllegalArgumentException or an onFailure callback.
 */
interface WebServiceRequest {

    /**
     * Unversioned registration; registerV2 to registerV5 further down send the same RegisterWS
     * body to "api/vN/users". The response is typed Unit, so callers learn the outcome only from
     * the HTTP status.
     */
    @POST("api/users")
    fun register(@Body registerRequestBody: RegisterWS): Call<Unit>

    /**
     * Takes no parameter, so nothing in the request as declared here names the user. getSessionV3
     * to V5 and getIdentityCoreSession parse the same SessionWS type from different paths. The
     * Call type is nullable, so Kotlin callers have to null-check the result before using it.
     */
    @GET("api/session")
    fun getSession(): Call<SessionWS>?

    @GET("api/v3/session")
    fun getSessionV3(): Call<SessionWS>?

    @GET("api/v4/session")
    fun getSessionV4(): Call<SessionWS>?

    @GET("api/v5/session")
    fun getSessionV5(): Call<SessionWS>?

    @POST("api/auth")
    fun login(@Body loginRequestBody: LoginWS): Call<AuthWS>

    /**
     * Fetches the full country list with no filter; the region lookup below is keyed by a
     * country's isocode.
     */
    @GET("api/countries")
    fun getCountries(): Call<CountriesWS>

    /**
     * isocode fills one path segment and Retrofit percent-encodes it, so "/" or "?" cannot split
     * the path. For example "US" yields "api/countries/US/regions".
     */
    @GET("api/countries/{isocode}/regions")
    fun getRegions(@Path("isocode") isocode: String): Call<RegionsWS>

    /**
     * Unversioned account info; getUserAccountInfoV2 to V5 return the same UserWS from
     * "api/vN/users/account-info".
     */
    @GET("api/users/account-info")
    fun getUserAccountInfo(): Call<UserWS>

    /**
     * Lists the user's saved addresses. The save, update and delete methods below target the same
     * collection, and the V3, V4 and V5 families repeat all four operations under versioned paths.
     */
    @GET("api/users/addresses")
    fun getUserAddressesList(): Call<AddressListWS>?

    @POST("api/logout")
    fun logout(): Call<LogoutWS>?

    @GET("api/content/{language}/promos.details.v1.json")
    fun getPromoCode(@Path("language") language: String): Call<PromoWS>?

    @GET("api/vipOffers")
    fun getVipOffers(): Call<VipOfferResponseWS>?

    @PUT("api/users/change-login")
    fun changeLogin(@Body changeLoginRequestBody: ChangeLoginWS): Call<Unit>

    /**
     * Unversioned; changePasswordV3 to V5 send the same ChangePasswordWS body to versioned paths.
     */
    @PUT("api/users/change-password")
    fun changePassword(@Body changePasswordRequestBody: ChangePasswordWS): Call<Unit>

    /**
     * POST to the token collection; autoLogin and its versioned forms post to the "auto-login"
     * sub-path of this same resource.
     */
    @POST("api/forgottenpasswordtokens")
    fun forgotPassword(@Body forgotPasswordRequestBody: ForgotPasswordWS): Call<Unit>

    /**
     * Unlike update and delete, this call parses the response as an AddressWS, the same type as
     * the body it sends.
     */
    @POST("api/users/addresses")
    fun saveAddress(@Body saveAddressRequestBody: AddressWS): Call<AddressWS>

    /**
     * The body comes before the path parameter in the signature. Retrofit binds by annotation, not
     * position, so the order has no effect on the request. addressId is percent-encoded, so "a/b"
     * becomes "a%2Fb" inside a single segment.
     */
    @PUT("api/users/addresses/{addressId}")
    fun updateAddress(@Body updateAddressRequestBody: UpdateAddressWS, @Path("addressId") addressId: String): Call<Unit>

    /**
     * The placeholder is named {id} while the Kotlin parameter is addressId; Retrofit matches on
     * the annotation's value, so the two names may differ.
     */
    @DELETE("api/users/addresses/{id}")
    fun deleteAddress(@Path("id") addressId: String): Call<Unit>

    /**
     * Several methods PUT to "api/v3/users": saveLoyaltyV3, changePostalCodeV3,
     * changePhoneNumberV3, changeNameV3, changeBirthdayV3 and completeAccountV3. They differ only
     * in the body type, so the request carries only the fields that body serializes.
     */
    @PUT("api/v3/users")
    fun loyaltyMergeAccountV3(@Body mergeAccountRequestBody: MergeAccountWS): Call<Unit>

    /**
     * Same shared "api/v4/users" PUT target as the other V4 user edits; only the MergeAccountWS
     * body sets this call apart.
     */
    @PUT("api/v4/users")
    fun loyaltyMergeAccountV4(@Body mergeAccountRequestBody: MergeAccountWS): Call<Unit>

    /**
     * The v2 user-edit group is this method plus changePostalCodeV2, changePhoneNumberV2,
     * changeNameV2 and changeBirthdayV2, all PUT to "api/v2/users".
     */
    @PUT("api/v2/users")
    fun saveLoyaltyV2(@Body ctNumberRequestBody: RegisterLoyaltyWS): Call<Unit>

    /**
     * Same RegisterLoyaltyWS body as V2, sent to the v3 users path.
     */
    @PUT("api/v3/users")
    fun saveLoyaltyV3(@Body ctNumberRequestBody: RegisterLoyaltyWS): Call<Unit>

    /**
     * Same body as the other saveLoyalty forms, sent to the v4 users path.
     */
    @PUT("api/v4/users")
    fun saveLoyaltyV4(@Body ctNumberRequestBody: RegisterLoyaltyWS): Call<Unit>

    /**
     * Same body, sent to the v5 users path, where changeNameV5 and the other V5 edits also PUT.
     */
    @PUT("api/v5/users")
    fun saveLoyaltyV5(@Body ctNumberRequestBody: RegisterLoyaltyWS): Call<Unit>

    /**
     * POST to "api/users/vip"; registerVip uses PUT on the same path with the same RegisterVipWS
     * body, so the HTTP method is the only difference.
     */
    @POST("api/users/vip")
    fun saveVIP(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    /**
     * PUT counterpart of saveVIP on the identical path and body type.
     */
    @PUT("api/users/vip")
    fun registerVip(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    /**
     * v3 POST form of saveVIP; registerVipV3 is its PUT twin.
     */
    @POST("api/v3/users/vip")
    fun saveVIPV3(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    /**
     * v4 POST form of saveVIP; registerVipV4 is its PUT twin.
     */
    @POST("api/v4/users/vip")
    fun saveVIPV4(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    /**
     * PUT twin of saveVIPV3 on "api/v3/users/vip".
     */
    @PUT("api/v3/users/vip")
    fun registerVipV3(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    /**
     * PUT twin of saveVIPV4 on "api/v4/users/vip".
     */
    @PUT("api/v4/users/vip")
    fun registerVipV4(@Body vipRequestBody: RegisterVipWS): Call<Unit>

    @PUT("api/v2/users")
    fun changePostalCodeV2(@Body changePostalCodeRequestBody: ChangePostalCodeWS?): Call<Unit>

    /**
     * Same nullable-body rule as changePostalCodeV2, on the v3 users path.
     */
    @PUT("api/v3/users")
    fun changePostalCodeV3(@Body changePostalCodeRequestBody: ChangePostalCodeWS?): Call<Unit>

    /**
     * Same nullable-body rule, on the v4 users path.
     */
    @PUT("api/v4/users")
    fun changePostalCodeV4(@Body changePostalCodeRequestBody: ChangePostalCodeWS?): Call<Unit>

    /**
     * Phone edit on the shared v2 users PUT; a null body fails when the request is built.
     */
    @PUT("api/v2/users")
    fun changePhoneNumberV2(@Body changePhoneRequestBody: ChangePhoneNumberWS?): Call<Unit>

    /**
     * Phone edit on the shared v3 users PUT.
     */
    @PUT("api/v3/users")
    fun changePhoneNumberV3(@Body changePhoneRequestBody: ChangePhoneNumberWS?): Call<Unit>

    /**
     * Phone edit on the shared v4 users PUT.
     */
    @PUT("api/v4/users")
    fun changePhoneNumberV4(@Body changePhoneRequestBody: ChangePhoneNumberWS?): Call<Unit>

    /**
     * PUT to unversioned "api/users", the path register POSTs to and changeBirthday also PUTs to.
     * Here the body is non-null, while the versioned changeName forms accept a nullable one.
     */
    @PUT("api/users")
    fun changeName(@Body changeNameBody: ChangeNameWS): Call<Unit>

    /**
     * Nullable-body name edit on the v2 users PUT.
     */
    @PUT("api/v2/users")
    fun changeNameV2(@Body changeNameBody: ChangeNameWS?): Call<Unit>

    /**
     * Nullable-body name edit on the v3 users PUT.
     */
    @PUT("api/v3/users")
    fun changeNameV3(@Body changeNameBody: ChangeNameWS?): Call<Unit>

    /**
     * Nullable-body name edit on the v4 users PUT.
     */
    @PUT("api/v4/users")
    fun changeNameV4(@Body changeNameBody: ChangeNameWS?): Call<Unit>

    /**
     * Shares the unversioned "api/users" PUT with changeName; only the ChangeBirthdayWS body
     * differs.
     */
    @PUT("api/users")
    fun changeBirthday(@Body changeBirthdateBody: ChangeBirthdayWS?): Call<Unit>

    /**
     * Birthday edit on the v2 users PUT.
     */
    @PUT("api/v2/users")
    fun changeBirthdayV2(@Body changeBirthdateBody: ChangeBirthdayWS?): Call<Unit>

    /**
     * Birthday edit on the v3 users PUT.
     */
    @PUT("api/v3/users")
    fun changeBirthdayV3(@Body changeBirthdateBody: ChangeBirthdayWS?): Call<Unit>

    /**
     * Birthday edit on the v4 users PUT.
     */
    @PUT("api/v4/users")
    fun changeBirthdayV4(@Body changeBirthdateBody: ChangeBirthdayWS?): Call<Unit>

    @GET("api/users/carts/{guid}")
    fun getCurrentCart(@Path("guid") guid: String, @Query("checkInventory") checkInventory: Boolean?, @Query("checkPriceVariation") checkPriceVariation: Boolean?): Call<CartWS>?

    @POST("api/users/carts/{guid}/entries")
    fun addCurrentCartEntry(@Path("guid") guid: String, @Body addCartRequestBody: CartAddWS, @Header("x-fl-productid") productId: String, @Header("x-fl-sku") sku: String, @Header("x-fl-pickupstore") pickupStore: String?): Call<CartWS>?

    @POST("api/users/carts/{guid}/entries")
    fun editCurrentCartEntry(@Path("guid") guid: String, @Body cartEditRequestBody: CartEditWS, @Header("x-fl-productid") productId: String, @Header("x-fl-sku") sku: String, @Header("x-fl-pickupstore") pickupStore: String?): Call<Unit>

    /**
     * entryNumber is a nullable Int, but a null path value makes request building fail, so callers
     * must supply a number. For example, entry 0 of cart "abc" becomes
     * "api/users/carts/abc/entries/0".
     */
    @DELETE("api/users/carts/{guid}/entries/{entryNumber}")
    fun deleteCurrentCartEntry(@Path("guid") guid: String, @Path("entryNumber") entryNumber: Int?): Call<Unit>

    /**
     * The email travels as a path segment and Retrofit percent-encodes it, so characters such as
     * "/" or "?" cannot break out of the segment.
     */
    @PUT("api/users/carts/{guid}/email/{email}")
    fun setGuestEmail(@Path("guid") guid: String, @Path("email") email: String): Call<Unit>

    /**
     * POST adds a shipping address; updateShippingAddress uses PUT on the same path with
     * UpdateShippingAddressWS, so the HTTP method picks create or update.
     */
    @POST("api/users/carts/{guid}/addresses/shipping")
    fun addShippingAddress(@Path("guid") guid: String, @Body shippingAddressRequestBody: ShippingAddressWS): Call<Unit>?

    @PUT("api/users/carts/{guid}/addresses/shipping")
    fun updateShippingAddress(@Path("guid") guid: String, @Body updateShippingAddressRequestBody: UpdateShippingAddressWS): Call<Unit>?

    @GET("api/users/carts/{guid}/deliverymodes")
    fun getDeliveryModes(@Path("guid") guid: String): Call<DeliveryModesWS>

    /**
     * The static Content-Type header is fixed on this request itself rather than left to the
     * converter's default; addPromoCode declares it the same way.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/carts/{guid}/deliverymode")
    fun updateDeliveryMode(@Path("guid") guid: String, @Body updateDeliveryModeRequestBody: DeliveryModeUpdateWS): Call<Unit>

    /**
     * Billing is set through a POST to "set-billing" and reuses AddressWS, the same type
     * saveAddress sends.
     */
    @POST("api/users/carts/{guid}/set-billing")
    fun updatePaymentAddress(@Path("guid") guid: String, @Body updatePaymentAddressRequestBody: AddressWS): Call<Unit>?

    @POST("/api/user/completeAddCard")
    fun completeAddCard(@Body completeAddCardRequestBody: CompleteAddCardWS): Call<PaymentWS>

    /**
     * The leading "/" resolves from the host root, skipping any path in the base URL;
     * addAUserPayment3DS posts the same PaymentWS to the "/3ds" sub-path of this URL.
     */
    @POST("/api/users/payments-details-by-id")
    fun addAUserPayment(@Body addUserPaymentRequestBody: PaymentWS): Call<PaymentWS>

    /**
     * Unlike the address deletes, which return Unit, this call parses a StatusActionWS, so callers
     * get a body describing the result.
     */
    @DELETE("api/users/paymentdetails/{id}")
    fun deleteAUserPayment(@Path("id") userPaymentId: String): Call<StatusActionWS>

    /**
     * userPaymentId is nullable, but a null path value fails when the request is built; the
     * response is parsed as StatusActionWS, as in the delete.
     */
    @PUT("api/users/paymentdetails/{id}")
    fun updateAUserPayment(@Path("id") userPaymentId: String?, @Body userPaymentUpdateRequestBody: PaymentWS): Call<StatusActionWS>

    /**
     * Lists the saved payment details that the update and delete calls above address by id.
     */
    @GET("api/users/paymentdetails")
    fun getUserPaymentList(): Call<PaymentResponseWS>?

    @POST("api/users/carts/{guid}/pricing")
    fun updatePriceDeliveryModes(@Path("guid") guid: String, @Body updatePriceDeliveryModesRequestBody: CartPricesWS): Call<CartWS>

    /**
     * POST adds a voucher to the cart with an explicit JSON Content-Type; removePromoCode deletes
     * it by code through the path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/users/carts/{guid}/vouchers")
    fun addPromoCode(@Path("guid") guid: String, @Body promoCodeRequestBody: PromoCodeWS): Call<Unit>

    /**
     * The placeholder is "VoucherCode" with a capital V. Retrofit matches placeholder names
     * case-sensitively, so the annotation value must match exactly.
     */
    @DELETE("api/users/carts/{guid}/vouchers/{VoucherCode}")
    fun removePromoCode(@Path("guid") guid: String, @Path("VoucherCode") voucherCode: String): Call<Unit>

    /**
     * Adds a gift card with a POST; removal sends the same CartGiftCardWS type in a DELETE.
     */
    @POST("api/users/carts/{guid}/add-giftcard")
    fun addGiftCard(@Path("guid") guid: String, @Body giftCardRequestBody: CartGiftCardWS): Call<Unit>

    @HTTP(method = "DELETE", path = "api/users/carts/{guid}/remove-giftcard", hasBody = true)
    fun removeGiftCard(@Path("guid") guid: String, @Body giftCardRequestBody: CartGiftCardWS): Call<Unit>

    /**
     * Attaches the PaypalResponseWS data to the guid cart; deletePaypalFromCart later sends a
     * DELETE to the same path without a body.
     */
    @POST("api/users/carts/{guid}/paypal")
    fun updateCartToPaypal(@Path("guid") guid: String, @Body paypalResponseBody: PaypalResponseWS): Call<Unit>

    /*** Activation v1*/

    @POST("api/activation")
    fun activation(@Body activationRequestBody: ActivationWS): Call<ActivationStatusWS>

    /**
     * Unversioned resend; it sits under "api/users/activation" while the activation call above
     * posts to "api/activation".
     */
    @POST("api/users/activation/resend-code")
    fun activationResend(@Body resendRequestBody: ActivationResendWS): Call<Unit>

    /*** Activation v2 */

    @POST("api/v2/activation")
    fun activationV2(@Body activationRequestBody: ActivationWS): Call<ActivationStatusWS>

    /**
     * v2 resend; the versioned resends follow the same "api/vN/users/activation/resend-code"
     * pattern through v5.
     */
    @POST("api/v2/users/activation/resend-code")
    fun activationResendV2(@Body resendRequestBody: ActivationResendWS): Call<Unit>

    /*** Activation v3 */

    @POST("api/v3/activation")
    fun activationV3(@Body activationRequestBody: ActivationWS): Call<ActivationStatusWS>

    /*** Activation Resend V3 */

    @POST("api/v3/users/activation/resend-code")
    fun activationResendV3(@Body resendRequestBody: ActivationResendWS): Call<Unit>

    /*** Activation v4 */

    @POST("api/v4/activation")
    fun activationV4(@Body activationRequestBody: ActivationWS): Call<ActivationStatusWS>

    /*** Activation Resend V4 */

    @POST("api/v4/users/activation/resend-code")
    fun activationResendV4(@Body resendRequestBody: ActivationResendWS): Call<Unit>

    /*** Activation v5 */

    @POST("api/v5/activation")
    fun activationV5(@Body activationRequestBody: ActivationWS): Call<ActivationStatusWS>

    /*** Activation Resend V5 */

    @POST("api/v5/users/activation/resend-code")
    fun activationResendV5(@Body resendRequestBody: ActivationResendWS): Call<Unit>

    /*** Login V5 */

    @POST("api/v5/auth")
    fun loginV5(@Body loginRequestBody: LoginWS): Call<AuthWS>

    /*** Login V4 */

    @POST("api/v4/auth")
    fun loginV4(@Body loginRequestBody: LoginWS): Call<AuthWS>

    /*** Login v3 */

    @POST("api/v3/auth")
    fun loginV3(@Body loginRequestBody: LoginWS): Call<AuthWS>

    /*** Login v2 */

    @POST("api/v2/auth")
    fun loginV2(@Body loginRequestBody: LoginWS): Call<AuthWS>

    /*** Register v2 */

    @POST("api/v2/users")
    fun registerV2(@Body registerRequestBody: RegisterWS): Call<Unit>

    /*** Register v3 */

    @POST("api/v3/users")
    fun registerV3(@Body registerRequestBody: RegisterWS): Call<Unit>

    /*** Register v4 */

    @POST("api/v4/users")
    fun registerV4(@Body registerRequestBody: RegisterWS): Call<Unit>

    /*** Register v5 */

    @POST("api/v5/users")
    fun registerV5(@Body registerRequestBody: RegisterWS): Call<Unit>

    /*** Forgot Password v3 */

    @POST("api/v3/forgottenpasswordtokens")
    fun forgotPasswordV3(@Body forgotPasswordRequestBody: ForgotPasswordWS): Call<Unit>

    /*** Forgot Password v4 */

    @POST("api/v4/forgottenpasswordtokens")
    fun forgotPasswordV4(@Body forgotPasswordRequestBody: ForgotPasswordWS): Call<Unit>

    /*** Forgot Password v5 */

    @POST("api/v5/forgottenpasswordtokens")
    fun forgotPasswordV5(@Body forgotPasswordRequestBody: ForgotPasswordWS): Call<Unit>

    /*** Auto Login v3 */

    @POST("api/v3/forgottenpasswordtokens/auto-login")
    fun autoLoginV3(@Body autoLoginRequestBody: AutoLoginWS): Call<AutoLoginStatusWS>

    /*** Auto Login v4 */

    @POST("api/v4/forgottenpasswordtokens/auto-login")
    fun autoLoginV4(@Body autoLoginRequestBody: AutoLoginWS): Call<AutoLoginStatusWS>

    /*** Auto Login v5 */

    @POST("api/v5/forgottenpasswordtokens/auto-login")
    fun autoLoginV5(@Body autoLoginRequestBody: AutoLoginWS): Call<AutoLoginStatusWS>

    /*** LOGOUT v2 */

    @POST("api/v2/logout")
    fun logoutV2(): Call<LogoutWS>?

    /*** LOGOUT v3 */

    @POST("api/v3/logout")
    fun logoutV3(): Call<LogoutWS>?

    /*** LOGOUT v4 */

    @POST("api/v4/logout")
    fun logoutV4(): Call<LogoutWS>?

    /*** LOGOUT v5 */

    @POST("api/v5/logout")
    fun logoutV5(): Call<LogoutWS>?

    /*** Account Info v2 */

    @GET("api/v2/users/account-info")
    fun getUserAccountInfoV2(): Call<UserWS>

    /*** Account Info v3 */

    @GET("api/v3/users/account-info")
    fun getUserAccountInfoV3(): Call<UserWS>

    /*** Account Info v4 */

    @GET("api/v4/users/account-info")
    fun getUserAccountInfoV4(): Call<UserWS>

    /*** Account Info v5 */

    @GET("api/v5/users/account-info")
    fun getUserAccountInfoV5(): Call<UserWS>

    /*** ADDRESSES v3 */

    @GET("api/v3/users/addresses")
    fun getUserAddressesListV3(): Call<AddressListWS>?

    @POST("api/v3/users/addresses")
    fun saveAddressV3(@Body saveAddressRequestBody: AddressWS): Call<AddressWS>

    /**
     * Same shape as updateAddress, under the v3 prefix.
     */
    @PUT("api/v3/users/addresses/{addressId}")
    fun updateAddressV3(@Body updateAddressRequestBody: UpdateAddressWS, @Path("addressId") addressId: String): Call<Unit>

    /**
     * v3 delete; as in the unversioned form, {id} is filled from addressId.
     */
    @DELETE("api/v3/users/addresses/{id}")
    fun deleteAddressV3(@Path("id") addressId: String): Call<Unit>

    /*** ADDRESSES v4 */

    @GET("api/v4/users/addresses")
    fun getUserAddressesListV4(): Call<AddressListWS>?

    @POST("api/v4/users/addresses")
    fun saveAddressV4(@Body saveAddressRequestBody: AddressWS): Call<AddressWS>

    /**
     * v4 address update, same body and path binding as the other versions.
     */
    @PUT("api/v4/users/addresses/{addressId}")
    fun updateAddressV4(@Body updateAddressRequestBody: UpdateAddressWS, @Path("addressId") addressId: String): Call<Unit>

    /**
     * v4 address delete.
     */
    @DELETE("api/v4/users/addresses/{id}")
    fun deleteAddressV4(@Path("id") addressId: String): Call<Unit>

    /*** ADDRESSES v5 */

    @GET("api/v5/users/addresses")
    fun getUserAddressesListV5(): Call<AddressListWS>?

    @POST("api/v5/users/addresses")
    fun saveAddressV5(@Body saveAddressRequestBody: AddressWS): Call<AddressWS>

    /**
     * v5 address update.
     */
    @PUT("api/v5/users/addresses/{addressId}")
    fun updateAddressV5(@Body updateAddressRequestBody: UpdateAddressWS, @Path("addressId") addressId: String): Call<Unit>

    /**
     * v5 address delete.
     */
    @DELETE("api/v5/users/addresses/{id}")
    fun deleteAddressV5(@Path("id") addressId: String): Call<Unit>

    /*** PassWord change V3 */

    @PUT("api/v3/users/change-password")
    fun changePasswordV3(@Body changePasswordRequestBody: ChangePasswordWS): Call<Unit>

    /*** PassWord change V4 */

    @PUT("api/v4/users/change-password")
    fun changePasswordV4(@Body changePasswordRequestBody: ChangePasswordWS): Call<Unit>

    /*** PassWord change V5 */

    @PUT("api/v5/users/change-password")
    fun changePasswordV5(@Body changePasswordRequestBody: ChangePasswordWS): Call<Unit>

    /*** Login change V3 */

    @PUT("api/v3/users/change-login")
    fun changeLoginV3(@Body changeLoginRequestBody: ChangeLoginWS?): Call<Unit>

    /*** Login change V4 */

    @PUT("api/v4/users/change-login")
    fun changeLoginV4(@Body changeLoginRequestBody: ChangeLoginWS?): Call<Unit>

    /*** Login change V5 */

    @PUT("api/v5/users/change-login")
    fun changeLoginV5(@Body changeLoginRequestBody: ChangeLoginWS?): Call<Unit>

    /*** Name change V5 */

    @PUT("api/v5/users")
    fun changeNameV5(@Body changeNameBody: ChangeNameWS?): Call<Unit>

    /*** DOB change V5 */

    @PUT("api/v5/users")
    fun changeBirthdayV5(@Body changeBirthdateBody: ChangeBirthdayWS?): Call<Unit>

    /*** Phone Change V5 */

    @PUT("api/v5/users")
    fun changePhoneNumberV5(@Body changePhoneRequestBody: ChangePhoneNumberWS?): Call<Unit>

    /*** Postal Code Change */

    @PUT("api/v5/users")
    fun changePostalCodeV5(@Body changePostalCodeRequestBody: ChangePostalCodeWS?): Call<Unit>

    /*** AUTO LOGIN */

    @POST("api/forgottenpasswordtokens/auto-login")
    fun autoLogin(@Body autoLoginRequestBody: AutoLoginWS): Call<AutoLoginStatusWS>

    /*** List of Stores */

    @GET("/api/stores")
    fun getStores(
            @Query("latitude") latitude: Double?,
            @Query("longitude") longitude: Double?,
            @Query("size") size: String?, @Query("sku") sku: String?,
            @Query("qty") inventoryQuantity: Int?,
            @Query("currentPage") pageOffSet: Int?,
            @Query("pageSize") pageSize: Int?): Call<StoreFinderSearchPageWS>?

    @GET("/api/stores/address/{cityName}")
    fun getStores(
            @Path("cityName") cityName: String?,
            @Query("size") size: String?,
            @Query("sku") sku: String?,
            @Query("qty") inventoryQuantity: Int?,
            @Query("latitude") latitude: Double?,
            @Query("longitude") longitude: Double?,
            @Query("currentPage") pageOffSet: Int?,
            @Query("pageSize") pageSize: Int?): Call<StoreFinderSearchPageWS>?

    /*** List of Stores by availability and location */

    @GET("/zgw/stores-core/v1/stores-by-availability")
    fun getStoresAvailability(
            @Query("siteId") siteId: String?,
            @Query("productWebKey") productWebKey: String?,
            @Query("sku") sku: String?,
            @Query("size") size: String?,
            @Query("lat") lat: Double?,
            @Query("long") longL: Double?,
            @Query("address") address: String?,
            @Query("radius") radius: Int?,
            @Query("pageSize") pageSize: Int?): Call<Array<SCoreStoreWS>>

    /**
     * storeId is a required path segment. This variant drops getStoresAvailability's lat, long and
     * address queries but keeps the product and radius filters; nullable queries are left out when
     * null.
     */
    @GET("/zgw/stores-core/v1/stores-by-availability/preferred-store/{storeId}")
    fun getStoresAvailabilityPreferredStore(
            @Path("storeId") storeId: String,
            @Query("siteId") siteId: String?,
            @Query("productWebKey") productWebKey: String?,
            @Query("sku") sku: String?,
            @Query("size") size: String?,
            @Query("radius") radius: Int?,
            @Query("pageSize") pageSize: Int?): Call<Array<SCoreStoreWS>>

    /**
     * Location search without product filters. lat and longL go out as the "lat" and "long"
     * queries, and the result is parsed from a top-level JSON array into Array<SCoreStoreWS>.
     */
    @GET("/zgw/stores-core/v1/stores-by-location")
    fun getStoresLocation(
            @Query("siteId") siteId: String?,
            @Query("lat") lat: Double?,
            @Query("long") longL: Double?,
            @Query("address") address: String?,
            @Query("radius") radius: Int?,
            @Query("pageSize") pageSize: Int?): Call<Array<SCoreStoreWS>>

    /**
     * Preferred-store variant of the location search, taking only site, radius and page size
     * besides the storeId path segment.
     */
    @GET("/zgw/stores-core/v1/stores-by-location/preferred-store/{storeId}")
    fun getStoresLocationPreferredStore(
            @Path("storeId") storeId: String,
            @Query("siteId") siteId: String?,
            @Query("radius") radius: Int?,
            @Query("pageSize") pageSize: Int?): Call<Array<SCoreStoreWS>>

    /*** Get Products Pagination */

    @GET("api/pages/category/{category}")
    fun getProductCategorySearchResults(
            @Path(value = "category", encoded = true) category: String): Call<ProductSearchPaginatedResponseWS>?

    /*** Get Next Page Products Pagination */

    @GET("api/products/search")
    fun getProductSearchNextPageResults(
            @Query("currentPage") nextPageIndex: Int?, @Query("pageSize") pageSize: Int?,
            @Query(value = "query", encoded = true) query: String?,
            @Query(value = "sort", encoded = true) sort: String?,
            @QueryMap options: HashMap<String, String>): Call<ProductSearchPaginatedResponseWS>?

    /*** Product Detail */

    @GET("api/products/{basecode}/{sku}")
    fun getProductDetail(@Path("basecode") baseCode: String, @Path("sku") sku: String): Call<ProductDetailWS>?

    /*** Product Detail Launches Locator*/

    @GET("api/launch-stores")
    fun getProductLaunchLocator(@Query("sku") sku: String?,
                                @Query("latitude") latitude: Double?,
                                @Query("longitude") longitude: Double?,
                                @Query("procedure") procedure: Int?): Call<StoreFinderSearchPageWS>?

    /*** Product Detail Launches Locator*/

    @GET("api/launch-stores")
    fun getProductLaunchLocator(@Query("sku") sku: String?,
                                @Query("address") address: String?,
                                @Query("procedure") procedure: Int?): Call<StoreFinderSearchPageWS>?

    /*** Release calendar */

    @GET("api/release-calendar")
    fun getReleaseCalendar(@Query("productId") productId: String?): Call<ReleaseListWS>

    /*** Get Releases for a Store */

    @GET("api/releases/{storeID}")
    fun getReleasesForStore(@Path("storeID") storeID: String): Call<List<ReleaseCalendarProductWS>>

    /*** My Order History - Retrieve latest results*/

    @POST("/api/users/orders/history")
    fun postOrderHistory(@Body sortableArgument: Any): Call<OrderHistoryWS>

    /*** My Order History - Retrieve next page results*/

    @GET("api/users/modelType/{nextPageIndex}/{pageSize}")
    fun getOrderNextPageResults(@Path("nextPageIndex") nextPageIndex: Int?, @Path("pageSize") pageSize: Int?): Call<MyOrderPaginatedResponseWS>?

    /*** My Order Details*/

    @GET("api/users/orders/{orderNumber}")
    fun getOrderDetails(@Path("orderNumber") orderNumber: String): Call<OrderDetailsWS>

    /*** My Order Status*/

    @POST("api/users/orders/status")
    fun getOrderStatus(@Body orderStatusRequestBody: OrderStatusWS): Call<OrderDetailsWS>

    /*** Place Order  */

    @POST("api/users/orders/completePayment")
    fun completePayment(@Body completePaymentRequestBody: CompletePaymentWS): Call<OrderWS>

    /*** Place Order v2 */

    @POST("api/v2/users/orders/completePayment")
    fun completePaymentV2(@Body completePaymentRequestBody: CompletePaymentWS): Call<OrderWS>

    /*** Checkout  */

    @POST("api/users/orders")
    fun checkoutEU(@Body checkoutRequestBody: CheckoutWS): Call<OrderSummaryWS>

    /*** Checkout V2 */

    @POST("api/v2/users/orders")
    fun checkoutV2(@Body checkoutRequestBody: CheckoutWS): Call<OrderWS>

    //Credit Card Payment Section

    @POST("paygate/cct")
    fun tokenizeCreditCard(@Body creditCardRequestBody: CreditCardFormWS): Call<CreditCardTokenWS>?

    @GET("/api/payment/methods?channel=MOBILE")
    fun getPaymentMethods(): Call<List<PaymentMethodWS>>

    /**
     * Creates a reservation. updateReservation PATCHes the same SubmitReservationWS body to the
     * reservation's own path, and the confirm and decline calls PUT to sub-paths with no body.
     */
    @POST("api/reservations")
    fun submitReservation(@Body submitReservationRequestBody: SubmitReservationWS): Call<EventReservationInfoWS>?

    @GET("api/reservations/{reservationId}")
    fun getReservationById(@Path("reservationId") reservationId: String): Call<EventReservationInfoWS>?

    @PATCH("api/reservations/{reservationId}")
    fun updateReservation(@Path("reservationId") reservationId: String, @Body submitReservationRequestBody: SubmitReservationWS): Call<EventReservationInfoWS>?

    @PUT("api/reservations/{reservationId}/confirm")
    fun confirmReservation(@Path("reservationId") reservationId: String): Call<EventReservationInfoWS>?

    @PUT("api/reservations/{reservationId}/decline")
    fun declineReservation(@Path("reservationId") reservationId: String): Call<Unit>

    /**
     * Looks a reservation up by release id under "api/release-reservation", not by reservation id
     * as getReservationById does.
     */
    @GET("api/release-reservation/{releaseId}")
    fun getReservationByReleaseId(@Path("releaseId") releaseId: String): Call<EventReservationInfoWS>?

    @GET("api/payment/key")
    fun fetchPaymentKey(): Call<PaymentKeyWS>

    /**
     * Redeems against an existing reservation id with a HeadStartRedeemBodyWS body and returns the
     * updated EventReservationInfoWS.
     */
    @PUT("api/reservations/{reservationId}/redeem")
    fun redeemHeadStart(@Path("reservationId") reservationId: String, @Body headStartRedeemBody: HeadStartRedeemBodyWS): Call<EventReservationInfoWS>?

    @PUT("api/v3/users")
    fun completeAccountV3(@Body completeAccountRequestBody: CompleteAccountWS): Call<Unit>

    /**
     * Another body type on the shared "api/v4/users" PUT, alongside the V4 name, phone, birthday,
     * loyalty and merge calls.
     */
    @PUT("api/v4/users")
    fun completeAccountV4(@Body completeAccountRequestBody: CompleteAccountWS): Call<Unit>

    /**
     * Shares the "api/v5/users" PUT with the V5 name, birthday, phone, postal code, loyalty and
     * merge calls.
     */
    @PUT("api/v5/users")
    fun completeAccountV5(@Body completeAccountRequestBody: CompleteAccountWS): Call<Unit>

    /**
     * Merge on the shared v5 users PUT; the V3 and V4 merges hit their own versioned paths.
     */
    @PUT("api/v5/users")
    fun loyaltyMergeAccountV5(@Body mergeAccountRequestBody: MergeAccountWS): Call<Unit>

    /**
     * Sends a PotentialLoyaltyPointsWS request and parses the points estimate; the V3 to V5 forms
     * change only the version segment.
     */
    @POST("api/v2/potential-points")
    fun getPotentialLoyaltyPointsV2(@Body potentialLoyaltyPoints: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS>

    /**
     * v3 form of the potential-points request.
     */
    @POST("api/v3/potential-points")
    fun getPotentialLoyaltyPointsV3(@Body potentialLoyaltyPoints: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS>

    /**
     * v4 form of the potential-points request.
     */
    @POST("api/v4/potential-points")
    fun getPotentialLoyaltyPointsV4(@Body potentialLoyaltyPoints: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS>

    /**
     * v5 form of the potential-points request.
     */
    @POST("api/v5/potential-points")
    fun getPotentialLoyaltyPointsV5(@Body potentialLoyaltyPoints: PotentialLoyaltyPointsWS): Call<PotentialLoyaltyPointsResponseWS>

    /**
     * Fixed path with no language; getHomeNavigationV2 reads the same List<HomeNavWS> from a
     * language-specific "mcms" JSON file.
     */
    @GET("api/content/home-nav")
    fun getHomeNavigation(): Call<List<HomeNavWS>>

    /**
     * language fills one encoded path segment. For example "en" requests
     * "mcms/en/shop.mobile.json", parsed into the same HomeNavWS list type as home navigation.
     */
    @GET("mcms/{language}/shop.mobile.json")
    fun getShopNavigation(@Path("language") language: String): Call<List<HomeNavWS>>?

    @GET("mcms/{language}/home.mobile.json")
    fun getHomeNavigationV2(@Path("language") language: String): Call<List<HomeNavWS>>

    /**
     * Takes no input and returns a CTLoginWS; V3 to V5 differ only in path version.
     */
    @GET("api/v2/ctLoginUrl")
    fun ctLoginUrlV2(): Call<CTLoginWS>

    /**
     * v3 form.
     */
    @GET("api/v3/ctLoginUrl")
    fun ctLoginUrlV3(): Call<CTLoginWS>

    /**
     * v4 form.
     */
    @GET("api/v4/ctLoginUrl")
    fun ctLoginUrlV4(): Call<CTLoginWS>

    /**
     * v5 form.
     */
    @GET("api/v5/ctLoginUrl")
    fun ctLoginUrlV5(): Call<CTLoginWS>

    /**
     * Sends a ValidateEuropeAddressWS and parses a list of the same type, where
     * retrieveEuropeAddresses below parses a single one.
     */
    @POST("api/loqate/validate")
    fun validateEuropeAddress(@Body europeAddressRequestBody: ValidateEuropeAddressWS): Call<List<ValidateEuropeAddressWS>>

    /**
     * Same request type as validation, but parses one ValidateEuropeAddressWS rather than a list.
     */
    @POST("api/loqate/retrieve")
    fun retrieveEuropeAddresses(@Body europeAddressRequestBody: ValidateEuropeAddressWS): Call<ValidateEuropeAddressWS>

    /**
     * Loyalty info from the v3 path; V2, V4 and V5 return the same LoyaltyInfoWS from their own
     * version segments.
     */
    @GET("api/v3/users/loyalty-info")
    fun getUserLoyaltyInfoV3(): Call<LoyaltyInfoWS>

    /**
     * v4 form.
     */
    @GET("api/v4/users/loyalty-info")
    fun getUserLoyaltyInfoV4(): Call<LoyaltyInfoWS>

    /**
     * v5 form.
     */
    @GET("api/v5/users/loyalty-info")
    fun getUserLoyaltyInfoV5(): Call<LoyaltyInfoWS>

    /**
     * v2 form, declared after the others.
     */
    @GET("api/v2/users/loyalty-info")
    fun getUserLoyaltyInfoV2(): Call<LoyaltyInfoWS>

    /**
     * Offered only under the v3 prefix, with no unversioned or other versioned twin in this
     * interface.
     */
    @POST("api/v3/users/addresses/verification")
    fun verificationAddress(@Body body: VerificationAddressWS): Call<VerificationAddressResponseWS>

    /**
     * POSTs a ZipCodeWS and parses a ZipCodeResponseWS.
     */
    @POST("api/satori/location-lookup")
    fun zipLocation(@Body body: ZipCodeWS): Call<ZipCodeResponseWS>

    /*** Catalog Sign Up  */
    @POST("/api/users/catalog-signup")
    fun catalogSignUp(@Body catalogSignUpRequestBody: UserCatalog): Call<Unit>

    /**
     * Both values are encoded path segments and the leading "/" resolves from the host root. For
     * example, site "s1" and region "NY" give
     * "/zgw/carts/co-cart-aggregation-service/site/s1/regionIsocodeShort/NY/cart/getDeliveryModes".
     * The site-keyed cart calls below follow the same pattern, and most of them return the updated
     * CCoreCartWS.
     */
    @GET("/zgw/carts/co-cart-aggregation-service/site/{site}/regionIsocodeShort/{regionIsocodeShort}/cart/getDeliveryModes")
    fun getCCoreDeliveryModes(@Path("site") site: String, @Path("regionIsocodeShort") regionIsocodeShort: String): Call<CCoreDeliveryModesWS>?

    /*** Session - GET */
    @GET("zgw/session")
    fun getIdentityCoreSession(): Call<SessionWS>?

    /*** Add Gift Card*/
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/addGiftCard")
    fun addCCoreGiftCard(@Path("site") site: String, @Body addGiftCardRequest: CCoreCartAddGiftCardWS): Call<CCoreCartWS>?

    /*** Add Promo*/
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/addPromoCode")
    fun addCCorePromo(@Path("site") site: String, @Body addCartPromoRequest: CCoreCartPromoWS): Call<CCoreCartWS>?

    /*** Remove Gift Card*/
    @DELETE("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/removeGiftCard")
    fun removeCCoreGiftCard(@Path("site") site: String, @Query("number") giftCardNumber: String): Call<CCoreCartWS>?

    /*** Remove Promo*/
    @HTTP(method = "DELETE", path = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/removePromoCode", hasBody = true)
    fun removeCCorePromo(@Path("site") site: String, @Body removeCartPromoRequest: CCoreCartPromoWS): Call<CCoreCartWS>?

    /*** Add PayPal */
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/paypal")
    fun addCCorePayPal(@Path("site") site: String, @Body addPaypalRequest: CCoreAddPayPalWS): Call<CCoreCartWS>?

    /*** Edit Delivery Modes*/
    @PUT("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/deliveryMode")
    fun updateCCoreDeliveryMode(@Path("site") site: String, @Body deliveryModeRequest: CCoreEditDeliveryModeWS): Call<CCoreCartWS>?

    /*** Edit cart item*/
    @PUT("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/editCartItem")
    fun editCCoreCartItem(@Path("site") site: String, @Body editBody: CCoreCartEditItemWS): Call<CCoreCartWS>?

    /*** Add to cart*/
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem")
    fun addCCoreCurrentCart(@Path("site") site: String, @Body addCartRequestBody: CCoreCartAddWS, @Header("x-fl-productid") productId: String?, @Header("x-fl-sku") sku: String?, @Header("x-fl-pickupstore") pickupStore: String?): Call<CCoreCartWS>?

    /*** Delete cart entry*/
    @DELETE("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/removeCartItem/{cartItemId}")
    fun deleteCCoreCurrentCartEntry(@Path("site") site: String, @Path("cartItemId") cartItemId: String): Call<CCoreCartWS>?

    /*** Delete PayPal from cart*/
    @DELETE("api/users/carts/{guid}/paypal")
    fun deletePaypalFromCart(@Path("guid") guid: String): Call<Unit>

    /*** Place CCORE order*/
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/placeOrder")
    fun placeCCoreOrder(@Path("site") site: String, @Body placeOrderRequestBody: CCoreCartOrderWS): Call<CCoreCartOrderSummaryWS>?

    /*** Get CCORE Cart*/
    @GET("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/getCart")
    fun getCCoreCurrentCart(@Path("site") site: String): Call<CCoreCartWS>?

    /*** Get updated CCORE Cart*/
    @GET("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/getUpdatedCart")
    fun getCCoreUpdatedCart(@Path("site") site: String): Call<CCoreCartWS>?

    /*** AddressbyCcore */
    @POST("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/address")
    fun setCCoreShippingBillingAddress(@Path("site") site: String, @Body addAddressRequestBody: CCoreCartAddressWS): Call<Unit>?

    /*** Update ship method */
    @PUT("/zgw/carts/co-cart-aggregation-service/site/{site}/cart/updateShipMethod")
    fun updateCCoreShipMethod(@Path("site") site: String, @Body updateShipMethodRequest: CCoreCartAddWS): Call<CCoreCartWS>?

    /*** Twilio Challenge*/
    @POST("api/mfa-core/v1/send-challenge")
    fun getTwilioChallenge(@Body twilioChallengeRequestBody: TwilioChallengeWS): Call<Unit>

    /*** Twilio Access Token*/
    @GET("api/mfa-core/v1/access-token/{cCustomerId}")
    fun getTwilioAccessToken(@Path("cCustomerId") cCustomerId: String): Call<TwilioAccessTokenWS>

    /*** 3ds */
    @POST("/api/users/payments-details-by-id/3ds")
    fun addAUserPayment3DS(@Body paymentWS: PaymentWS): Call<PaymentWS>

    /*** Klarna Learn More */
    @POST("api/klarna/learn-more")
    fun getKlarnaLearnMore(@Body klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS): Call<KlarnaLearnMoreResponseWS>

    //Checkout ADYEN
    @POST("api/users/orders/adyen")
    fun checkoutEUAdyen(@Body checkoutRequestBody: CheckoutWS): Call<OrderWS>

    /*** Preferred Store */
    @GET("api/v3/users/preferredStore")
    fun getPreferredStore(): Call<PreferredStoreWS>

    /**
     * Saves with a PUT and parses the stored PreferredStoreWS, the same type getPreferredStore
     * returns.
     */
    @PUT("api/v3/users/preferredStore")
    fun savePreferredStore(@Body preferredStoreRequestBody: SetPreferredStoreWS): Call<PreferredStoreWS>

    /**
     * Removes the preferred store with no body; the Call type is nullable, so callers must
     * null-check it before executing.
     */
    @DELETE("api/v3/users/preferredStore")
    fun deletePreferredStore(): Call<Unit>?

    /*** Product Detail - Product Core */
    @GET("zgw/product-core/v1/pdp/{banner}/sku/{sku}")
    fun getPCorePDP(@Path("banner") banner: String, @Path("sku") sku: String): Call<PCorePDPWS>
}
