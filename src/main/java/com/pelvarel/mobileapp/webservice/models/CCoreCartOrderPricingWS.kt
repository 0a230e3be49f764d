/*
 * Groups an order's price totals. Each of the six fields is a CCoreCartMiscellaneousPriceWS, so
 * every total carries its own currency, formatted text and optional numeric value.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartOrderPricingWS(

    val deliveryCost: CCoreCartMiscellaneousPriceWS?,

    val subTotal: CCoreCartMiscellaneousPriceWS?,

    val totalDiscounts: CCoreCartMiscellaneousPriceWS?,

    val totalPrice: CCoreCartMiscellaneousPriceWS?,

    val totalPriceWithTax: CCoreCartMiscellaneousPriceWS?,

    val totalTax: CCoreCartMiscellaneousPriceWS?
)
