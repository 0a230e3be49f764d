/*
 * Pairs an optional action with a required remaining balance; Moshi's adapter throws when that
 * balance is missing or null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartChallengePaymentInfoWS(val action: CCoreCartActionWS?,
                                      val remainingBalanceForCC: CCoreCartMiscellaneousPriceWS)
