/*
 * Helpers for checkout screens. Two of them build the localized items label by putting a count
 * into the checkout_shipping_num_items string through its NUM_ITEMS token. The third, an extension
 * on Cart, decides from the cart's delivery modes and SKUs whether it qualifies for an installment
 * plan.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.ShippingMode
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum

object CheckoutFlowUtil {
    /**
     * Adds up the quantity of every entry across all modes. For example, modes with entries of 2
     * and 1 plus an empty mode give 3, and a null list gives 0. The view is made visible in every
     * case, and its text is set to null when context is null.
     */
    fun checkoutShippingNumItems(context: Context?, shippingModes: List<ShippingMode>?, tv_numberItems: AppCompatTextView) {
        var numberOfItems = 0
        shippingModes?.forEach { mode ->
            if (mode.entries?.isNotEmpty().nullSafe()) {
                mode.entries?.forEach { entry ->
                    numberOfItems += entry.quantity
                }
            }
        }

        tv_numberItems.visibility = View.VISIBLE
        tv_numberItems.text = context?.getString(R.string.checkout_shipping_num_items)?.formatWithMap(mapOf(
            StringResourceTokenConstants.NUM_ITEMS to numberOfItems.toString()
        ))
    }

    fun numberofItems(context: Context, cartItemCount: Int): String{

        return   context.getString(R.string.checkout_shipping_num_items).formatWithMap(mapOf(
            StringResourceTokenConstants.NUM_ITEMS to cartItemCount.toString()
        ))
    }

    /**
     * A null cart, or one with no entries, counts as supporting installments. Otherwise, any
     * pickup-today or ship-to-store delivery mode, or any entry whose SKU PDPUtils reports as a
     * gift card, makes the result false.
     */
    fun Cart?.supportsInstallmentPlan(context: Context): Boolean = run {
        if(this != null && !this.entries.isNullOrEmpty()){
            val deliveryModes: List<ShippingMode> =
                DeliveryUtils.buildDeliveryModesList(this.deliveryModeGroups, this.entries)
            for (mode in deliveryModes) {
                if (mode.type == DeliveryModeGroupEnum.PICKUP_TODAY
                    || mode.type == DeliveryModeGroupEnum.SHIP_TO_STORE) {
                    return@run false
                }
            }

            for( item in this.entries){
                if(PDPUtils.isGiftCard(item.sku.ifNull()))
                    return@run false
            }
            return@run true
        }
        return@run true
    }

}
