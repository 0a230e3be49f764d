package com.pelvarel.mobileapp.universalapplication.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.realm.Realm

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions

/**
 * The PayPal and Google Pay steps that the carts and checkout share: PayPal with its cached key,
 * Google Pay set up from its cached method, its payment sheet, and the sheet's answer.
 * [fromCart]: a payment started in a cart asks Google Pay for the shipping address too.
 */
object ExpressPayments {

    /** Opens checkout at review for a cart that PayPal ([googlePay] null) or Google Pay has paid. */
    fun reviewIntent(context: Context, googlePay: GooglePayPayment?): Intent =
        Intent(context, CheckoutFlowActivity::class.java).apply {
            if (googlePay == null) {
                putExtra(Constants.IS_PAYPAL_CHECKOUT, true)
            } else {
                putExtra(Constants.IS_GPAY_CHECKOUT, true)
                putExtra(Constants.GOOGLE_PAY_PAYMENT, googlePay)
            }
        }

    /** Asks PayPal for a one-time payment; a failure shows in an error dialog. */
    fun startPayPal(activity: BaseActivity, total: String?, currency: String?) {
        val payPal = PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), Constants.PAYMENT_METHOD_PAYPAL) ?: return
        try {
            PayPalManager.requestOneTimePayment(activity, total, currency, payPal.key)
        } catch (e: Exception) {
            activity.showErrorDialog(e.message ?: activity.getString(R.string.generic_error_message))
        }
    }

    /** The cached Google Pay method, when the app's payment methods include it. */
    fun cachedGooglePay(): PaymentMethodDB? =
        PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), Constants.PAYMENT_METHOD_GOOGLE_PAY)

    /** Sets Google Pay up from [method]; [onReady] hears whether this device can pay with the client returned. */
    fun setUpGooglePay(activity: Activity, method: PaymentMethodDB, onReady: (Boolean) -> Unit): PaymentsClient {
        GooglePayManager.merchantGatewayId = method.gatewayMerchantId
        GooglePayManager.merchantName = method.displayName
        GooglePayManager.allowedCardNetworks = org.json.JSONArray(method.brands.toList())
        GooglePayManager.allowedCardAuthMethods = org.json.JSONArray(method.merchantCapabilities.toList())
        val client = GooglePayManager.createPaymentsClient(activity)
        GooglePayManager.isReadyToPayRequest()?.let { request ->
            client.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
                .addOnCompleteListener { task -> onReady(task.isSuccessful && task.result == true) }
        }
        return client
    }

    /** Opens Google Pay's sheet for [price]; its answer comes to [activity]'s onActivityResult. */
    fun requestGooglePayment(activity: Activity, client: PaymentsClient?, price: String, currency: String, fromCart: Boolean) {
        val paymentsClient = client ?: return
        val request = GooglePayManager.getPaymentDataRequest(price, currency, fromCart) ?: return
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString())),
            activity, Constants.LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    /** Hands a paid Google Pay sheet to [activity], which updates the cart with it. */
    fun <T> onGooglePayResult(activity: T, resultCode: Int, data: Intent?, fromCart: Boolean)
        where T : BaseActivity, T : GooglePayManager.GooglePayListener {
        if (resultCode != Activity.RESULT_OK) return
        data?.let { PaymentData.getFromIntent(it) }?.let {
            activity.showProgressDialogWithMessage(activity.getString(R.string.generic_updating_cart))
            GooglePayManager.handlePaymentSuccess(activity, it, activity, fromCart)
        }
    }
}
